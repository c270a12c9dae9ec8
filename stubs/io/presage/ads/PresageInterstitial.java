// Stand-in for the Presage ad SDK (no network): an interstitial that loads once Presage is started.
package io.presage.ads;

import android.content.Context;

import io.presage.Presage;

public class PresageInterstitial {
    /** The error code that load reports before Presage is started. */
    public static final int ERROR_NOT_STARTED = 1;

    private PresageInterstitialCallback callback;
    private boolean loaded;

    public PresageInterstitial(Context context) {
    }

    public void setPresageInterstitialCallback(PresageInterstitialCallback callback) {
        this.callback = callback;
    }

    public void load() {
        loaded = Presage.getInstance().isStarted();
        if (loaded) {
            callback.onAdLoaded();
        } else {
            callback.onAdError(ERROR_NOT_STARTED);
        }
    }

    public void adToServe() {
        if (loaded) {
            callback.onAdDisplayed();
        } else {
            callback.onAdNotAvailable();
        }
    }

    public interface PresageInterstitialCallback {
        void onAdAvailable();

        void onAdNotAvailable();

        void onAdLoaded();

        void onAdDisplayed();

        void onAdClosed();

        void onAdError(int code);
    }
}
