package com.google.android.gms.maps;

/** Stand-in for the Google Maps SDK's UI settings, over its delegate `p`. */
public class UiSettings {
    public final j4.d_2 p;

    public UiSettings(j4.d_2 p) {
        this.p = p;
    }
}
