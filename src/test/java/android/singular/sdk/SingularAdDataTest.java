/*
 * Checks that SingularAdData's toString renders agency, ad type and eCPM as one JSON object, keys
 * in constructor order.
 */
package android.singular.sdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SingularAdDataTest {
    @Test
    public void jsonHoldsTheThreeValues() {
        assertEquals("{\"agency\":\"agency-a\",\"adType\":\"rewarded\",\"eCPMPayload\":1.25}",
                new SingularAdData("agency-a", "rewarded", 1.25).toString());
    }
}
