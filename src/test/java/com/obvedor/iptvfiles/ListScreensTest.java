/*
 * Checks every list screen from one table whose rows give the activity class, the id of its link
 * button and the address expected in the url extra. Each test loops over all rows and builds a
 * fresh activity per row through the full lifecycle, then checks the link button, the instructions
 * button, the Up arrow or the native ad slot. One failing row stops the loop, so the link test
 * names the activity in its failure message to show which row broke.
 */
package com.obvedor.iptvfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /** Each list screen, its link button and the address that the button hands on. */
    private static final Object[][] SCREENS = {
            {ARActivity.class, R.id.button4, "https://app.sugarsync.com/wf/D3306371_08829867_6210673"},
            {AfricaActivity.class, R.id.button10, "https://app.sugarsync.com/wf/D3306371_08829867_6210679"},
            {Albany.class, R.id.button, "https://app.sugarsync.com/wf/D3306371_08829867_6210671"},
            {BrasilActivity.class, R.id.button11, "https://app.sugarsync.com/wf/D3306371_08386989_263821"},
            {DEActivity.class, R.id.button, "https://cdn.files.example/wf/A0000001_00000001_6210684"},
            {EXActivity.class, R.id.button5, "https://cdn.files.example/wf/A0000001_00000001_6210685"},
            {FRActivity.class, R.id.button6, "https://cdn.files.example/wf/A0000001_00000001_6210680"},
            {IndiaActivity.class, R.id.button10, "https://cdn.files.example/wf/A0000001_00000001_6210696"},
            {NEActivity.class, R.id.button14, "https://app.sugarsync.com/wf/D3306371_08829867_6210690"},
            {OtActivity.class, R.id.button7, "https://app.sugarsync.com/wf/D3306371_08829867_6210610"},
            {PolandActivity.class, R.id.button10, "https://files.example/wf/source-poland-000000000000000"},
            {PortugalActivity.class, R.id.button10, "https://files.example/wf/source-portugal-0000000000000"},
            {RomaniaActivity.class, R.id.button10, "https://files.example/wf/source-romania-00000000000000"},
            {RusActivity.class, R.id.button10, "https://files.example/wf/source-russia-000000000000000"},
            {SCActivity.class, R.id.button10, "https://files.example/wf/source-scandinavia-0000000000"},
            {SPActivity.class, R.id.button10, "https://files.example/wf/source-spain-0000000000000000"},
            {SpoActivity.class, R.id.button10, "https://files.example/wf/source-sports-000000000000000"},
            {TurkeyActivity.class, R.id.button10, "https://files.example/wf/source-turkey-000000000000000"},
            {UKActivity.class, R.id.button2, "https://files.example/wf/source-uk-0000000000000000000"},
            {USAActivity.class, R.id.button11, "https://files.example/wf/source-usa-000000000000000000"},
            {XXXActivity.class, R.id.button12, "https://files.example/wf/source-xxx-000000000000000000"},
    };

    /**
     * Rows hold plain Objects, so the first cell is cast back to an activity class; a wrong type
     * there would only surface when Robolectric tries to build it.
     */
    @SuppressWarnings("unchecked")
    private static AppCompatActivity start(Object[] screen) {
        return Robolectric.buildActivity((Class<? extends AppCompatActivity>) screen[0]).setup().get();
    }

    @Test
    public void linkButtonOpensTheListInWebViewActivity() {
        for (Object[] screen : SCREENS) {
            AppCompatActivity activity = start(screen);
            // performClick returns true only when a click listener ran, so this also proves the
            // button is wired.
            assertTrue(activity.findViewById((Integer) screen[1]).performClick());
            // getNextStartedActivity hands back the next recorded started intent, or null when
            // there is none.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
            // The first argument is the failure message, naming the activity whose address
            // differs.
            assertEquals(activity.getLocalClassName(), screen[2], started.getStringExtra("url"));
        }
    }

    @Test
    public void instructionsButtonOpensInstructions() {
        for (Object[] screen : SCREENS) {
            AppCompatActivity activity = start(screen);
            View button = activity.findViewById(R.id.buttonInst);
            // OtActivity's layout has no buttonInst, so findViewById returns null there and the
            // row is checked for that instead of being clicked.
            if (screen[0] == OtActivity.class) {
                assertNull(button);
                continue;
            }
            assertTrue(button.performClick());
            assertEquals(Instructions.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void upArrowLeadsToMainActivity() {
        for (Object[] screen : SCREENS) {
            AppCompatActivity activity = start(screen);
            // clickMenuItem on android.R.id.home stands for the Up arrow and returns true only if
            // the item was handled; the parent comes from getSupportParentActivityIntent, which
            // AppCompat builds from the parent declared for the activity.
            assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
            assertEquals(MainActivity.class.getName(),
                    activity.getSupportParentActivityIntent().getComponent().getClassName());
        }
    }

    @Test
    public void nativeAdIsDrawnOnlyWhenOneIsServed() {
        for (Object[] screen : SCREENS) {
            // The stub serves only while a test device is registered, and its registry is static,
            // so it is filled for each row and cleared before the second start of the same screen.
            AdSettings.addTestDevice("test-device");
            LinearLayout served = start(screen).findViewById(R.id.native_ad_container);
            // One child means the ad view was inflated into the container; startsWith leaves the
            // placement id open, since screens may pass different ids.
            assertEquals(1, served.getChildCount());
            assertTrue(((TextView) served.findViewById(R.id.native_ad_title)).getText().toString().startsWith("Test ad "));

            // The second start of the same screen runs with the registry empty, so the stub takes
            // its error path and the container must stay empty.
            AdSettings.clearTestDevices();
            if (screen[0] != UKActivity.class) {
                // UKActivity registers a test device itself.
                assertEquals(0, ((LinearLayout) start(screen).findViewById(R.id.native_ad_container)).getChildCount());
            }
        }
    }
}
