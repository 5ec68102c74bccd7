package com.google.android.gms.measurement.internal;

import android.os.Bundle;

/** Stand-in for an app measurement event: name, parameters, origin and time. */
public final class u {
    public final String name, origin;
    public final Bundle params;
    public final long time;

    public u(String name, Bundle params, String origin, long time) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.time = time;
    }
}
