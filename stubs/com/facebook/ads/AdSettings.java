// Stand-in for the ad network's SDK (no network): the registry of test devices. An ad is served
// only while a test device is registered.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

public class AdSettings {
    private static final Set<String> testDevices = new HashSet<>();

    public static void addTestDevice(String deviceHash) {
        testDevices.add(deviceHash);
    }

    public static void clearTestDevices() {
        testDevices.clear();
    }

    /** On the main thread: runs onServed when an ad is served, else hands onError the reason. */
    static void load(Runnable onServed, Consumer<AdError> onError) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (testDevices.isEmpty()) {
                onError.accept(new AdError("No ad served: no test device is registered"));
            } else {
                onServed.run();
            }
        });
    }
}
