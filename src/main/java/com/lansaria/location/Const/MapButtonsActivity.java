/*
 * Screen that shows a banner sized to the display, a native ad and a short loading dialog. It also
 * keeps the two location extras from its intent so GoToNumber can pass them on to MapsActivity.
 * onCreate sets up the ads first, then the dialog and its 2 second timer, and reads the intent
 * last. location and localFormat stay null until that point, so GoToNumber relies on onCreate
 * having finished.
 */
package com.lansaria.location.Const;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lansaria.location.R;
import com.lansaria.location.activities.MapsActivity;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.FacebookNativeAdListener;
import app.ads.FinishAfterAd;
import app.ads.InterstitialAdHelper;

import java.util.Objects;

public class MapButtonsActivity extends AppCompatActivity {
    /**
     * Created in onCreate; onBackPressed needs it non-null.
     */
    public InterstitialAdHelper activityNavigator;
    public String location, localFormat;
    public LinearLayout linearLayout;
    public NativeAdLayout nativeAdLayout;
    public ProgressDialog progressDialog;
    /**
     * Created with the activity on the main thread, so runnables posted to it run on the UI
     * thread, where the dialog may be dismissed.
     */
    public Handler handler = new Handler();
    public NativeAd nativeAd;

    @Override
    public void onBackPressed() {

        InterstitialAdHelper navigator = activityNavigator;
        Objects.requireNonNull(navigator);
        // super.onBackPressed is not called, so any closing is left to the FinishAfterAd posted
        // with a 10 ms delay.
        new Handler().postDelayed(new FinishAfterAd(navigator), 10);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_number_vutton);
        RelativeLayout mlayout=findViewById(R.id.banner_container);
        // The banner is added to the layout before a size is set; the unit id and the size must
        // both be set before loadAd below.
        AdView adView=new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_bannar_id));
        mlayout.addView(adView);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp; for example, 1080 px at density 2.75 gives 392.7, cast down to 392.
        int adWidth = (int) (widthPixels / density);

        // Anchored adaptive banner size for the current screen height
        Context applicationContext = getApplicationContext();
        if (applicationContext == null)
            applicationContext = this;

        Resources resources = applicationContext.getResources();
        DisplayMetrics mOutMetrics;
        int screenHeight;
        // Every value read below is null-checked; if any is missing, the height falls back to -1.
        if (resources != null && (mOutMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            // Height in dp, rounded; 2340 px at density 2.75 gives 851.
            screenHeight = Math.round(mOutMetrics.heightPixels / mOutMetrics.density);
        } else {
            // -1 marks an unknown screen height and selects the fixed AdSize.INVALID size below.
            screenHeight = -1;
        }
        AdSize adSize;
        if (screenHeight == -1) {
            adSize = AdSize.INVALID;
        } else {
            // The cap is 15% of the screen height but never over 90: 851 dp gives min(90, 128) =
            // 90, while a 300 dp height gives min(90, 45) = 45.
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int adHeight;
            // Width bands pick a base height from banner ratios. 392 dp falls to the last band:
            // 392 / 320 * 50 = 61.25, rounded to 61. 700 dp gives 700 / 728 * 90 = 86.5, rounded
            // to 87.
            if (adWidth > 655) {
                adHeight = Math.round(adWidth / 728.0F * 90.0F);
            } else if (adWidth > 632) {
                adHeight = 81;
            } else if (adWidth > 526) {
                adHeight = Math.round(adWidth / 468.0F * 60.0F);
            } else if (adWidth > 432) {
                adHeight = 68;
            } else {
                adHeight = Math.round(adWidth / 320.0F * 50.0F);
            }
            // The floor of 50 is applied after the cap, so it wins when they clash: 61 with cap 90
            // stays 61, but 61 with cap 45 becomes 50.
            adHeight = Math.max(Math.min(adHeight, maxHeight), 50);
            adSize = new AdSize(adWidth, adHeight);
        }
        // Applied to both the computed size and the INVALID fallback before the size is given to
        // the view.
        adSize.anchoredAdaptive = true;
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
        // Built after the banner starts loading; onBackPressed reads this field.
        activityNavigator=new InterstitialAdHelper(MapButtonsActivity.this);

        // facebook
        nativeAd = new NativeAd(this, getResources().getString(R.string.admob_adNative));
        FacebookNativeAdListener nativeAdListener = new FacebookNativeAdListener(this);
        AdSettings.addTestDevice("db344000-5d61-4337-a251-9dd54a6a439f");
        // The native load reports to the listener built with this activity; nothing here waits for
        // it.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build_2());

        // progress
        progressDialog = new ProgressDialog(this);
        // Set progress dialog message
        progressDialog.setMessage("Loading.....");
        progressDialog.setIndeterminate(false);
        // Set progress dialog not cancelable
        progressDialog.setCancelable(false);
        // Not cancelable, so only the delayed post below or onDestroy closes it.
        progressDialog.show();

        // Dismiss the dialog after 2 seconds on a background thread
        new Thread(new Runnable() {
            public void run() {
                try {
                    // If interrupted, the exception is printed and the dismiss is still posted at
                    // once.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The sleep runs off the UI thread, and the dismiss is posted back through handler
                // because the dialog belongs to the main thread.
                handler.post(new Runnable() {
                    public void run() {
                        progressDialog.dismiss();
                    }
                });
            }
        }).start();


        Intent intent = getIntent();
        String locationStr = intent.getStringExtra("location");
        // Concatenation turns a missing extra into the text null for the log.
        Log.e("location data",locationStr + "");
        String localFormatStr = intent.getStringExtra("localformat");
        // Either extra may be null; GoToNumber passes them on unchanged.
        location=locationStr;
        localFormat=localFormatStr;
    }
    @Override
    public void onDestroy() {
        // Closes the loading dialog with the screen, before its delayed dismissal comes.
        progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Opens MapsActivity with the two values read in onCreate; this activity is not finished and
     * stays on the back stack.
     */
    public void GoToNumber(View view) {

        // runOnUiThread runs the block at once when already on the UI thread.
        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(MapButtonsActivity.this, MapsActivity.class);
                        intent.putExtra("location", location);
                        intent.putExtra("localformat", localFormat);
                        startActivity(intent);}

                });


    }
}
