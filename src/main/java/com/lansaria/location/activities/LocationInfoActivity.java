/*
 * Shows the device's coordinates and, when geocoding finds an address, its city, state and
 * country. onCreate binds the text views and builds and connects a location client at once.
 * onConnected asks for updates only when fine location is granted, and the first onLocationChanged
 * fills the views and removes the updates, so each screen does one lookup. The floating button
 * restarts the screen to run a fresh lookup, and a loading dialog covers the first 3 seconds.
 */
package com.lansaria.location.activities;

import androidx.core.content.ContextCompat;
import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lansaria.location.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationInfoActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {
    public LocationRequest locationRequest;
    public ProgressDialog progressDialog;
    /**
     * Built and connected in onCreate, so it is set in every later callback, and onDestroy uses it
     * without a null check.
     */
    public GoogleApiClient googleApiClient;

    public TextView longitudeText;
    public TextView latitudeText;
    public TextView cityText;
    public TextView stateText;
    public TextView countryText;


    @Override
    public void onLocationChanged(Location location) {

        Log.i("iaminfg", " onLocationChanged ");
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.setPosition(latLng);

        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        String provider = locationManager.getBestProvider(new Criteria(), true);
        // Either fine or coarse permission lets the views update, but onConnected requests updates
        // only when fine permission is held.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            // The coordinates show even when no address is found for them.
            longitudeText.setText(location.getLongitude() + "");
            latitudeText.setText(location.getLatitude() + "");
            try {
                // At most one address is asked for; when none comes back, the city, state and
                // country views keep their earlier text.
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Log.i("iaminfg", " address = " + addresses.get(0).getCountryName());

                    // Appending an empty string turns a null part into the text null, so a place
                    // with no locality shows null in the city view.
                    cityText.setText(addresses.get(0).getLocality() + "");
                    stateText.setText(addresses.get(0).getAdminArea() + "");
                    countryText.setText(addresses.get(0).getCountryName() + "");
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("iaminfg", "addresses IOException = " + e);
            }


            // Stopping updates inside the permission branch after the first fix makes the screen a
            // one-shot lookup.
            if (googleApiClient != null) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_info);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        // The Handler is created on the UI thread, so the dismiss runs there after 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 3000);


        SharedPreferences sharedPreferences = getSharedPreferences("locationPref", MODE_PRIVATE);
        String address = (sharedPreferences.getString("locator", ""));

        latitudeText = findViewById(R.id.tVLatitude);
        longitudeText = findViewById(R.id.tVLongtitude);
        cityText = findViewById(R.id.tVCity);
        stateText = findViewById(R.id.tVState);
        countryText = findViewById(R.id.tVCountry);


        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // finish followed by startActivity with the same intent restarts the screen. The
                // two overridePendingTransition(0, 0) calls turn off the exit and enter
                // animations, so the reload looks in place.
                finish();
                Intent intent = getIntent();
                LocationInfoActivity.this.overridePendingTransition(0, 0);
                startActivity(intent);
                LocationInfoActivity.this.overridePendingTransition(0, 0);


            }
        });


        // Connecting here does not depend on permission; the permission check happens when
        // onConnected runs.
        synchronized (this) {
            GoogleApiClient.Builder addOnConnectionFailedListener = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this);

            googleApiClient = addOnConnectionFailedListener.addApi(LocationServices.API).build();
            googleApiClient.connect();
        }
    }

    @Override
    public void onDestroy() {
        // Closes the loading dialog and releases this screen's client and updates.
        progressDialog.dismiss();
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        googleApiClient.disconnect();
        super.onDestroy();
    }

    @Override
    public void onConnected(Bundle bundle) {

        Log.i("iaminfg", " onConnected ");
        this.locationRequest = new LocationRequest();
        // Intervals are in milliseconds, about every 100 ms, but onLocationChanged removes updates
        // after the first fix it handles.
        this.locationRequest.setInterval(100);
        this.locationRequest.setFastestInterval(100);
        this.locationRequest.setPriority(102);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(this.googleApiClient, this.locationRequest, this);
        } else {
            Log.i("iaminfg", " onConnected ");
        }
    }

    /**
     * Suspension and failure leave the screen as it is; no lookup is attempted.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

}
