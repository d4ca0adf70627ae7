/*
 * Drives UnityBridge's static browser, subview, client and dialog under Robolectric, with a proxy
 * delegate that records each listener call as text. Because that state is static, every test first
 * clears the views and installs a fresh activity and delegate. Robolectric's WebView loads no
 * pages, so tests fire WebViewClient callbacks by hand and compare the recorded event strings.
 */
package android.tutotoons.inappbrowser.unity;

import static org.junit.Assert.*;
import static android.tutotoons.inappbrowser.unity.UnityBridge.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.tutotoons.inappbrowser.data.DisplayOptions;
import android.webkit.*;
import java.lang.reflect.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class UnityBridgeTest {
    /**
     * Each entry is the method name followed by Arrays.toString of its arguments; a call with no
     * arguments gives a null array, so it reads as onBrowserClosednull.
     */
    final List<String> events = new ArrayList<>();
    /**
     * Kept as a field so a test can change flags on it and hand it back to the bridge.
     */
    final DisplayOptions options = DisplayOptions.getDefault();

    /**
     * Builds a dynamic proxy where every interface call goes to the handler; for the HTTP error
     * case every request method therefore returns the same Uri.
     */
    static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }

    @Before
    public void setUp() {
        // The views are static and survive the previous test, so they are nulled to start with no
        // browser or subview.
        browser = subview = null;
        setActivity(Robolectric.setupActivity(Activity.class));
        setDelegate(proxy(ITutoBrowserEventListener.class, (listener, method, args) -> events.add(method.getName() + Arrays.toString(args))));
    }

    @Test
    public void openURLLoadsThePageAndReportsItsEvents() {
        openURL("https://a/", options);
        assertEquals("https://a/", shadowOf(browser).getLastLoadedUrl());
        WebViewClient set = shadowOf(browser).getWebViewClient();
        // No page really loads, so the callbacks are called directly on the client that openURL
        // installed.
        set.onPageStarted(browser, "https://a/", null);
        set.onPageFinished(browser, "https://a/");
        set.onReceivedError(browser, WebViewClient.ERROR_HOST_LOOKUP, "no host", "https://b/");
        // Status 404 and reason Not Found reach the listener joined as "404 Not Found".
        set.onReceivedHttpError(browser, proxy(WebResourceRequest.class, (request, method, args) -> Uri.parse("https://c/")),
                new WebResourceResponse(null, null, 404, "Not Found", null, null));
        assertEquals("[onBrowserStartedLoading[https://a/], onBrowserFinishedLoading[https://a/], "
                + "onBrowserFinishedLoadingWithError[https://b/, no host], onBrowserHttpResponse[https://c/, 404 Not Found]]", events.toString());
    }

    @Test
    public void loadHTMLAppliesDisplayOptions() {
        loadHTML("<p>hi</p>", options);
        assertEquals("<p>hi</p>", shadowOf(browser).getLastLoadDataWithBaseURL().data);
        // With default options, navigation is overridden (blocked) and the view takes no touch
        // focus.
        assertTrue(client.shouldOverrideUrlLoading(browser, (WebResourceRequest) null));
        assertFalse(browser.isFocusableInTouchMode());
        // Turning both flags on and reapplying the options flips both results on the existing
        // browser without reloading it.
        options.navigation_enabled = options.input_html_tags_enabled = true;
        setDisplayOptions(options);
        assertFalse(client.shouldOverrideUrlLoading(browser, (WebResourceRequest) null));
        assertTrue(browser.isFocusableInTouchMode());
    }

    @Test
    public void browserIsOpenUntilClosedOrBackKey() {
        // Closing with nothing open must not fail and adds no event, as the final assertion shows.
        closeBrowser();
        assertFalse(isInAppBrowserOpened());
        openURL("https://a/", options);
        assertTrue(isInAppBrowserOpened());
        closeBrowser();
        // Idling the main looper runs work queued there by the close before the open state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(isInAppBrowserOpened());
        openURL("https://a/", options);
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Two close events, one per opened browser: the explicit close and the back key.
        assertEquals("[onBrowserClosednull, onBrowserClosednull]", events.toString());
    }

    @Test
    public void subviewIsShownHiddenAndDestroyed() {
        loadSubviewUrl("https://a/");
        WebView first = subview;
        // Loading alone leaves the subview hidden until showSubview places it.
        assertFalse(first.isShown());
        showSubview(10, 20, 300, 50);
        assertTrue(first.isShown());
        // The third argument of showSubview is the width: showSubview(10, 20, 300, 50) gives width
        // 300.
        assertEquals(300, first.getLayoutParams().width);
        hideSubview(false);
        assertFalse(first.isShown());
        // Destroying detaches the view, so the next load has to build a new WebView.
        hideSubview(true);
        assertNull(first.getParent());
        loadSubviewHtml("<p>hi</p>");
        assertNotSame(first, subview);
    }

    @Test
    public void executeJSRunsInTheBrowserElseTheSubview() {
        // With no browser open, the script goes to the subview, which this call creates because
        // setUp left it null.
        executeJS("1");
        assertEquals("1", shadowOf(subview).getLastEvaluatedJavascript());
        openURL("https://a/", options);
        executeJS("2");
        // Once a browser is open, the script result returns through its evaluate callback and is
        // forwarded as onBrowserJSCallback.
        shadowOf(browser).getLastEvaluatedJavascriptCallback().onReceiveValue("2");
        assertEquals("[onBrowserJSCallback[2]]", events.toString());
    }

    @Test
    public void clearCacheIncludesDiskFilesAndEventsNeedNoDelegate() {
        // With no browser open, clearing acts on the subview and includes disk files.
        clearCache();
        assertTrue(shadowOf(subview).didClearCacheIncludeDiskFiles());
        setDelegate(null);
        // The test passes only if firing a client callback with a null delegate returns without
        // throwing.
        client.onPageStarted(null, "https://a/", null);
    }
}
