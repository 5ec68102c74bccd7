package com.google.android.gms.ads;

import adcore.LoadAdError;

/** Stand-in for the Mobile Ads full-screen content callback: told when the ad is shown, dismissed or fails to show. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(LoadAdError adError) {}

    public void onAdShowedFullScreenContent() {}
}
