package android.billingclient.api;

/**
 * Receives only a BillingResult; no purchase list is passed.
 */
public interface PurchasesUpdatedListener {
    public void onPurchasesUpdated(BillingResult billingResult);
}
