/*
 * Shows another list's screen with the same pieces: a native ad, a Presage interstitial whose
 * callback only logs and a link button that opens WebViewActivity. onCreate loads activity_ot,
 * enables the up arrow and looks up the button first. It then requests the native ad and starts
 * Presage before attaching click listeners. setupLinkButton runs last, so the listener it sets is
 * the one that stays on the button, and it sends a 54-character prefix of shareUrl as the "url"
 * extra.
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

public class OtActivity extends AppCompatActivity {

    private LinearLayout adContainer;
    private NativeAd nativeAd;
    private LinearLayout adLayout;
    private Button linkButton;

    private PresageInterstitial presageInterstitial;

    private String url = "https://1drv.ms/f/s!AlA10Zp3ZbDEoEG0qJjd6UFG16zz";

    /**
     * Detaches the ad from any earlier views, then inflates native_ad_layout into
     * native_ad_container and fills it. Repeated calls add another layout and another
     * AdChoicesView each time.
     */
    private void populateNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        adContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, adContainer, false);
        adContainer.addView(adLayout);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        // Index 0 puts the AdChoices icon ahead of any existing children of its container.
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adLayout,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Stores a new request in nativeAd. The listener ignores loaded ads that are not this exact
     * object, so a response from an older request cannot fill the views.
     */
    private void loadNativeAd() {
        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                if (nativeAd != null) {
                    if (nativeAd != ad) {
                        return;
                    }
                    populateNativeAd(nativeAd);
                }
            }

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

        nativeAd.loadAd();

    }
    /**
     * Sent to WebViewActivity under the extra key "ur1".
     */
    String fallbackUrl = "http://www.5z8.info/top-ten-vietnam-massacres_p3a1qb_56-DEPLOY-TROJAN-287.mw9----";
    String shareUrl = "https://app.sugarsync.com/wf/D3306371_08829867_6210610357637486";
    /**
     * Needs linkButton to be assigned already, which onCreate does before calling it. A View holds
     * one click listener, so this call replaces whichever listener was set before.
     */
    private void setupLinkButton() {
        linkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browse = new Intent(getApplicationContext(), WebViewActivity.class);
                // substring(0,54) keeps characters 0 through 53 of shareUrl and would throw
                // StringIndexOutOfBoundsException for a string shorter than 54 characters.
                browse.putExtra("url", shareUrl.substring(0,54));
                startActivity(browse);
            }
        });
    }

    /**
     * Built at construction, so it exists before onCreate registers it; each event is only logged
     * under the tag PRESAGE.
     */
    private PresageInterstitial.PresageInterstitialCallback presageCallback = new PresageInterstitial.PresageInterstitialCallback() {
        @Override
        public void onAdAvailable() {Log.i("PRESAGE","ad available");}
        @Override
        public void onAdNotAvailable() {Log.i("PRESAGE","no ad available");}
        @Override
        public void onAdDisplayed() {Log.i("PRESAGE","ad displayed");}
        @Override
        public void onAdClosed() {Log.i("PRESAGE","ad closed");}
        @Override
        public void onAdError(int codeError) {Log.i("PRESAGE", String.format("error with code %d", codeError));}
        @Override
        public void onAdLoaded() {Log.i("PRESAGE","an ad in loaded, ready to be shown");}

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ot);
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so getSupportActionBar returns the toolbar's action
        // bar and the up arrow can be enabled.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Assigned before either listener is attached. activity_ot must contain button7, since the
        // lookup has no null check.
        linkButton = findViewById(R.id.button7);

        // Runs after setContentView, since populateNativeAd looks up views in activity_ot when the
        // ad arrives.
        loadNativeAd();
        // Presage is given a context and started before the interstitial is created, loaded and
        // asked to serve.
        Presage.getInstance().setContext(getBaseContext());
        Presage.getInstance().start("YOUR_PRESAGE_API_KEY");
        presageInterstitial = new PresageInterstitial(this);
        presageInterstitial.setPresageInterstitialCallback(presageCallback);
        presageInterstitial.load();
        presageInterstitial.adToServe();

        linkButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Starting a new Intent
                Intent nextScreen = new Intent(OtActivity.this, WebViewActivity.class);

                //Sending data to another Activity
                nextScreen.putExtra("link", "https://app.sugarsync.com/wf/D3306371_08829867_70627");
                // fallbackUrl is initialized at construction, so it holds its value by the time
                // this listener runs.
                nextScreen.putExtra("ur1", fallbackUrl);

                startActivity(nextScreen);

            }
        });

        // Called last in onCreate, after linkButton is assigned, so its listener is the one the
        // button keeps.
        setupLinkButton();


    }

}
