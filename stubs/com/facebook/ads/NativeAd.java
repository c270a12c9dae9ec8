// Stand-in for the ad network's SDK (no network): a native ad whose test ad is plain text naming
// its placement id.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad. */
    public void i() {
        AdSettings.load(() -> listener.a(this), error -> listener.onError(this, error));
    }

    /** Title. */
    public String m() {
        return "Test ad " + placementId;
    }

    /** Body. */
    public String n() {
        return "Test ad body for " + placementId;
    }

    /** Social context. */
    public String p() {
        return "Test ad context for " + placementId;
    }

    /** Call-to-action text. */
    public String o() {
        return "Open " + placementId;
    }

    /** Sponsored label. */
    public String q() {
        return "Sponsored: " + placementId;
    }

    /** Whether the ad has a call to action. */
    public boolean k() {
        return o() != null;
    }

    /** The test ad takes no clicks, so there is nothing to register. */
    public void registerViewForInteraction(View adView, MediaView mediaView, AdIconView iconView,
                                           List<View> clickableViews) {
    }

    /** Unregisters the views: nothing to let go, as none were kept. */
    public void v() {
    }
}
