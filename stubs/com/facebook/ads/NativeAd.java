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

    public void loadAd() {
        AdSettings.load(() -> listener.onAdLoaded(this), error -> listener.onError(this, error));
    }

    public String getAdvertiserName() {
        return "Test ad " + placementId;
    }

    public String getAdBodyText() {
        return "Test ad body for " + placementId;
    }

    public String getAdSocialContext() {
        return "Test ad context for " + placementId;
    }

    public String getAdCallToAction() {
        return "Open " + placementId;
    }

    public String getSponsoredTranslation() {
        return "Sponsored: " + placementId;
    }

    public boolean hasCallToAction() {
        return getAdCallToAction() != null;
    }

    /** The test ad takes no clicks, so there is nothing to register. */
    public void registerViewForInteraction(View adView, MediaView mediaView, AdIconView iconView,
                                           List<View> clickableViews) {
    }

    /** Nothing to let go, as no views were kept. */
    public void unregisterView() {
    }
}
