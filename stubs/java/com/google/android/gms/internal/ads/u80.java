package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Mobile Ads main-thread handler. */
public final class u80 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
