package com.google.android.gms.internal.ads;

import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for the Google Maps SDK's camera update: a new target and/or zoom (null = unchanged). */
public class u10 {
    public final Pair<LatLng, Float> a;

    public u10(Pair<LatLng, Float> a) {
        this.a = a;
    }
}
