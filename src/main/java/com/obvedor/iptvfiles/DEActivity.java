/*
 * Sets up a screen with a toolbar, a Presage interstitial, a native ad and a button that opens
 * WebViewActivity. onCreate drives it all: it starts Presage and loads the interstitial, then
 * calls loadNativeAd. When the ad arrives, that callback calls bindNativeAd. Last, onCreate finds
 * the open button and attaches two click listeners, and the later one, from setupOpenButton, is
 * the one that stays. The ad callback and bindNativeAd share the nativeAd field.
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

public class DEActivity extends AppCompatActivity {

    private LinearLayout nativeAdView;
    private Button openButton;
    private LinearLayout nativeAdContainer;
    /**
     * Holds the most recently requested native ad. onAdLoaded compares the delivered ad to this
     * field by identity, so a newer request silently drops callbacks from an older one.
     */
    private NativeAd nativeAd;
    private PresageInterstitial interstitial;
    String linkUrl = "http://www.links.example/de-list";
    /**
     * This value is 61 characters long, so the 54-character cut in setupOpenButton drops its last
     * 7 characters.
     */
    String shareUrl = "https://cdn.files.example/wf/A0000001_00000001_62106843624724";

    /**
     * Fills R.layout.native_ad_layout from the ad's metadata and registers the views with the SDK.
     * It is reached only from onAdLoaded, with the ad that passed the identity check.
     */
    private void bindNativeAd(NativeAd ad) {
        // Unregister last ad
        ad.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);

        // Searched across the whole activity, which after the addView above also includes the
        // freshly inflated ad view.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(DEActivity.this, ad, true);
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
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The media and icon views are passed as display slots, and only the title and
        // call-to-action button in the list respond to clicks.
        ad.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Public with one View parameter, which is the signature that android:onClick in a layout
     * needs.
     */
    public void btnInst(View view) {
        Intent intent = new Intent(this, Instructions.class);
        startActivity(intent);
    }

    /**
     * Replaces any listener already on openButton. openButton must be assigned before this runs,
     * or the call throws NullPointerException.
     */
    private void setupOpenButton(){
        openButton.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Only the first 54 characters of the share URL are opened
                        Intent openLinkIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                        // substring(0, 54) keeps indices 0 to 53 and would throw
                        // StringIndexOutOfBoundsException if shareUrl were shorter than 54
                        // characters. The Intent's context only names the target class.
                        openLinkIntent.putExtra("url", shareUrl.substring(0, 54));
                        startActivity(openLinkIntent);

                    }
                }
        );
    }

    /**
     * The field is assigned before the listener can fire, so the identity check in onAdLoaded sees
     * this request. loadAd returns at once, and the result arrives through the listener.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(this, "YOUR_FB_PLACEMENT_ID");
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Ignore callbacks for an ad other than the current one
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                bindNativeAd(nativeAd);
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

        // Request an ad
        nativeAd.loadAd();
    }

    /**
     * Created by a field initialiser, so it exists before onCreate registers it. Every method only
     * writes an info line under the tag PRESAGE.
     */
    private PresageInterstitial.PresageInterstitialCallback interstitialCallback = new PresageInterstitial.PresageInterstitialCallback() {
        @Override
        public void onAdAvailable() {
            Log.i("PRESAGE", "ad available");
        }

        @Override
        public void onAdClosed() {
            Log.i("PRESAGE", "ad closed");
        }

        @Override
        public void onAdDisplayed() {
            Log.i("PRESAGE", "ad displayed");
        }

        @Override
        public void onAdError(int i) {
            Log.i("PRESAGE", String.format("error with code %d", i));
        }

        @Override
        public void onAdLoaded() {
            Log.i("PRESAGE", "an ad in loaded, ready to be shown");
        }

        @Override
        public void onAdNotAvailable() {
            Log.i("PRESAGE", "no ad available");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_de);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        // getSupportActionBar() is non-null here only because the previous line installed the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Presage gets its context and is started before the interstitial is created. load and
        // adToServe then report only through interstitialCallback.
        Presage.getInstance().setContext(getBaseContext());
        Presage.getInstance().start("YOUR_PRESAGE_API_KEY");

        interstitial = new PresageInterstitial(this);
        interstitial.setPresageInterstitialCallback(interstitialCallback);
        interstitial.load();
        interstitial.adToServe();


        /*
         * Populating and loading native ads
         */
        loadNativeAd();


        openButton = this.findViewById(R.id.button);
        openButton.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent openLinkIntent = new Intent(DEActivity.this, WebViewActivity.class);
                        openLinkIntent.putExtra("link", "https://cdn.files.example/wf/A0000001_00000001_70687");
                        // The extras "link" and "ur1" are sent only by this listener, while
                        // setupOpenButton sends "url".
                        openLinkIntent.putExtra("ur1", linkUrl);
                        startActivity(openLinkIntent);

                    }
                }
        );

        // Runs after the listener above and replaces it, because a View keeps a single
        // OnClickListener. A click therefore sends "url" with the shortened share link, and
        // swapping the two steps would send "link" and "ur1" instead.
        setupOpenButton();


    }
}
