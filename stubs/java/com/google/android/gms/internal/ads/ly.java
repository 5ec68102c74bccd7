package com.google.android.gms.internal.ads;

/** Stand-in for the Google Maps SDK's UI settings, over its delegate `p`. */
public class ly {
    public final j4.d_2 p;

    public ly(j4.d_2 p) {
        this.p = p;
    }
}
