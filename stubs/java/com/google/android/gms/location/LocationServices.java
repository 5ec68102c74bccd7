package com.google.android.gms.location;

/** Stand-in for the Play services location entry points. */
public class LocationServices {
    public static final Object API = new Object();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
}
