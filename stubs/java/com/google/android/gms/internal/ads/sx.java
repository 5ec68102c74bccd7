package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.InterstitialLoader;
import adsapi.AdResponse;
import b3.h2_2;
import callbacks.BaseLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Stand-in for the Mobile Ads interstitial: the load hands this ad to the callback on the main
 * looper; show reports shown, then dismissed a second later.
 */
public final class sx extends InterstitialLoader {
    /** Shows as the app-open stand-in does: shown, then dismissed a second later. */
    public final AppOpenAd screen = new AppOpenAd();

    public sx(Context context, String adUnitId) {
    }

    public void f(h2_2 request, final BaseLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(sx.this);
            }
        });
    }

    @Override
    public AdResponse getAdapter() {
        return new AdResponse(sx.class.getName());
    }

    @Override
    public void setFullScreenCallback(FullScreenContentCallback fullScreenContentCallback) {
        screen.setFullScreenContentCallback(fullScreenContentCallback);
    }

    @Override
    public void show(Activity activity) {
        screen.show(activity);
    }

    @Override
    public void setImmersive(boolean immersive) {
    }
}
