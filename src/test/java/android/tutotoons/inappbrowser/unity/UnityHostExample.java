/*
 * Runs one scripted session against UnityBridge and prints every listener call instead of
 * asserting. The session opens a page, reports it finished, evaluates a script and returns its
 * result, shows a banner subview, then closes.
 */
package android.tutotoons.inappbrowser.unity;

import static android.tutotoons.inappbrowser.unity.UnityBridge.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.tutotoons.inappbrowser.data.DisplayOptions;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/**
 * Plays the Unity engine's part. Robolectric's WebView loads nothing, so the page engine's
 * callbacks are fired here on the client that the browser set.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        setActivity(Robolectric.setupActivity(Activity.class));
        setDelegate(UnityBridgeTest.proxy(ITutoBrowserEventListener.class,
                (listener, method, args) -> { System.out.println(method.getName() + Arrays.toString(args)); return null; }));
        openURL("https://example.org/", DisplayOptions.getDefault());
        var page = shadowOf(browser);
        // Reports the finish for the URL the browser actually loaded.
        page.getWebViewClient().onPageFinished(browser, page.getLastLoadedUrl());
        executeJS("document.title");
        // The result is passed JSON-quoted, the form evaluateJavascript uses for string values.
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("\"Example\"");
        loadSubviewHtml("<p>banner</p>");
        showSubview(0, 100, 320, 50);
        System.out.println("subview shown: " + subview.isShown());
        closeBrowser();
        // Idling runs work queued by the close, so the closed event prints before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
