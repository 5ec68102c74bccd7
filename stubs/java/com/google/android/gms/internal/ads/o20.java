package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the Mobile Ads native ad listener: passes a loaded native ad to the app's listener. */
public final class o20 {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public o20(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void a(NativeAd nativeAd) {
        listener.onNativeAdLoaded(nativeAd);
    }
}
