package com.google.android.gms.ads.nativead;

/** Stand-in for the Mobile Ads native ad: its texts. */
public class NativeAd {
    public final String headline, body, callToAction;

    public NativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
