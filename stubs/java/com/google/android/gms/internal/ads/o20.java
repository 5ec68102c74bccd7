package com.google.android.gms.internal.ads;

import nativead.NativeAd2;

/** Stand-in for the Mobile Ads native ad listener: passes a loaded native ad to the app's listener. */
public final class o20 {
    public final NativeAd2.OnNativeAdLoadedListener listener;

    public o20(NativeAd2.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void a(NativeAd2 nativeAd) {
        listener.onNativeAdLoaded(nativeAd);
    }
}
