package com.google.android.gms.maps.model;

/** Stand-in for the Google Maps SDK's marker options: position, title and icon. */
public class MarkerOptions {
    public LatLng position;
    public String title;
    public BitmapDescriptor icon;

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
