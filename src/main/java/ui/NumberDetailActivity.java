/*
 * Shows the lookup details for a phone number from the launching intent's extras, with buttons
 * that lead to a map of its location behind an interstitial ad. onCreate shows a loading dialog
 * that a background thread dismisses after 3 seconds. It also starts the ad load whose callback
 * fills mInterstitialAd, saves the location in the locationPref preferences and fills the labels.
 * The static searching flag decides which button state onResume shows and which path onSearchClick
 * takes. openMapActivity opens the map and finishes this screen.
 */
package ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lansaria.location.R;
import com.lansaria.location.activities.MapsActivity;

import ads.InterstitialLoader;
import adcore.LoadAdError;

import app.ads.InterstitialAdHelper;

import androidx.appcompat.app.AppCompatActivity;

public class NumberDetailActivity extends AppCompatActivity {
    public TextView tvlocation;
    public Button btnViewLoc, btnSearchloc;
    public SharedPreferences.Editor prefsEditor;
    public ProgressDialog pd;
    public Bundle bundle;
    public String location, localFormat;
    /**
     * Created while onCreate runs on the main thread, so runnables the sleeper thread posts
     * through it run there.
     */
    public Handler handler = new Handler();
    /**
     * Static, so its value outlives any one instance of this screen; each assignment in this class
     * sets it to true.
     */
    public static boolean searching = true;
    /**
     * Null until InterstitialCallback reports a loaded ad, and null again after a load failure or
     * once the ad is dismissed.
     */
    public InterstitialLoader mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_num_detail);

        /*get the progress dialog and request the ad*/
        pd = new ProgressDialog(this);
        pd.setMessage("Loading....");
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.show();

        // The dialog stays up for a fixed 3000 ms whether or not the ad has loaded; the dismissal
        // is posted back through handler so the dialog is touched on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An interrupt only prints the trace; the dismissal is still posted.
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        pd.dismiss();

                    }
                });
            }
        }).start();

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);

        // The load result reaches mInterstitialAd asynchronously, so it can still be null when a
        // button is tapped.
        InterstitialLoader.load(this, getString(R.string.admob_interstitial_id), adRequest,
                new InterstitialCallback(this));

        // initialize the helper.
        new InterstitialAdHelper(this);
        /*===========xxxxxxxxxxxxxxxxx getting the intent and bundle, putting the location in shared preference xxxxxxxxxxxxxxxxxxxxxx*/
        Intent intent = getIntent();
        // getExtras returns null when the intent carries no extras, and the getString calls below
        // would then throw, so this screen needs a launching intent with a bundle.
        bundle = intent.getExtras();
        location = bundle.getString("locator");
        // Stored under the key locator in locationPref; apply commits asynchronously, so the write
        // does not block onCreate.
        prefsEditor = getSharedPreferences("locationPref", MODE_PRIVATE).edit();
        prefsEditor.putString("locator", location);
        prefsEditor.apply();
        Log.e("location_", location);

        /*========xxxxxxxxxxx Setting the header labels xxxxxxxxxxxxxxxxxx=============*/
        ((TextView) findViewById(R.id.tvValid)).setText(bundle.getString("valid"));
        // Kept in a field because openMapActivity passes it on as localformat.
        localFormat = bundle.getString("local_format");
        ((TextView) findViewById(R.id.tvLocalFormat)).setText(localFormat);
        ((TextView) findViewById(R.id.tVLineType)).setText(bundle.getString("line_type"));
        ((TextView) findViewById(R.id.tVCountryName)).setText(bundle.getString("country_name"));

        tvlocation = findViewById(R.id.tVlocation);
        tvlocation.setText(location);

        ((TextView) findViewById(R.id.tvcarrier)).setText(bundle.getString("carrier"));
        // Both buttons run onSearchClick, so the searching flag decides the path, not which button
        // was tapped.
        btnViewLoc = findViewById(R.id.btnViewMap);
        btnSearchloc = findViewById(R.id.btn_Searchloc);
        btnSearchloc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchClick();
            }
        });

        btnViewLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchClick();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Closes the loading dialog with the screen, before its delayed dismissal comes.
        pd.dismiss();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With searching true the location view is shown. Otherwise the search state is restored
        // and the flag is reset, so the next resume shows the location view.
        if (searching) {
            showLocationView();
        } else {
            btnSearchloc.setVisibility(View.VISIBLE);
            btnViewLoc.setText("Search Now");
            tvlocation.setVisibility(View.GONE);
            searching = true;
        }
    }

    /**
     * When searching, this waits 2 seconds, shows the loaded ad and opens the map only after the
     * ad is dismissed or fails to show. With no ad, the map opens right away. The 20 ms path only
     * shows the location view again.
     */
    public void onSearchClick() {
        Handler handler;
        Runnable runable;
        long delay;
        if (!searching) {
            handler = new Handler();
            runable = new Runnable() {
                @Override
                public void run() {
                    showLocationView();
                }
            };
            delay = 20;
        } else {

            handler = new Handler();
            runable = new Runnable() {
                @Override
                public void run() {
                    // Dismissing a dialog that is no longer showing does nothing, so this is
                    // harmless after the 3-second dismissal.
                    pd.dismiss();
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(NumberDetailActivity.this);
                        // The map opens from onAdDismissedFullScreenContent(), also when the ad fails to show, which drops
                        // the used ad so it is never shown twice.
                        mInterstitialAd.setFullScreenCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("TAG", "The ad was dismissed.");
                                mInterstitialAd = null;
                                openMapActivity();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(LoadAdError adError) {
                                onAdDismissedFullScreenContent();
                            }
                        });
                    } else {
                        openMapActivity();
                    }
                }
            };
            delay = 2000;
        }

        // The new Handler is bound to the main looper because click handlers run on the main
        // thread, so the runnable can touch views and show the ad.
        handler.postDelayed(runable, delay);
    }

    public void openMapActivity() {

        Intent mapIntent = new Intent(this, MapsActivity.class);
        // The map receives the values under its own keys, localformat and location, not the keys
        // of this screen's extras.
        mapIntent.putExtra("localformat", localFormat);
        mapIntent.putExtra("location", location);

        startActivity(mapIntent);
        // finish removes this screen, so going back from the map skips it.
        finish();
        searching = true;
    }

    /**
     * Location state: the search button is hidden, the map button is relabelled and the location
     * text is shown.
     */
    public void showLocationView() {
        btnSearchloc.setVisibility(View.GONE);
        btnViewLoc.setText("View On Map");
        tvlocation.setVisibility(View.VISIBLE);
        searching = true;
    }
}
