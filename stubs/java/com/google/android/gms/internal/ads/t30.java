package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Mobile Ads crash reporter: nothing is sent, the error goes to the log. */
public final class t30 {
    public static t30 c(Context context) {
        return new t30();
    }

    public void a(Throwable t, String where) {
        Log.e("Ads", where, t);
    }
}
