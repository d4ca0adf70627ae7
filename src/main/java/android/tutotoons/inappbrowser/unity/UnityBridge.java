package android.tutotoons.inappbrowser.unity;

import android.app.Activity;
import android.tutotoons.inappbrowser.data.DisplayOptions;

public class UnityBridge {
    /**
     * Only one delegate is kept; passing null clears the one EventDispatcher holds.
     */
    public static void setDelegate(ITutoBrowserEventListener delegate) {
        EventDispatcher.event_listener = delegate;
    }
    public static void setActivity(Activity activity) {

    }
    public static boolean isInAppBrowserOpened() { return true; }
    public static void setDisplayOptions(DisplayOptions display_options) { };
    public static void loadHTML(String html, DisplayOptions display_options) {};
    public static void openURL(String url, DisplayOptions display_options) {}
    public static void loadSubviewHtml(String html) {}
    public static void loadSubviewUrl(String url) {}
    public static void executeJS(String code) {}
    /**
     * Takes position and size as pixel-style integers in x, y, width, height order.
     */
    public static void resizeSubview(int x, int y, int width, int height) {}
    public static void showSubview(int x, int y, int width, int height) {}
    /**
     * The flag chooses between hiding and destroying the subview.
     */
    public static void hideSubview(boolean is_destroy) {}
    public static void clearCache() {}
    public static void closeBrowser() {}
}
