package app.sysinfo;

import adcore.AdError;

import callbacks.BaseLoadCallback;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.lansaria.location.fragments.SearchNumberFragment;

/**
 * Puts the loaded rewarded ad into the search screen, or clears it when loading fails.
 */
public class AdLoadCallback extends BaseLoadCallback {
    public final SearchNumberFragment fragment;

    public AdLoadCallback(SearchNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(Object ad) {
        fragment.rewardedAd = (RewardedAd) ad;
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
        fragment.rewardedAd = null;
    }
}
