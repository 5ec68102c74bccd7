package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

/** Stand-in for the Play services fused location API, over the platform's LocationManager: GPS for high accuracy, else network. */
public class FusedLocationProviderApi {
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        // Any priority but 100 gets the network provider alone, where the Play services API fuses
        // sources.
        String provider = request.priority == 100 ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        manager(client).requestLocationUpdates(provider, request.interval, 0, listener, Looper.getMainLooper());
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        manager(client).removeUpdates(listener);
    }

    private static LocationManager manager(GoogleApiClient client) {
        return (LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE);
    }
}
