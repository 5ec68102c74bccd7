package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in (Facebook Audience Network is not served): the ad-choices mark of a native ad, a label.
 */
public class AdOptionsView extends TextView {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        setText("AdChoices");
    }
}
