/*
 * Lacks the SDK's static load method.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** Stand-in for the Mobile Ads rewarded ad. */
public abstract class RewardedAd {
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity, OnUserEarnedRewardListener rewardListener);
}
