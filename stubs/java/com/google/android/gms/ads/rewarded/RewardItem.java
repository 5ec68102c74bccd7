package com.google.android.gms.ads.rewarded;

/** Stand-in for the Mobile Ads reward item: what a watched rewarded ad earns. */
public final class RewardItem {
}
