package com.google.android.gms.maps;

import android.os.RemoteException;
import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for the Google Maps SDK's camera update factory. */
public class CameraUpdateFactory {
    private static final CameraUpdateFactory factory = new CameraUpdateFactory();

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(new Pair<LatLng, Float>(target, null));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(new Pair<LatLng, Float>(null, zoom));
    }

    public static CameraUpdateFactory p() {
        return factory;
    }

    /** Target and zoom together. */
    public Pair<LatLng, Float> l3(LatLng target, float zoom) throws RemoteException {
        return new Pair<>(target, zoom);
    }
}
