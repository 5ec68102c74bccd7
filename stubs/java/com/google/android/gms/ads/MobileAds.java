package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.up;

/** Stand-in for the Mobile Ads SDK entry point: initializing reads the SDK's flags. */
public final class MobileAds {
    public static void initialize(Context context) {
        up.c(context);
    }
}
