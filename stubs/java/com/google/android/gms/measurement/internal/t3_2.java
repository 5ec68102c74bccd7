package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.u0_2;

/** Stand-in for the app measurement settings: F() hands bundled bytes to a receiver. */
public final class t3_2 {
    public final MeasurementHost a;

    public t3_2(MeasurementHost host) {
        this.a = host;
    }

    public void F(u0_2 receiver, byte[] data) {
        receiver.a(data);
    }
}
