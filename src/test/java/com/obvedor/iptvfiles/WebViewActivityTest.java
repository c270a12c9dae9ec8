/*
 * Starts WebViewActivity with a url extra, as the list screens send it, and checks the WebView's
 * address and settings, how its WebViewClient routes links, and both outcomes of the interstitial.
 * The client is taken from the WebView's shadow and called directly, so true means the WebView
 * would not load that link itself.
 */
package com.obvedor.iptvfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.ads.AdSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private static final String LIST = "https://files.example/wf/source-uk-0000000000000000000";

    private static WebViewActivity start() {
        Intent intent = new Intent().putExtra("url", LIST);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsThePassedAddress() {
        WebView webView = start().findViewById(R.id.webview);
        assertEquals(LIST, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getBuiltInZoomControls());
        assertTrue(webView.getSettings().getUseWideViewPort());
    }

    @Test
    public void webLinksOpenOutsideAndOtherLinksStay() {
        WebViewActivity activity = start();
        WebView webView = activity.findViewById(R.id.webview);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // An http link is handed to another app through ACTION_VIEW and the method returns true,
        // so the WebView does not load it.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://files.example/list.m3u"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://files.example/list.m3u", started.getDataString());

        // A link with any other scheme returns false and starts nothing, leaving it to the
        // WebView.
        assertFalse(client.shouldOverrideUrlLoading(webView, "mailto:lists@files.example"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void interstitialIsShownWhenServedAndErrorToastedWhenNot() {
        // With a test device registered the stub serves, and the interstitial shows as a dialog
        // naming its placement id.
        AdSettings.addTestDevice("test-device");
        start();
        assertEquals("Test interstitial ad YOUR_INTERSTITIAL_PLACEMENT_ID",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // With the registry cleared, the stub reports its error text, which the activity toasts
        // after an "Error: " prefix.
        AdSettings.clearTestDevices();
        start();
        assertEquals("Error: No ad served: no test device is registered", ShadowToast.getTextOfLatestToast());
    }
}
