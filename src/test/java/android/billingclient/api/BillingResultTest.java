/*
 * Checks that the BillingResult builder passes the response code and debug message through to the
 * built result.
 */
package android.billingclient.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BillingResultTest {
    @Test
    public void buildHandsOnCodeAndMessage() {
        BillingResult result = BillingResult.newBuilder().setResponseCode(7).setDebugMessage("item unavailable").build();
        assertEquals(7, result.getResponseCode());
        assertEquals("item unavailable", result.getDebugMessage());
        // A builder with nothing set gives an empty debug message, not null.
        assertEquals("", BillingResult.newBuilder().build().getDebugMessage());
    }
}
