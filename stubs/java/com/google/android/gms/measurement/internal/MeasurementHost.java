package com.google.android.gms.measurement.internal;

import android.content.Context;

/** Stand-in for the app measurement host: its context, its service client, settings and log. */
public final class MeasurementHost {
    public final Context a;

    public MeasurementHost(Context context) {
        this.a = context;
    }

    public l5_2 x() {
        return new l5_2(this);
    }

    public t3_2 z() {
        return new t3_2(this);
    }

    public MeasurementLog A() {
        return new MeasurementLog();
    }
}
