/*
 * Holds one activity, the interstitial most recently loaded for it and a progress dialog, and
 * shares them with NavigateAfterAd and DismissCallback. The constructor starts a load at once.
 * Each load callback either stores the loader or sets the field to null. showAdThenStart shows the
 * dialog and, two seconds later, runs NavigateAfterAd, which reads these fields to choose between
 * showing the ad and navigating directly.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.lansaria.location.R;

import ads.InterstitialLoader;
import ads.LoadCallback;
import adcore.AdError;

public class InterstitialAdHelper {
    public Activity activity;
    public InterstitialLoader interstitialAd;
    public ProgressDialog progressDialog;

    public InterstitialAdHelper(Activity activity) {
        this.activity = activity;
        loadInterstitial();
    }

    public final void loadInterstitial() {
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        InterstitialLoader.load(activity, activity.getString(R.string.admob_interstitial_id), adRequest, new LoadCallback() {
            @Override
            public void onAdLoaded(Object loader) {
                interstitialAd = (InterstitialLoader) loader;
                Log.i("TAG", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(AdError loadAdError) {
                Log.i("TAG", loadAdError.message);
                // Null marks "no ad", which sends NavigateAfterAd down its direct-navigation
                // branch.
                interstitialAd = null;
            }
        });
    }

    public void showAdThenStart(Class targetActivity, boolean finishCurrent, boolean reloadAd) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Ad is Loading...");
        progressDialog.show();

        // Handler() binds to the calling thread's Looper, so this call must come from a Looper
        // thread such as the UI thread. The 2000 ms delay gives a pending load time to finish
        // while the dialog is up.
        new Handler().postDelayed(new NavigateAfterAd(this, reloadAd, targetActivity, finishCurrent), 2000);
    }
}
