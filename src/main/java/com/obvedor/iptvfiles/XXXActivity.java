/*
 * Shows the XXX page. onCreate builds the layout and toolbar, starts Presage and loads an
 * interstitial whose callback only logs, requests a Facebook native ad, then wires button12. A
 * loaded native ad that matches the current nativeAd field is drawn by renderNativeAd into
 * native_ad_container. button12 ends with the listener from setupSourceButton, which opens
 * WebViewActivity with the first 54 characters of sourceUrl as the "url" extra.
 */
package com.obvedor.iptvfiles;

import android.content.Context;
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

public class XXXActivity extends AppCompatActivity {
    /**
     * Sent as the "link" extra by the first button12 listener only.
     */
    private String driveLink = "https://files.example/wf/list-xxx";
    private Button linkButton;
    String secondaryUrl = "http://links.example/xxx";
    /**
     * Must be at least 54 characters for substring(0, 54) in setupSourceButton, or it throws
     * StringIndexOutOfBoundsException; characters after the 54th are dropped.
     */
    String sourceUrl = "https://files.example/wf/source-xxx-000000000000000000000000";

    /**
     * Set in loadNativeAd and compared by reference when a load completes.
     */
    private NativeAd nativeAd;
    private LinearLayout adContainer;
    private LinearLayout nativeAdView;
    private PresageInterstitial interstitialAd;

    /**
     * Requires setContentView to have run, because the containers come from the activity layout.
     * Unregistering first lets the ad be registered again on the new view at the end.
     */
    private void renderNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();

        adContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(XXXActivity.this);
        // Add the Ad view into the ad container.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, adContainer, false);
        // Added explicitly because inflate did not attach it. Every call adds another child.
        adContainer.addView(nativeAdView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(XXXActivity.this, nativeAd, true);
        // Index 0 puts the AdChoices icon before the container's existing children.
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when there is no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction()? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * linkButton must be assigned first, or this throws NullPointerException. It replaces the
     * listener already set, because a View has one click listener.
     */
    private void setupSourceButton() {
        linkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = getApplicationContext();
                Intent intent = new Intent(context, WebViewActivity.class);
                // The exclusive end index keeps characters 0 through 53.
                String enterUrl = sourceUrl.substring(0, 54);
                intent.putExtra("url", enterUrl);
                startActivity(intent);
            }
        });
    }

    /**
     * Starts an asynchronous request. Only onAdLoaded acts on the result.
     */
    private void loadNativeAd() {
        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {

                // Skips callbacks whose ad is not the object currently stored in nativeAd.
                if (nativeAd == null || nativeAd != ad) {

                    return;
                }

                renderNativeAd(nativeAd);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            // Failed loads are ignored, leaving the ad container empty.
            @Override
            public void onError(Ad ad, AdError error) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        }
        );

        nativeAd.loadAd();

    }

    /**
     * Has the public View-parameter signature that android:onClick in a layout requires.
     */
    public void btnInst(View v) {
        Intent intent = new Intent(this, Instructions.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxx);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Non-null because setSupportActionBar was called just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The SDK is given a context and started before the interstitial is built and loaded.
        Presage.getInstance().setContext(this.getBaseContext());
        Presage.getInstance().start("YOUR_PRESAGE_API_KEY");
        interstitialAd = new PresageInterstitial(XXXActivity.this);
        // interstitialCallback is declared further down, but as an instance field initializer it
        // is already set when the activity is constructed, before onCreate runs.
        interstitialAd.setPresageInterstitialCallback(interstitialCallback);
        interstitialAd.load();
        interstitialAd.adToServe();

        loadNativeAd();

        // button12 must exist in activity_xxx, or the next call throws NullPointerException.
        linkButton = findViewById(R.id.button12);
        // setupSourceButton overwrites this listener right after, so a tap does not send these
        // extras.
        linkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(XXXActivity.this, WebViewActivity.class);
                myIntent.putExtra("link", driveLink);
                myIntent.putExtra("ur1", secondaryUrl);
                XXXActivity.this.startActivity(myIntent);
            }
        });

        // Sets the listener last, so it is the one button12 keeps.
        setupSourceButton();
    }

    /**
     * Each method only writes an info log under the PRESAGE tag.
     */
    private PresageInterstitial.PresageInterstitialCallback interstitialCallback = new PresageInterstitial.PresageInterstitialCallback() {
        @Override
        public void onAdAvailable() {
            // this callback implies that an Ad is available to be shown
            Log.i("PRESAGE", "ad available");
        }

        @Override
        public void onAdNotAvailable() {
            // no ad available
            Log.i("PRESAGE", "no ad available");
        }

        @Override
        public void onAdDisplayed() {
            // This callback implies that your Ad is being displayed to the user
            Log.i("PRESAGE", "ad displayed");
        }

        @Override
        public void onAdClosed() {
            // This callback implies that your Ad has been closed.
            Log.i("PRESAGE", "ad closed");
        }

        @Override
        public void onAdError(int error) {
            // A code of 4 is logged as "error with code 4".
            Log.i("PRESAGE", String.format("error with code %d", error));
        }

        @Override
        public void onAdLoaded() {
            Log.i("PRESAGE", "an ad in loaded, ready to be shown");
        }
    };
}
