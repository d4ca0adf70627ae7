package android.billingclient.api;

/**
 * Only onBillingSetupFinished carries a BillingResult; a disconnect reports no details.
 */
public interface BillingClientStateListener {
    public void onBillingServiceDisconnected();
    public void onBillingSetupFinished(BillingResult billingResult);
}
