package maps;

import com.google.android.gms.internal.ads.v60;

/** Stand-in for the Google Maps SDK's map-ready callback. */
public interface MapReadyCallback {
    void onMapReady(v60 map);
}
