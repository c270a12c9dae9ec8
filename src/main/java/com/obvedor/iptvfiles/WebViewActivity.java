/*
 * Shows one web page. onCreate requests a window progress bar, starts loading a Facebook
 * interstitial that is shown as soon as it arrives, reads the "url" extra and loads it in a
 * JavaScript-enabled WebView with zoom controls and a 250% initial scale. Page progress drives the
 * window's progress bar, and taps on http or https links open in an external app. onDestroy
 * releases the interstitial.
 */
package com.obvedor.iptvfiles;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class WebViewActivity extends AppCompatActivity {
    WebView webView;
    String pageUrl;
    private InterstitialAd interstitialAd;

    /**
     * Would load every link inside the same WebView, but onCreate installs the anonymous client
     * below right after it, which replaces it.
     */
    private class SameViewWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.webview);
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the ad the moment it finishes loading, over the page.
                interstitialAd.show();
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Load failures only show a long toast with the SDK's message.
                Toast.makeText(WebViewActivity.this, "Error: " + error.getErrorMessage(), Toast.LENGTH_LONG).show();
            }
        });

        interstitialAd.loadAd();

        webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // getExtras returns null when the intent has no extras, which makes this throw
        // NullPointerException. A missing "url" key yields null.
        pageUrl = getIntent().getExtras().getString("url");

        webView.getSettings().setBuiltInZoomControls(true);

        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.loadUrl(pageUrl);
        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int progress)
            {
                // WebView reports progress from 0 to 100, while the window progress bar expects 0
                // to 10000; for example, 42 becomes 4200.
                WebViewActivity.this.setProgress(progress * 100);
            }
        });

        webView.setWebViewClient(new SameViewWebClient());

        // Replaces the client above: http(s) links open in an external app
        webView.setWebViewClient(
            new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url)
                {
                    // Null and any other scheme return false, which lets the WebView load the URL
                    // itself.
                    if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                        view.getContext().startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        );
        // The argument is a percentage, so 250 starts the page at two and a half times its normal
        // size.
        webView.setInitialScale(250);
    }

    @Override
    protected void onDestroy() {
        // destroy releases the interstitial's resources when the activity goes away.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
