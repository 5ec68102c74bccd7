package ui;

import android.util.Log;

import ads.InterstitialLoader;
import ads.LoadCallback;

import adcore.AdError;

/**
 * Passes the loaded ad to the activity, or clears the activity's reference when loading fails.
 */
public class InterstitialCallback extends LoadCallback {
    public final NumberDetailActivity activity;

    public InterstitialCallback(NumberDetailActivity act) {
        this.activity = act;
    }

    @Override
    public void onAdLoaded(Object interstitialAd) {
        // The mInterstitialAd reference will be null until an ad is loaded.
        activity.mInterstitialAd = (InterstitialLoader) interstitialAd;

        Log.i("TAG", "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(AdError loadAdError) {
        // Handle the error
        Log.i("TAG", loadAdError.message);
        // A null ad makes onSearchClick open the map directly, without showing an ad.
        activity.mInterstitialAd = null;
    }

}
