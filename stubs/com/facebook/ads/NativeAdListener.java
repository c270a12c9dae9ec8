// Stand-in for the ad network's SDK (no network): what a native ad tells its listener.
package com.facebook.ads;

public interface NativeAdListener {
    /** The ad is loaded. */
    void a(Ad ad);

    void onError(Ad ad, AdError adError);

    void b(Ad ad);

    void c(Ad ad);

    void d(Ad ad);
}
