package com.google.android.gms.maps;

import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for the Google Maps SDK's camera update: a new target and/or zoom (null = unchanged). */
public class CameraUpdate {
    public final Pair<LatLng, Float> a;

    public CameraUpdate(Pair<LatLng, Float> a) {
        this.a = a;
    }
}
