/*
 * Resolves the launcher through the package manager instead of naming a class, so the test follows
 * whatever the manifest declares. It then runs that activity through the full lifecycle and walks
 * the content frame's view tree to collect button labels. The printed lines are the readable
 * report, while the asserts pin the launcher class, the toolbar title, the drawer toggle icon, the
 * 22 country buttons and a PRESAGE log message written during start.
 */
package com.obvedor.iptvfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start, as the README runs it: the launcher activity that the manifest names is
 * created and resumed, and what its screen shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensTheHomeScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no launcher activity is declared, and the
        // next line would then throw NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the views and anything
        // logged on the way there exist before they are read.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        List<String> labels = new ArrayList<>();
        collectButtonLabels(activity.findViewById(R.id.content_frame), labels);
        System.out.println("Started " + launcher.getSimpleName());
        System.out.println("Toolbar: " + toolbar.getTitle());
        System.out.println("Buttons: " + String.join(" | ", labels));

        assertEquals(MainActivity.class, launcher);
        assertEquals("IPTV Lists", toolbar.getTitle().toString());
        assertNotNull("drawer toggle", toolbar.getNavigationIcon());
        assertEquals(22, labels.size());
        assertTrue(labels.contains("Africa") && labels.contains("Sports"));
        assertTrue(ShadowLog.getLogsForTag("PRESAGE").stream()
                .anyMatch(log -> log.msg.equals("an ad in loaded, ready to be shown")));
    }

    /**
     * Depth-first, children in index order, so labels keep layout order; views that are neither a
     * Button nor a ViewGroup are passed over.
     */
    private static void collectButtonLabels(View view, List<String> labels) {
        if (view instanceof Button) {
            labels.add(((Button) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectButtonLabels(group.getChildAt(i), labels);
            }
        }
    }
}
