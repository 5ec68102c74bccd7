package com.google.android.gms.measurement.internal;

import android.util.Log;

/** Stand-in for the app measurement log; i writes warnings. */
public final class MeasurementLog {
    public final Warnings i = new Warnings();

    public static final class Warnings {
        public void a(String message) {
            Log.w("Measurement", message);
        }
    }
}
