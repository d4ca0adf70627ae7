package android.singular.sdk;

import android.net.Uri;

/**
 * Type of the value delivered to SingularLinkHandler.onResolved.
 */
public class SingularLinkParams {

    public SingularLinkParams(String deeplink, String passthrough, boolean isDeferred, Uri urlParameters) {

    }
}
