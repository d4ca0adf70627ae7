package android.singular.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class SingularAdData extends JSONObject {

    public SingularAdData(String agency, String adType, double eCPMPayload){
        try {
            // A null agency or adType leaves that key absent, because put with a null value
            // removes the mapping.
            put("agency", agency);
            put("adType", adType);
            put("eCPMPayload", eCPMPayload);
        } catch (JSONException e) {
            // Only a NaN or infinite eCPMPayload is refused.
        }
    }
}
