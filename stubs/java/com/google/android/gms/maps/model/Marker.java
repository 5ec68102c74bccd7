package com.google.android.gms.maps.model;

/** Stand-in for the Google Maps SDK's marker, over its delegate `a`. */
public class Marker {
    public final j4.c_2 a;

    public Marker(j4.c_2 a) {
        this.a = a;
    }
}
