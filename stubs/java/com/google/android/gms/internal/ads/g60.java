package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.b_2;

import b3.h2_2;
import callbacks.BaseLoadCallback;
import k3.a_2;
import v2.k_2;

/**
 * Stand-in for the Mobile Ads rewarded ad: the load hands this ad to the callback on the main
 * looper; show reports shown and the reward, then dismissed a second later.
 */
public final class g60 extends a_2 {
    /** Shows as the app-open stand-in does: shown, then dismissed a second later. */
    public final x2.a_2 screen = new x2.a_2();

    public g60(Context context, String adUnitId) {
    }

    public void c(h2_2 request, final BaseLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(g60.this);
            }
        });
    }

    @Override
    public void setFullScreenContentCallback(b_2 callback) {
        screen.a(callback);
    }

    @Override
    public void show(Activity activity, final k_2 rewardListener) {
        screen.b(activity);
        // Posted after b()'s "shown", so the reward comes between shown and dismissed.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                rewardListener.d(new j3.a_2("reward", 1));
            }
        });
    }
}
