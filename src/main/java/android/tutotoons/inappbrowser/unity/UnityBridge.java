package android.tutotoons.inappbrowser.unity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.tutotoons.inappbrowser.data.DisplayOptions;
import android.view.*;
import android.webkit.*;
import android.widget.FrameLayout;
import java.util.function.Consumer;

public class UnityBridge {
    static Activity activity;
    static DisplayOptions options;
    static Dialog dialog;
    /**
     * Volatile because isInAppBrowserOpened may read it off the UI thread while UI-thread tasks
     * create or clear it.
     */
    static volatile WebView browser;
    static WebView subview;

    /**
     * Shared by both web views; every callback forwards to the listener, and only navigation in
     * the dialog browser is gated by options.
     */
    static final WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true cancels the navigation, so the dialog browser stays on its page when
            // navigation_enabled is false, while the subview always follows links.
            return view == browser && !options.navigation_enabled;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            dispatch(listener -> listener.onBrowserStartedLoading(url));
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            dispatch(listener -> listener.onBrowserFinishedLoading(url));
        }
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            dispatch(listener -> listener.onBrowserFinishedLoadingWithError(failingUrl, description));
        }
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
            dispatch(listener -> listener.onBrowserHttpResponse(request.getUrl().toString(), response.getStatusCode() + " " + response.getReasonPhrase()));
        }
    };

    /**
     * Events are silently dropped while no delegate is set.
     */
    static void dispatch(Consumer<ITutoBrowserEventListener> event) {
        if (EventDispatcher.event_listener != null) event.accept(EventDispatcher.event_listener);
    }

    static WebView newWebView() {
        WebView view = new WebView(activity);
        // JavaScript is enabled so executeJS can evaluate scripts in either view.
        view.getSettings().setJavaScriptEnabled(true);
        view.setWebViewClient(client);
        return view;
    }

    static WebView subview() {
        // Created once and attached hidden at zero size; resizeSubview and showSubview later give
        // it a real frame.
        if (subview == null) {
            subview = newWebView();
            subview.setVisibility(View.GONE);
            activity.addContentView(subview, new FrameLayout.LayoutParams(0, 0));
        }
        return subview;
    }

    /**
     * Script and cache calls go to the dialog browser while it is open, otherwise to the subview,
     * creating it hidden if needed.
     */
    static WebView browserOrSubview() {
        return browser != null ? browser : subview();
    }

    static void open(DisplayOptions display_options, Consumer<WebView> load) {
        // An already open browser is reused, so repeated loads replace its page instead of
        // stacking dialogs.
        activity.runOnUiThread(() -> {
            if (browser == null) {
                browser = newWebView();
                dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.setContentView(browser);
                // Dismissal, whether from closeBrowser or the user, destroys the view and nulls
                // browser, so isInAppBrowserOpened turns false and the next open builds a fresh
                // dialog.
                dialog.setOnDismissListener(closed -> {
                    browser.destroy();
                    browser = null;
                    dispatch(ITutoBrowserEventListener::onBrowserClosed);
                });
                dialog.show();
            }
            load.accept(browser);
        });
        setDisplayOptions(display_options);
    }

    public static void setDelegate(ITutoBrowserEventListener delegate) {
        EventDispatcher.event_listener = delegate;
    }
    public static void setActivity(Activity activity) {
        UnityBridge.activity = activity;
    }
    public static boolean isInAppBrowserOpened() { return browser != null; }
    public static void setDisplayOptions(DisplayOptions display_options) {
        // Cloning keeps later edits to the caller's object from changing the active options; every
        // field is a boolean, so the shallow copy is complete.
        options = display_options.clone();
        activity.runOnUiThread(() -> {
            // Focusable in touch mode lets the page's text inputs take focus and receive typing.
            if (browser != null) browser.setFocusableInTouchMode(options.input_html_tags_enabled);
        });
    }
    public static void loadHTML(String html, DisplayOptions display_options) {
        open(display_options, view -> view.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null));
    }
    public static void openURL(String url, DisplayOptions display_options) {
        open(display_options, view -> view.loadUrl(url));
    }
    public static void loadSubviewHtml(String html) {
        activity.runOnUiThread(() -> subview().loadDataWithBaseURL(null, html, "text/html", "UTF-8", null));
    }
    public static void loadSubviewUrl(String url) {
        activity.runOnUiThread(() -> subview().loadUrl(url));
    }
    public static void executeJS(String code) {
        // The script's result arrives asynchronously as a JSON-encoded string and is passed on
        // through onBrowserJSCallback.
        activity.runOnUiThread(() -> browserOrSubview().evaluateJavascript(code, value -> dispatch(listener -> listener.onBrowserJSCallback(value))));
    }
    public static void resizeSubview(int x, int y, int width, int height) {
        activity.runOnUiThread(() -> {
            // Calling subview() first ensures the view exists, so the next two lines can use the
            // field directly.
            subview().setX(x);
            subview.setY(y);
            subview.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        });
    }
    public static void showSubview(int x, int y, int width, int height) {
        resizeSubview(x, y, width, height);
        // Posted after the resize task, so the view becomes visible already at its new position
        // and size.
        activity.runOnUiThread(() -> subview.setVisibility(View.VISIBLE));
    }
    public static void hideSubview(boolean is_destroy) {
        activity.runOnUiThread(() -> {
            // Nothing to hide if the subview was never created or has already been destroyed.
            if (subview == null) return;
            subview.setVisibility(View.GONE);
            // Detaching, destroying and nulling the field lets the next subview call build and
            // attach a new view.
            if (is_destroy) {
                ((ViewGroup) subview.getParent()).removeView(subview);
                subview.destroy();
                subview = null;
            }
        });
    }
    public static void clearCache() {
        // The true flag also removes cached files on disk.
        activity.runOnUiThread(() -> browserOrSubview().clearCache(true));
    }
    public static void closeBrowser() {
        activity.runOnUiThread(() -> {
            // Dismissing fires the listener set in open, which does the teardown and sends
            // onBrowserClosed.
            if (browser != null) dialog.dismiss();
        });
    }
}
