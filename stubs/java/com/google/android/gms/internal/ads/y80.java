package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for the Mobile Ads log. */
public final class y80 {
    public static void e(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void h(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void i(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
