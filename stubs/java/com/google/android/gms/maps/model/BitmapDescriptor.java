package com.google.android.gms.maps.model;

/** Stand-in for the Google Maps SDK's bitmap descriptor: here the marker hue it was made from. */
public class BitmapDescriptor {
    public final float hue;

    public BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
