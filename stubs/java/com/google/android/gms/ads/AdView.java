package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;


/** Stand-in for the Mobile Ads banner: a plain grey box whose label tells the loaded ad and its size. */
public class AdView extends TextView {
    public String adUnitId;
    public AdSize adSize;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFDDDDDD);
        setGravity(Gravity.CENTER);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Only sets a label on the main looper; no ad is requested, unlike the Mobile Ads SDK.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setText(adSize == null ? "Banner ad" : "Banner ad " + adSize.width + "x" + adSize.height);
            }
        });
    }
}
