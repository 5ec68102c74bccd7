package com.google.android.gms.measurement.internal;

import android.util.Log;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/** Stand-in for the app measurement event sink: nothing is sent, h() writes the event to the log. */
public final class i6_2 {
    public EventFactory Q() {
        return new EventFactory();
    }

    public Clock b() {
        return DefaultClock.getInstance();
    }

    public void h(u event, String appId) {
        Log.d("Measurement", appId + ": " + event.name + " " + event.params);
    }
}
