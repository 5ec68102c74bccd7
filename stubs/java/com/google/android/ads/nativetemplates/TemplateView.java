package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the native ad template view: shows the native ad's texts on the style's background. */
public class TemplateView extends TextView {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
        if (styles.backgroundColor != null) setBackground(styles.backgroundColor);
    }

    public void setNativeAd(NativeAd nativeAd) {
        setText(nativeAd.headline + "\n" + nativeAd.body + "\n" + nativeAd.callToAction);
    }
}
