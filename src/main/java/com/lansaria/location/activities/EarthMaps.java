/*
 * Shows a map with the device's current position, plus a search box that hands a destination to an
 * external maps app. onCreate asks for fine location with request code 99 and requests the map.
 * onMapReady stores the map and builds the location client if permission is already held;
 * onRequestPermissionsResult does the same when permission arrives after the map. Once the client
 * connects, onConnected asks for frequent updates. The first onLocationChanged that passes its
 * permission check places a marker, moves the camera, appends the address to locationText and
 * stops updates. The fields are the state these callbacks share.
 */
package com.lansaria.location.activities;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.sd;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.lansaria.location.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class EarthMaps extends FragmentActivity implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    /**
     * Null until buildGoogleApiClient runs, which happens only once fine location is granted and
     * the map is ready; onLocationChanged and onDestroy check for null before using it.
     */
    public GoogleApiClient googleApiClient;
    public LocationRequest locationRequest;
    /**
     * Null until the first fix is shown; each onLocationChanged that gets past its permission
     * check replaces it with the newly added marker.
     */
    public Marker marker;
    /**
     * Set in onMapReady. onLocationChanged uses it without a null check, which holds because the
     * client that delivers updates is built only from onMapReady or once this field is set.
     */
    public GoogleMap googleMap;
    public TextView locationText;
    public EditText locationInput;
    public Button searchButton;
    public ProgressDialog progressDialog;

    @Override
    public void onLocationChanged(Location location) {
        Marker marker = this.marker;
        if (marker != null) {
            try {
                marker.a.f();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }

        // The marker and camera follow the fix passed in, but the title below comes from the
        // chosen provider's last known location, which can differ from it.
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.setPosition(latLng);
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // With an empty Criteria and true, getBestProvider chooses only among enabled providers.
        String provider = locationManager.getBestProvider(new Criteria(), true);
        // Without either location permission the method returns here, before the marker is added
        // and before updates are removed.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Location location1 = locationManager.getLastKnownLocation(provider);
        List<String> providerList = locationManager.getAllProviders();
        // The title is set only when a last known fix exists and at least one provider is listed;
        // otherwise the marker has no title.
        if (null != location1 && null != providerList && providerList.size() > 0) {
            double longitude = location1.getLongitude();
            double latitude = location1.getLatitude();
            Geocoder geocoder = new Geocoder(getApplicationContext(),
                    Locale.getDefault());
            try {
                // Asks for at most one address; an IOException is printed and leaves the title
                // unset.
                List<Address> listAddresses = geocoder.getFromLocation(latitude,
                        longitude, 1);
                if (null != listAddresses && listAddresses.size() > 0) {
                    String _Location = listAddresses.get(0).getAddressLine(0);
                    String _locality = listAddresses.get(0).getLocality();
                    String _State = listAddresses.get(0).getAdminArea();
                    String _country = listAddresses.get(0).getCountryName();
                    String _subLocality = listAddresses.get(0).getSubLocality();
                    // String concatenation turns any missing part into the text null, so an
                    // address with no sub-locality gives a title like "...,street,null,city,...".
                    markerOptions.title=latLng + "," + _Location + "," + _subLocality + "," + _locality + "," + _State
                            + "," + _country;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }



        try {
            markerOptions.icon= new BitmapDescriptor(Preconditions.checkNotNull(sd.p, "IBitmapDescriptorFactory is not initialized").c1(240f));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        // addMarker returns the new marker, which is kept in the field for the next fix.
        this.marker = googleMap.addMarker(markerOptions);
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        // moveCamera centres on the fix at once, then animateCamera changes the zoom to level 15
        // around that centre.
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(15));
        // A second lookup, this time on the callback's own coordinates, feeds the text view rather
        // than the marker.
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses = null; // Here 1 represent max location result to returned
        try {
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            e.printStackTrace();
        }


        if (addresses != null && !addresses.isEmpty()) {
            // The address is appended to whatever locationText already shows, so each call that
            // reaches here lengthens the text instead of replacing it.
            locationText.setText(locationText.getText() + addresses.get(0).getAddressLine(0));
        }

        // Removing updates after the first handled fix makes this a one-shot lookup; only
        // onConnected requests updates again.
        if (googleApiClient != null) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored first so that onRequestPermissionsResult can tell the map is ready and
        // onLocationChanged has a map to draw on.
        this.googleMap= googleMap;
        try {
            ((j4.b_2) googleMap.a).j0(2);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        UiSettings uiSettings= googleMap.getUiSettings();
        try {
            j4.d_2 iUiSettingsDelegate= (j4.d_2) uiSettings.p;
            iUiSettingsDelegate.Q3(true);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        UiSettings uiSettings1= googleMap.getUiSettings();
        try {
            j4.d_2 iUiSettingsDelegate= (j4.d_2) uiSettings1.p;
            iUiSettingsDelegate.d3(true);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        UiSettings uiSettings2= googleMap.getUiSettings();
        try {
            j4.d_2 iUiSettingsDelegate= (j4.d_2) uiSettings2.p;
            iUiSettingsDelegate.a1(true);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }



        // Only fine permission is checked here; if it is missing, the client is built later in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            buildGoogleApiClient();
            googleMap.setMyLocationEnabled(true);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earth_maps);
        // The dialog cannot be cancelled by the user. It closes about 4 s later on the UI thread,
        // or with the screen in onDestroy. An interrupt only shortens the wait.
        progressDialog = new ProgressDialog(EarthMaps.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        Thread mThread = new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(4000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {

                    public void run() {
                        // This Handler is created on the UI thread, so it uses the main looper and
                        // the dismiss runs as a later message on that same thread.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                            }
                        });

                    }
                });
            }
        };
        mThread.start();

        locationText=findViewById(R.id.earthlocationtext);
        locationInput=findViewById(R.id.earthenterlocation);
        searchButton=findViewById(R.id.earthimgsearchme);
        // The request uses code 99, which onRequestPermissionsResult matches; the map is requested
        // right after, whatever the answer turns out to be.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
            ActivityCompat.requestPermissions(this, new
                    String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
        }
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String locationSearch = locationInput.getText().toString().trim();
                // Input that is empty after trimming only shows a toast; nothing is launched.
                if (locationSearch.trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please enter your search location", Toast.LENGTH_LONG).show();
                } else {
                    // Uri.encode escapes the typed place, so New York becomes New%20York in the
                    // daddr parameter.
                    Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps?daddr=" + Uri.encode(locationSearch));
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    // setPackage limits the view intent to that one maps app package.
                    mapIntent.setPackage("com.google.android.apps.maps");
                    startActivity(mapIntent);
                    // The field is cleared only after startActivity returns.
                    locationInput.getText().clear();
                }
            }
        });

    }

    /**
     * Registers this activity for connection callbacks, adds the location API and starts
     * connecting; the outcome arrives later in onConnected or onConnectionFailed.
     */
    public synchronized void buildGoogleApiClient() {
        GoogleApiClient.Builder addOnConnectionFailedListener = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this);
        googleApiClient = addOnConnectionFailedListener.addApi(LocationServices.API).build();
        this.googleApiClient.connect();
    }

    @Override
    public void onDestroy() {
        // Closes the loading dialog and releases the client and its updates, if one was built.
        progressDialog.dismiss();
        if (googleApiClient != null) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            googleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onConnected(Bundle bundle) {
        this.locationRequest = new LocationRequest();
        // Both intervals are in milliseconds, so updates are asked for about every 100 ms, though
        // onLocationChanged removes them after the first fix it handles.
        this.locationRequest.setInterval(100);
        this.locationRequest.setFastestInterval(100);
        this.locationRequest.setPriority(102);
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(this.googleApiClient, this.locationRequest, this);
        }
    }

    /**
     * Suspension and failure leave all state as it is; only onConnected moves the location flow
     * forward.
     */
    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 99:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Before the map is ready, onMapReady builds the client and shows the location.
                    if (googleMap != null && ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        // The null check keeps a second client from being built when one already
                        // exists.
                        if (googleApiClient == null) {
                            buildGoogleApiClient();
                        }
                        googleMap.setMyLocationEnabled(true);
                    }
                } else {
                    // A denied request, or one cancelled with empty grantResults, only shows a
                    // toast.
                    Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
