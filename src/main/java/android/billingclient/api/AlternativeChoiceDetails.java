package android.billingclient.api;

/**
 * Declares no members; it serves only as the argument type of AlternativeBillingListener.
 */
public class AlternativeChoiceDetails {
}
