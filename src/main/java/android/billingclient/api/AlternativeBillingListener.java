package android.billingclient.api;

/**
 * Callback interface; its only method receives the AlternativeChoiceDetails for the user's choice.
 */
public interface AlternativeBillingListener {
  public void userSelectedAlternativeBilling(AlternativeChoiceDetails alternativeChoiceDetails);
}
