package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.b_2;

import ads.InterstitialLoader;
import adsapi.AdResponse;
import b3.h2_2;
import callbacks.BaseLoadCallback;

/**
 * Stand-in for the Mobile Ads interstitial: the load hands this ad to the callback on the main
 * looper; show reports shown, then dismissed a second later.
 */
public final class sx extends InterstitialLoader {
    /** Shows as the app-open stand-in does: shown, then dismissed a second later. */
    public final x2.a_2 screen = new x2.a_2();
    public boolean immersive;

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
    public void setFullScreenCallback(b_2 fullScreenContentCallback) {
        screen.a(fullScreenContentCallback);
    }

    @Override
    public void show(Activity activity) {
        screen.b(activity);
    }

    @Override
    public void setImmersive(boolean immersive) {
        this.immersive = immersive;
    }
}
