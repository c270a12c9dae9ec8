/*
 * Drives MainActivity's home screen; each test builds a fresh activity through the full lifecycle
 * with start(), then clicks country buttons, drives the navigation drawer or the overflow menu,
 * reads the storage permission request, or inspects the native ad container. Fragment replacements
 * are committed later, so the drawer test calls executePendingTransactions before reading
 * content_frame. It also advances the main looper so the drawer's closing slide can end before its
 * state is read.
 */
package com.obvedor.iptvfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void eachCountryButtonOpensItsListScreen() {
        // Order follows the buttons in the layout; TurkeyActivity is listed twice, so two adjacent
        // buttons are expected to open it, giving 22 entries, the count AppStartTest expects.
        Class<?>[] screens = {AfricaActivity.class, Albany.class, ARActivity.class, BrasilActivity.class,
                DEActivity.class, EXActivity.class, FRActivity.class, IndiaActivity.class, NEActivity.class,
                OtActivity.class, PortugalActivity.class, PolandActivity.class, RomaniaActivity.class,
                RusActivity.class, SCActivity.class, SPActivity.class, SpoActivity.class, TurkeyActivity.class,
                TurkeyActivity.class, UKActivity.class, USAActivity.class, XXXActivity.class};
        MainActivity activity = start();
        // content_frame holds the fragment's root, whose first child holds the buttons; the two
        // getChildAt(0) steps rely on exactly that nesting, and the casts fail if it changes.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.content_frame)).getChildAt(0);
        buttons = (ViewGroup) buttons.getChildAt(0);
        // Checking the count first makes an extra or a missing button fail here instead of as a
        // wrong class at some index.
        assertEquals(screens.length, buttons.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            Button button = (Button) buttons.getChildAt(i);
            assertTrue(button.performClick());
            Intent started = shadowOf(activity).getNextStartedActivity();
            // The button text is the failure message, naming the button that opened the wrong
            // screen.
            assertEquals(button.getText().toString(), screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void drawerSwapsGalleryAndBackIntoContentFrameAndCloses() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView navigation = activity.findViewById(R.id.nav_view);

        // Opened without animation, so the drawer is fully open at once before the item is chosen.
        drawer.openDrawer(GravityCompat.START, false);
        // performIdentifierAction runs the item as a tap would, through the navigation menu's
        // listener.
        navigation.getMenu().performIdentifierAction(R.id.nav_gallery, 0);
        activity.getFragmentManager().executePendingTransactions();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof GalleryFragment);
        // Nine children means every name in GalleryFragment's PICTURES opened, since a missing
        // asset is skipped there.
        assertEquals(9, ((ViewGroup) activity.findViewById(R.id.gallery)).getChildCount());
        // The drawer slides shut as it is drawn: let the slide's time pass, then draw once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll moves the drawer's settling on to where the elapsed time puts it, and the
        // idle after it runs what the closing posts.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        navigation.getMenu().performIdentifierAction(R.id.nav_back, 0);
        activity.getFragmentManager().executePendingTransactions();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof BackFragment);

        // Each replacement is on the back stack, so Back undoes it (Robolectric's own onBackPressed
        // only finishes the activity, so the stack is popped as Activity.onBackPressed does).
        assertTrue(activity.getFragmentManager().popBackStackImmediate());
        // Popping the Back fragment's transaction restores the Gallery fragment it had replaced.
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof GalleryFragment);
    }

    @Test
    public void moreAppsOpensTheStoreAddress() {
        MainActivity activity = start();
        // clickMenuItem returns true only if the options menu handled the item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.more_apps));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // ACTION_VIEW with a web address lets whichever app handles such links open the store
        // page.
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", started.getDataString());
    }

    @Test
    public void storagePermissionIsRequestedOnlyWhenNotGranted() {
        // With WRITE_EXTERNAL_STORAGE not granted, the activity asks for it with request code 0
        // while it starts.
        PermissionsRequest request = shadowOf(start()).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // After granting, a fresh activity asks for nothing, so the request depends on the
        // permission check; the recorded request belongs to each activity's own shadow.
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    @Test
    public void nativeAdIsDrawnIntoItsContainer() {
        MainActivity activity = start();
        LinearLayout container = activity.findViewById(R.id.native_ad_container);
        // The expected texts are the stub NativeAd's strings built from the placement id the
        // activity passes.
        assertEquals(1, container.getChildCount());
        assertEquals("Test ad YOUR_NATIVE_PLACEMENT_ID", ((TextView) container.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Test ad body for YOUR_NATIVE_PLACEMENT_ID", ((TextView) container.findViewById(R.id.native_ad_body)).getText().toString());
        assertEquals("Open YOUR_NATIVE_PLACEMENT_ID", ((Button) container.findViewById(R.id.native_ad_call_to_action)).getText().toString());
        // The AdChoices mark must be the first child of its container.
        assertTrue(((ViewGroup) container.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdChoicesView);
    }
}
