package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

/** Stand-in for the app measurement service client: checks its thread and host, runs bundling tasks. */
public final class l5_2 {
    public final MeasurementHost a;

    public l5_2(MeasurementHost host) {
        this.a = host;
    }

    public void f() {
        Preconditions.checkNotMainThread();
    }

    public void g() {
        Preconditions.checkNotNull(a.a);
    }

    public void r(Runnable task) {
        task.run();
    }
}
