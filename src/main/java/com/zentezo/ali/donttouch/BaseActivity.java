/*
 * Base for the app's activities. It loads an interstitial ad during creation and, on Android M and
 * later, asks for SEND_SMS, finishing the activity if that is refused. On each start it adds a
 * banner to the R.id.admob container when the current content view has one. Subclasses call
 * displayInterstitial to show the preloaded ad.
 */
package com.zentezo.ali.donttouch;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class BaseActivity extends Activity {

    /**
     * onRequestPermissionsResult does not compare against this code, so any result that arrives is
     * treated as the SMS request.
     */
    private static final int REQUEST_CODE = 120;

    public static String banner_id = "ca-app-pub-0000000000000000/0000000000";
    public static String intersitialAdId = "ca-app-pub-0000000000000000/1111111111";

    /**
     * Created in ads() during onCreate. displayInterstitial depends on that having run first.
     */
    InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ads();
        checkForPermissioin();
    }

    private void checkForPermissioin() {
        // Runtime permission requests apply only from API 23. Earlier versions grant at install
        // time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, REQUEST_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result means the request was cancelled
        if(grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED){
            Toast.makeText(this,"Please Grant Send SMS Permission to run this app.",Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(banner_id);
        LinearLayout layout = findViewById(R.id.admob);
        if (layout != null) layout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Adds a banner to the given view, but only when the current content also contains R.id.admob.
     */
    protected void loadAd(LinearLayout view) {

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(banner_id);
        LinearLayout layout = findViewById(R.id.admob);
        if (layout != null) view.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


    }

    public void ads() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(intersitialAdId);
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitial.loadAd(interstitialRequest);
    }

    public void displayInterstitial() {
        // If the ad is not loaded yet, nothing is shown and no new request is made.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
