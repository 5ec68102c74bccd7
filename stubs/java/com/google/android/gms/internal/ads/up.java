package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the Mobile Ads flag registry: c() reads every flag from the app's "ads_flags" preferences. */
public final class up {
    public static final np G7 = new np("gads:background_executor", true);

    public static void c(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ads_flags", Context.MODE_PRIVATE);
        for (np flag : new np[] {fr_2.d, fr_2.f, fr_2.i, G7}) {
            flag.value = prefs.getBoolean(flag.name, flag.defaultValue);
        }
    }
}
