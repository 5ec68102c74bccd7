package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b3.h2_2;
import callbacks.BaseLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Stand-in for the Mobile Ads rewarded ad: the load hands this ad to the callback on the main
 * looper; show reports shown and the reward, then dismissed a second later.
 */
public final class g60 extends RewardedAd {
    /** Shows as the app-open stand-in does: shown, then dismissed a second later. */
    public final AppOpenAd screen = new AppOpenAd();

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
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        screen.setFullScreenContentCallback(callback);
    }

    @Override
    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        screen.show(activity);
        // Posted after show()'s "shown", so the reward comes between shown and dismissed.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                rewardListener.onUserEarnedReward(new RewardItem());
            }
        });
    }
}
