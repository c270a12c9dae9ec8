// Stand-in for the ad network's SDK (no network): an interstitial whose test ad is a plain dialog
// naming its placement id.
package com.facebook.ads;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private Dialog dialog;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdSettings.load(() -> {
            loaded = true;
            listener.onAdLoaded(this);
        }, error -> listener.onError(this, error));
    }

    /**
     * show never calls onInterstitialDisplayed, unlike the SDK, which tells its listener when the
     * interstitial is displayed.
     */
    public void show() {
        if (loaded) {
            dialog = new AlertDialog.Builder(context).setMessage("Test interstitial ad " + placementId).show();
        }
    }

    public void destroy() {
        loaded = false;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
