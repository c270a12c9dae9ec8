/*
 * Shows a screen with a Presage interstitial, a native ad and a link button that opens
 * WebViewActivity. onCreate sets up the toolbar, starts Presage, loads the interstitial with a
 * log-only callback, then calls loadNativeAd. The native ad listener renders only the NativeAd
 * held in the nativeAd field, inflating its views into the ad containers. The link button ends up
 * with the listener from setUpUrlButton, which passes the first 54 characters of webUrl as the
 * "url" extra.
 */
package com.obvedor.iptvfiles;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import io.presage.Presage;
import io.presage.ads.PresageInterstitial;

import java.util.ArrayList;
import java.util.List;

public class Albany extends AppCompatActivity {
    private PresageInterstitial interstitial;
    /**
     * Each method here only logs under the PRESAGE tag and changes no state.
     */
    private PresageInterstitial.PresageInterstitialCallback interstitialCallback = new PresageInterstitial.PresageInterstitialCallback(){
        @Override
        public void onAdAvailable() {
            Log.i("PRESAGE", "ad available");
        }

        @Override
        public void onAdNotAvailable() {
            Log.i("PRESAGE", "no ad available");
        }

        @Override
        public void onAdLoaded() {
            Log.i("PRESAGE", "an ad in loaded, ready to be shown");
        }

        @Override
        public void onAdDisplayed() {
            Log.i("PRESAGE", "ad displayed");
        }

        @Override
        public void onAdClosed() {
            Log.i("PRESAGE", "ad closed");
        }

        @Override
        public void onAdError(int i) {
            // The error code is printed in decimal, such as "error with code 2".
            Log.i("PRESAGE", String.format("error with code %d", i));
        }
    };

    String message = "Ja sam lozinka!!!";

    /**
     * Found in onCreate via R.id.button; setUpUrlButton sets its final click listener.
     */
    private Button linkButton;
    /**
     * Used only as the "ur1" extra of the listener that setUpUrlButton overwrites.
     */
    String fallbackUrl = "http://www.5z8.info/facebook-hack_j9e6kc_stoleniphones";
    /**
     * Shortened to 54 characters on each click before being sent as the "url" extra.
     */
    String webUrl = "https://app.sugarsync.com/wf/D3306371_08829867_621067154758";

    /**
     * Assigned in loadNativeAd; the load listener compares each loaded ad with this field before
     * rendering.
     */
    private NativeAd nativeAd;
    private LinearLayout adContainer;
    private LinearLayout adView;

    /**
     * Runs on each accepted load callback. Every call inflates and adds another ad view and
     * another AdChoicesView, so repeated calls stack them in their containers.
     */
    private void renderNativeAd(final NativeAd nativeAd) {
        // Drops any earlier view binding so the ad can be registered against the new views below.
        nativeAd.unregisterView();

        adContainer = findViewById(R.id.native_ad_container);
        // attachToRoot is false, so the inflated view is added to the container explicitly on the
        // next line.
        adView = (LinearLayout) LayoutInflater.from(Albany.this).inflate(R.layout.native_ad_layout, adContainer, false);
        adContainer.addView(adView);

        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdChoicesView adOptionsView = new AdChoicesView(Albany.this, nativeAd, true);
        // Index 0 makes the AdChoices view the first child of its container.
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE, unlike GONE, keeps the button's space in the layout when
        // nativeAd.hasCallToAction() is false.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action are registered as clickable.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    // Replaces any listener already set on the link button.
    private void setUpUrlButton() {
        linkButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view){
                        Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                        // Only the leading part of webUrl is passed on.
                        intent.putExtra("url", webUrl.substring(0, 54));
                        startActivity(intent);
                    }
                }
        );
    }

    private void loadNativeAd() {

        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(this, "YOUR_PLACEMENT_ID");
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Renders only if the ad that loaded is still the one in the field when the
                // callback runs.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Render ad
                renderNativeAd(nativeAd);
            }

            // No handling on failure: nothing is shown and no reload is requested.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });

        // Request an ad
        nativeAd.loadAd();
    }

    /**
     * Has the public void method(View) signature that android:onClick needs; opens the
     * Instructions screen.
     */
    public void btnInst(View v) { startActivity(new Intent(this, Instructions.class));}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the findViewById lookups, which search this layout.
        setContentView(R.layout.activity_albany);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // PRESAGE AD
        Presage.getInstance().setContext(getBaseContext());
        Presage.getInstance().start("YOUR_PRESAGE_API_KEY");

        interstitial = new PresageInterstitial(this);
        interstitial.setPresageInterstitialCallback(interstitialCallback);
        interstitial.load();
        // Called right after load, without waiting for the callback's onAdLoaded.
        interstitial.adToServe();

        // FB ADS
        loadNativeAd();

        linkButton = findViewById(R.id.button);

        // Would send "link" and "ur1" extras, but setUpUrlButton replaces it before onCreate
        // returns.
        linkButton.setOnClickListener(new Button.OnClickListener() {
                                          @Override
                                          public void onClick(View v){
                                              Intent intent = new Intent(Albany.this, WebViewActivity.class);
                                              intent.putExtra("link", "https://app.sugarsync.com/wf/D3306371_08829867_6777682");
                                              intent.putExtra("ur1", fallbackUrl);
                                                startActivity(intent);
                                          }
                                      }
        );

        // Leaves the "url" extra from webUrl as the only data a click sends.
        setUpUrlButton();

    }
}
