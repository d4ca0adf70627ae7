package android.tutotoons.inappbrowser.unity;

public interface ITutoBrowserEventListener {
    void onBrowserStartedLoading(String url);
    void onBrowserFinishedLoading(String url);
    void onBrowserFinishedLoadingWithError(String url, String error);
    /**
     * response is the status code and reason phrase joined by a space, such as 404 Not Found.
     */
    void onBrowserHttpResponse(String url, String response);
    void onBrowserJSCallback(String value);
    void onBrowserClosed();
}
