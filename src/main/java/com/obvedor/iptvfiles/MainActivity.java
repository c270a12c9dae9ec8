/*
 * Serves as the app's home screen, with a navigation drawer, an options menu and one button per
 * list category. onCreate loads the layout and registers a test device for Facebook ads. It then
 * starts Presage and loads an interstitial whose callback only logs, requests a native ad, wires
 * the drawer toggle and navigation listener, and asks for external storage write permission if it
 * is not yet held. When the native ad arrives, populateNativeAd inflates native_ad_layout into
 * native_ad_container and registers it for clicks. Drawer items swap fragments inside
 * content_frame, and the menu opens a store page in an external viewer.
 */
package com.obvedor.iptvfiles;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import io.presage.Presage;
import io.presage.ads.PresageInterstitial;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, ActivityCompat.OnRequestPermissionsResultCallback {

    final Activity activity = this;

    /**
     * Reassigned from getFragmentManager() on every drawer selection; it is the framework manager,
     * not the support one.
     */
    FragmentManager fragmentManager;

    // Native Ads
    private LinearLayout adContainer;
    /**
     * The native ad currently requested; the load listener compares the reported ad against this
     * field.
     */
    private NativeAd nativeAd;
    private LinearLayout adLayout;
    private PresageInterstitial presageInterstitial;

    /**
     * Detaches the ad from any view it was registered on earlier, then builds its UI. Each call
     * adds a fresh native_ad_layout to the container and another AdChoicesView, so calling it
     * twice leaves two copies on screen.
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
        // Inserting at index 0 places the AdChoices icon before any existing children of its
        // container.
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
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action button are registered as click targets; media and icon
        // views are passed to the SDK separately.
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
     * Replaces nativeAd with a new request. Because the listener ignores any loaded ad that is not
     * the current field value, a response for an older request never populates the UI.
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
                    // Runs only when the loaded ad is the same object as the current nativeAd, so
                    // the views get filled from the latest request.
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
     * Each of these public methods takes a View, the signature Android requires for
     * android:onClick handlers named in layouts. Each one starts the single activity it names.
     */
    public void AfBtn(View view) {
        Intent myIntent = new Intent(this, AfricaActivity.class);
        startActivity(myIntent);
    }

    public void AlbBtn(View view) {

        Intent myIntent = new Intent(this, Albany.class);
        startActivity(myIntent);
    }

    public void ArBtn(View view) {

        Intent myIntent = new Intent(this, ARActivity.class);
        startActivity(myIntent);
    }

    public void BraBtn(View view) {

        Intent myIntent = new Intent(this, BrasilActivity.class);
        startActivity(myIntent);
    }

    public void DeBtn(View view) {

        Intent myIntent = new Intent(this, DEActivity.class);
        startActivity(myIntent);
    }

    public void ExBtn(View view) {

        Intent myIntent = new Intent(this, EXActivity.class);
        startActivity(myIntent);
    }

    public void FrBtn(View view) {

        Intent myIntent = new Intent(this, FRActivity.class);
        startActivity(myIntent);
    }

    public void InBtn(View view) {

        Intent myIntent = new Intent(this, IndiaActivity.class);
        startActivity(myIntent);
    }

    public void NLBtn(View view) {

        Intent myIntent = new Intent(this, NEActivity.class);
        startActivity(myIntent);

    }

    public void OtBtn(View view) {

        Intent myIntent = new Intent(this, OtActivity.class);
        startActivity(myIntent);

    }

    public void PTBtn(View view) {

        Intent myIntent = new Intent(this, PortugalActivity.class);
        startActivity(myIntent);
    }

    public void PolBtn(View view) {

        Intent myIntent = new Intent(this, PolandActivity.class);
        startActivity(myIntent);
    }

    public void RoBtn(View view) {

        Intent myIntent = new Intent(this, RomaniaActivity.class);
        startActivity(myIntent);
    }

    public void RusBtn(View view) {

        Intent myIntent = new Intent(this, RusActivity.class);
        startActivity(myIntent);
    }

    public void ScBtn(View view) {

        Intent myIntent = new Intent(this, SCActivity.class);
        startActivity(myIntent);

    }

    public void SpBtn(View view) {

        Intent myIntent = new Intent(this, SPActivity.class);
        startActivity(myIntent);
    }

    public void SpoBtn(View view) {

        Intent myIntent = new Intent(this, SpoActivity.class);
        startActivity(myIntent);
    }

    /**
     * TRBtn and TrBtn differ only in case and both open TurkeyActivity. Java names are
     * case-sensitive, so both can exist.
     */
    public void TRBtn(View view) {

        Intent myIntent = new Intent(this, TurkeyActivity.class);
        startActivity(myIntent);
    }

    public void TrBtn(View view) {

        Intent myIntent = new Intent(this, TurkeyActivity.class);
        startActivity(myIntent);
    }

    public void UkBtn(View view) {

        Intent myIntent = new Intent(this, UKActivity.class);
        startActivity(myIntent);
    }


    public void UsaBtn(View view) {

        Intent myIntent = new Intent(this, USAActivity.class);
        startActivity(myIntent);
    }

    public void XXXBtn(View view) {

        Intent myIntent = new Intent(this, XXXActivity.class);
        startActivity(myIntent);
    }

    /**
     * Only the gallery and back items change content. Any other id just closes the drawer, and
     * returning true marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction;

        if (id == R.id.nav_gallery) {
            fragmentTransaction = fragmentManager.beginTransaction();
            // replace swaps whatever fragment sits in content_frame, and addToBackStack(null) lets
            // the back button restore the previous content.
            fragmentTransaction.replace(R.id.content_frame, new GalleryFragment()).addToBackStack(null).commit();

        } else if (id == R.id.nav_back) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.content_frame, new BackFragment()).addToBackStack(null).commit();

        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Created at construction time, so it is ready before onCreate registers it. It only logs each
     * event under the tag PRESAGE.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below and before loadNativeAd, whose populate
        // step looks up views in this layout.
        setContentView(R.layout.activity_main);

        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);

        // Registers a test device hash so that device receives test ads from the Facebook SDK.
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        Presage.getInstance().setContext(getBaseContext());
        Presage.getInstance().start("YOUR_PRESAGE_API_KEY");
        presageInterstitial = new PresageInterstitial(this);
        presageInterstitial.setPresageInterstitialCallback(presageCallback);
        presageInterstitial.load();
        presageInterstitial.adToServe();

        loadNativeAd();
        DrawerLayout drawer = this.findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        drawer.setDrawerListener(toggle);
        // Brings the toolbar's drawer indicator in line with the drawer's current open or closed
        // state.
        toggle.syncState();


        NavigationView navigationView = this.findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Ask for storage access if it has not been granted yet
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Request code 0 is the one sent from onCreate. Android may deliver an empty grantResults
        // array when the request is interrupted, which is why the length is checked.
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0) {

                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.

        switch (item.getItemId()) {
            // Opens the developer page with ACTION_VIEW. startActivity throws when no installed
            // app can handle the URL, and that exception is caught here so the menu click does not
            // crash the activity.
            case R.id.more_apps:
                Intent otherAppsIntent = new Intent(Intent.ACTION_VIEW);
                otherAppsIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));

                try {
                    startActivity(otherAppsIntent);
                } catch (Exception e) {
                    otherAppsIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                }
                return true;
            default:
                // Any other menu id falls through to the superclass handler.
                return super.onOptionsItemSelected(item);
        }
    }



}
