package com.google.android.gms.measurement.internal;

import android.os.Bundle;

/** Stand-in for the app measurement utilities: s0() makes an event from its parts. */
public final class EventFactory {
    public u s0(String appId, String name, Bundle params, String origin, long time, boolean checkName, boolean copyParams) {
        return new u(name, params, origin, time);
    }
}
