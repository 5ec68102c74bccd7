package com.google.android.gms.internal.measurement;

/** Stand-in for the app measurement bundle receiver: gets an event's bundled bytes. */
public interface u0_2 {
    void a(byte[] data);
}
