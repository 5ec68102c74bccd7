package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for the Google Maps SDK's camera update factory. */
public class p10 {
    private static final p10 factory = new p10();

    public static u10 f(LatLng target) {
        return new u10(new Pair<LatLng, Float>(target, null));
    }

    public static u10 k(float zoom) {
        return new u10(new Pair<LatLng, Float>(null, zoom));
    }

    public static p10 p() {
        return factory;
    }

    /** Target and zoom together. */
    public Pair<LatLng, Float> l3(LatLng target, float zoom) throws RemoteException {
        return new Pair<>(target, zoom);
    }
}
