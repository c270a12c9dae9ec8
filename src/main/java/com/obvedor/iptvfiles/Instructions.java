/*
 * Shows a fixed nine-step HTML guide in a WebView and requests two interstitial ads while it does.
 * onCreate first inflates activity_instructions so the toolbar can become the action bar. It then
 * starts loading a Facebook interstitial, whose listener shows the ad as soon as it reports
 * loaded. Next it starts a Presage interstitial whose callback only writes log lines. Last, it
 * replaces the content view with a WebView built in code that renders the guide. onDestroy
 * releases only the Facebook interstitial.
 */
package com.obvedor.iptvfiles;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import io.presage.Presage;
import io.presage.ads.PresageInterstitial;

public class Instructions extends AppCompatActivity {
    String html = "<html><head></head>" +
            "<body><h2>Instructions - how to watch IPTV</h2>" +
            "<p>1. Open Free IPTV Lists(m3u)</p><br><img src='file:///android_asset/ip1.png' height='320' width='320'>" +
            "<p>2. Choose your favorite country and enter, then click on download button.</p><br><img src='file:///android_asset/ip2.png' height='320' width='320'>" +
            "<p>3. Now download your m3u file and store it on your device.</p><br><img src='file:///android_asset/ip3.png' height='320' width='320'>" +
            "<br><p>4. Now, open Google Play and find Wuffy Player(best player currently)!</p><br><img src='file:///android_asset/1.png' height='320' width='320'>" +
            "<p>5. Download Wuffy Player and run it, and you will need to accept terms to run it.</p><br><img src='file:///android_asset/2.png' height='320' width='320'>" +
            "<p>6. Now go to your download folder where you previously downloaded yourlist.m3u.</p><br><img src='file:///android_asset/3.png' height='320' width='320'>" +
            "<p>7. Click on list to run it.</p><br><img src='file:///android_asset/4.png' height='320' width='320'>" +
            "<p>8. Now you have all channels from that list.</p><br><img src='file:///android_asset/5.png' height='320' width='320'>" +
            "<p>9. Enjoy!.</p><br><img src='file:///android_asset/6.png' height='320' width='320'></html>";
    /**
     * Kept as a field so the listener can call show() on it and onDestroy can release it.
     */
    private InterstitialAd interstitialAd;
    private PresageInterstitial presageInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the ad the moment loading finishes, so it appears over the guide at
                // whatever point the network response arrives.
                interstitialAd.show();
            }

            // Load failures are reported to the user as a long toast carrying the SDK's error
            // message; nothing retries the load.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Show the ad error
                Toast.makeText(Instructions.this,
                        "Error: " + adError.getErrorMessage(),
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }
        });
        // The request is asynchronous and its outcome arrives through the listener, which is why
        // the listener is attached before loadAd is called.
        interstitialAd.loadAd();
        // The Presage singleton gets a context and is started before the interstitial is created,
        // loaded and asked to serve.
        Presage.getInstance().setContext(getBaseContext());
        Presage.getInstance().start("YOUR_PRESAGE_API_KEY");
        presageInterstitial = new PresageInterstitial(this);
        presageInterstitial.setPresageInterstitialCallback(presageCallback);
        presageInterstitial.load();
        presageInterstitial.adToServe();


        // The WebView is built in code and set as the content view, taking the place of the
        // activity_instructions layout inflated above.
        WebView wv = new WebView(this);
        // A null base URL is passed and the HTML string is declared as UTF-8 text/html.
        wv.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        setContentView(wv);
    }

    /**
     * Field initializers run when the activity object is constructed, so this callback already
     * exists when onCreate registers it. It only logs each event under the tag PRESAGE.
     */
    private PresageInterstitial.PresageInterstitialCallback presageCallback = new PresageInterstitial.PresageInterstitialCallback() {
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
        public void onAdError(int codeError) {
            Log.i("PRESAGE", String.format("error with code %d", codeError));
        }

        @Override
        public void onAdLoaded() {
            Log.i("PRESAGE", "an ad in loaded, ready to be shown");
        }

    };

    /**
     * Only the Facebook interstitial is destroyed here. The null check covers the case where
     * onCreate never reached the point that assigns it.
     */
    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
