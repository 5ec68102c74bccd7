package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/** Stand-in for the Google Maps SDK's map, over its delegate `a`, which keeps and shows what it is told. */
public class GoogleMap {
    public final j4.b_2 a = new j4.b_2();

    public Marker addMarker(MarkerOptions spec) {
        j4.c_2 marker = new j4.c_2(a, spec);
        a.markers.add(marker);
        a.show();
        return new Marker(marker);
    }

    /** Animates the camera; here it moves at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public UiSettings getUiSettings() {
        return new UiSettings(a.ui);
    }

    public void moveCamera(CameraUpdate update) {
        if (update.a.first != null) {
            a.target = update.a.first;
        }
        if (update.a.second != null) {
            a.zoom = update.a.second;
        }
        a.show();
    }

    /** My-location layer on or off. */
    public void setMyLocationEnabled(boolean enabled) {
        a.myLocation = enabled;
        a.show();
    }
}
