package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

/** Stand-in for the Mobile Ads app-open load listener: passes the loaded ad to the app's callback. */
public final class zk {
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    public zk(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
    }

    public void a(AppOpenAd ad) {
        callback.onAdLoaded(ad);
    }
}
