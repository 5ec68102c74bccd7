package com.facebook.ads;

/**
 * Stand-in (Facebook Audience Network is not served): the callbacks of a native ad.
 */
public interface NativeAdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onMediaDownloaded(Ad ad);
}
