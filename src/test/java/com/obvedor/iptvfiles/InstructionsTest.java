package com.obvedor.iptvfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.facebook.ads.AdSettings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class InstructionsTest {

    @Test
    public void showsTheGuideWithEachPictureInTheAssetsAndTheInterstitial() throws Exception {
        AdSettings.addTestDevice("test-device");
        Instructions activity = Robolectric.buildActivity(Instructions.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        WebView guide = (WebView) content.getChildAt(0);
        String html = shadowOf(guide).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Instructions - how to watch IPTV"));

        // The capture stops at a single quote, so image sources must be quoted with ' for whole
        // names to be caught; open throws IOException for a missing asset, failing the test.
        Matcher picture = Pattern.compile("file:///android_asset/([^']+)").matcher(html);
        int pictures = 0;
        while (picture.find()) {
            activity.getAssets().open(picture.group(1)).close();
            pictures++;
        }
        assertEquals(9, pictures);
        assertEquals("Test interstitial ad YOUR_INTERSTITIAL_PLACEMENT_ID",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        AdSettings.clearTestDevices();
    }
}
