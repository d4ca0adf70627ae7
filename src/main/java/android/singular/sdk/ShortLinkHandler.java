package android.singular.sdk;

/**
 * onError receives the error as a String, not as an exception object.
 */
public interface ShortLinkHandler {
    void onSuccess(String link);
    void onError(String error);

}
