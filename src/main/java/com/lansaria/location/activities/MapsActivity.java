/*
 * Shows a place named by the launching intent on a map. onCreate lower-cases the "location" extra,
 * geocodes it to its first match, keeps the coordinates in fields and then requests the map
 * fragment asynchronously. onMapReady places a marker titled with the "localformat" extra on those
 * coordinates and moves the camera there. When the extra is missing, a toast is shown and no map
 * is requested.
 */
package com.lansaria.location.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.lansaria.location.R;
import com.lansaria.location.fragments.SearchNumberFragment;

import java.io.IOException;
import java.util.List;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Set only in onMapReady.
     */
    public GoogleMap map;
    public String location,localFormat;
    /**
     * Boxed so that null means no geocoding match; onMapReady checks latitude for that.
     */
    public Double latitude, longitude;
    public LatLng latLng;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        ProgressDialog progressDialog = new ProgressDialog(this);
        Intent intent = getIntent();
        location = intent.getStringExtra("location");
        Log.e("locationass", location + "");

        if (location != null ) {
            // Lower-casing happens before geocoding, so the lookup always receives the lower-case
            // text.
            location = location.toLowerCase();
            localFormat=intent.getStringExtra("localformat");

            Geocoder gc = new Geocoder(this);

            try {
                // A synchronous lookup asks for at most one match. An IOException or no match
                // leaves latitude and longitude null.
                List<Address> list = gc.getFromLocationName(location,1);
                if (!list.isEmpty()) {
                    Address address = list.get(0);
                    latitude = address.getLatitude();
                    longitude = address.getLongitude();
                    // Logs the sum of the two coordinates, not the pair: 12.5 and 77.5 log as
                    // "90.0".
                    String text = String.valueOf(this.latitude + this.longitude);
                    Log.e("latlng", text);
                    // Exceptions from the marker and camera calls are only printed, so the map
                    // fragment below is still requested.
                    try {
                        latLng = new LatLng(latitude, longitude);
                        MarkerOptions marker = new MarkerOptions();
                        marker.setPosition(latLng);
                        marker.title = localFormat;
                        map.addMarker(marker);
                        map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        map.animateCamera(CameraUpdateFactory.zoomTo(12f));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Only when the lower-cased text is the literal "null" and the first lookup
                // matched does a second lookup overwrite the coordinates with its first match.
                if (location.equals("null") && !list.isEmpty()) {
                    Address address2 = gc.getFromLocationName(location, 1).get(0);
                    latitude = address2.getLatitude();
                    longitude = address2.getLongitude();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            // The map fragment must be in activity_maps with id map; getMapAsync calls onMapReady
            // on this activity once the map is ready.
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);

        } else {
            Toast.makeText(MapsActivity.this,"Can't find locator",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Starts SearchNumberFragment as an activity and finishes this one, so Back does not return to
     * the map.
     */
    public void GoToMap(View v) {
        startActivity (new Intent(this, SearchNumberFragment.class));
        finish();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // This uses the coordinates stored by onCreate's lookup. Without them the map stays
        // unmarked.
        if (latitude == null) return;
        // The marker is built from the fields that onCreate set, so a location that did not
        // geocode leaves the map blank at its default camera.
        LatLng latLng = new LatLng(latitude, longitude);
        MarkerOptions marker = new MarkerOptions();
        marker.setPosition(latLng);
        marker.title = localFormat;
        map.addMarker(marker);

        // Move the camera to the location at zoom level 8
        Preconditions.checkNotNull(latLng, "latLng must not be null");
        CameraUpdate currentlocation;
        try {
            currentlocation = new CameraUpdate(CameraUpdateFactory.p().l3(latLng, 8.0F));
        } catch (RemoteException e) {
            // A RemoteException from building the camera update is rethrown unchecked as
            // RuntimeRemoteException.
            throw new RuntimeRemoteException(e);
        }
        map.moveCamera(currentlocation);

    }
}
