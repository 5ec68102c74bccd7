package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

import adcore.LoadAdError;

/** Stand-in for the Mobile Ads app-open ad: show() reports shown, then dismissed a second later, to the callback set. */
public class AppOpenAd {
    public FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onAdShowedFullScreenContent();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onAdDismissedFullScreenContent();
            }
        }, 1000);
    }

    /** The app-open load callback: told the loaded ad or the error. */
    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(Object ad);

        public abstract void onAdFailedToLoad(LoadAdError loadAdError);
    }
}
