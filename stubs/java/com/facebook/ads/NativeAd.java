/*
 * Imitates a native ad: loading posts to the main looper and fills fixed texts instead of fetching
 * an ad, and registered views only report clicks, so onLoggingImpression and onMediaDownloaded are
 * never called, unlike the Audience Network SDK.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (Facebook Audience Network is not served): a native ad whose load reports, on the main
 * looper, stand-in texts for its placement; registered views report clicks.
 */
public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private String advertiserName, bodyText, socialContext, callToAction;
    private final List<View> clickableViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    listener.onError(NativeAd.this, new AdError("No placement id"));
                    return;
                }
                advertiserName = "Stand-in advertiser";
                bodyText = "Stand-in native ad for placement " + placementId;
                socialContext = "Stand-in social context";
                callToAction = "Learn More";
                listener.onAdLoaded(NativeAd.this);
            }
        });
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdBodyText() {
        return bodyText;
    }

    public String getAdSocialContext() {
        return socialContext;
    }

    public boolean hasCallToAction() {
        return callToAction != null;
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    /**
     * Fixed English text here, where the SDK gives a localized string.
     */
    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickViews) {
        for (View clickView : clickViews) {
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked(NativeAd.this);
                }
            });
        }
        clickableViews.addAll(clickViews);
    }

    public void unregisterView() {
        for (View clickView : clickableViews) {
            clickView.setOnClickListener(null);
        }
        clickableViews.clear();
    }

    /**
     * The load settings: the listener that hears the outcome.
     */
    public static class LoadAdConfig {
        private NativeAdListener listener;

        public LoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build_2() {
            return this;
        }
    }
}
