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

/**
 * List screen in the form of TurkeyActivity, for the countries whose list address is a placeholder.
 * Each such screen is a subclass that hands on its address.
 */
public abstract class PlaceholderListActivity extends AppCompatActivity {
    private Button linkButton;
    private final String sourceUrl;

    private NativeAd nativeAd;
    private LinearLayout adContainer;
    private LinearLayout nativeAdView;
    private PresageInterstitial interstitialAd;

    protected PlaceholderListActivity(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    private void renderNativeAd(NativeAd nativeAd) {
        nativeAd.v();

        adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, adContainer, false);
        adContainer.addView(nativeAdView);

        LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        AdIconView nativeAdIcon = (AdIconView) nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) nativeAdView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.m());
        nativeAdBody.setText(nativeAd.n());
        nativeAdSocialContext.setText(nativeAd.p());
        nativeAdCallToAction.setVisibility(nativeAd.k() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.o());
        sponsoredLabel.setText(nativeAd.q());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    private void setupSourceButton() {
        linkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("url", sourceUrl.substring(0, 54));
                startActivity(intent);
            }
        });
    }

    private void loadNativeAd() {
        nativeAd = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void a(Ad ad) {
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                renderNativeAd(nativeAd);
            }

            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void b(Ad ad) {
            }

            @Override
            public void c(Ad ad) {
            }

            @Override
            public void d(Ad ad) {
            }
        });

        nativeAd.i();
    }

    public void btnInst(View v) {
        Intent intent = new Intent(this, Instructions.class);
        startActivity(intent);
    }

    private PresageInterstitial.PresageInterstitialCallback interstitialCallback = new PresageInterstitial.PresageInterstitialCallback() {
        @Override
        public void onAdAvailable() {
            Log.i("PRESAGE", "ad available");
        }

        @Override
        public void onAdNotAvailable() {
            Log.i("PRESAGE", "no ad available");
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
        public void onAdError(int error) {
            Log.i("PRESAGE", String.format("error with code %d", error));
        }

        @Override
        public void onAdLoaded() {
            Log.i("PRESAGE", "an ad in loaded, ready to be shown");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Presage.getInstance().setContext(this.getBaseContext());
        Presage.getInstance().start("YOUR_PRESAGE_API_KEY");
        interstitialAd = new PresageInterstitial(this);
        interstitialAd.setPresageInterstitialCallback(interstitialCallback);
        interstitialAd.load();
        interstitialAd.adToServe();

        loadNativeAd();

        linkButton = (Button) findViewById(R.id.button);
        setupSourceButton();
    }
}
