package app.sysinfo;

import adcore.AdError;

import callbacks.BaseLoadCallback;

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
        fragment.rewardedAd = (k3.a_2) ad;
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
        fragment.rewardedAd = null;
    }
}
