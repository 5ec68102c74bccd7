package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Stand-in for the Mobile Ads reward listener: told the reward a rewarded ad earned. */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem item);
}
