/*
 * Tests EarthMaps, the map screen, against the stub map held by its SupportMapFragment, with the
 * geocoder replaced by GeocoderAnswers. Locations are fed in through the shadow LocationManager.
 * The first fix must place one titled marker and move the camera, and later fixes must change
 * nothing. The search box must build a maps intent, and the permission result (request code 99)
 * decides whether the API client is built and my-location turned on. The last test grants before
 * the map is ready and checks that closing the screen drops its location listener.
 */
package com.lansaria.location.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.maps.SupportMapFragment;
import com.lansaria.location.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The shadow is registered for Geocoder in every test here, but its static answer is set only
 * where a test needs an address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderAnswers.class)
public class EarthMapsTest {
    /**
     * Stamps the fix with the current elapsed-realtime clock and leaves every other field at its
     * default.
     */
    static Location fix(String provider, double lat, double lng) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    /**
     * Reaches the stub map inside the screen's map fragment. The tests read from it the type, UI
     * flags, markers and camera the screen set.
     */
    static j4.b_2 map(androidx.fragment.app.FragmentActivity activity) {
        return ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).map.a;
    }

    static EarthMaps start() {
        EarthMaps activity = Robolectric.buildActivity(EarthMaps.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void fixPutsTitledMarkerMovesCameraAndStopsUpdates() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        GeocoderAnswers.answer(48.0, 2.0, "1 Main St", "Town", "Region", "Country");
        EarthMaps activity = start();
        j4.b_2 map = map(activity);
        assertEquals(2, map.type);
        assertTrue(map.ui.q3 && map.ui.d3 && map.ui.a1 && map.myLocation);

        LocationManager lm = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        // The GPS last-known fix and the simulated network fix share one position, so the marker
        // and camera checks hold whichever one the screen uses.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 48.0, 2.0));
        shadowOf(lm).simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 48.0, 2.0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, map.markers.size());
        // The title joins the coordinates, the address line, a null field, the town, the region
        // and the country with commas.
        assertEquals("lat/lng: (48.0,2.0),1 Main St,null,Town,Region,Country", map.markers.get(0).spec.title);
        assertEquals(240f, map.markers.get(0).spec.icon.hue, 0);
        assertEquals(48.0, map.target.latitude, 0);
        assertEquals(15f, map.zoom, 0);
        assertEquals("Your location: 1 Main St", activity.locationText.getText().toString());

        // One second later a fix far away leaves the camera and the marker count unchanged, so
        // only the first fix is acted on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(lm).simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 10.0, 20.0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(48.0, map.target.latitude, 0);
        assertEquals(1, map.markers.size());
    }

    @Test
    public void searchBoxOpensMapsAppOrToasts() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        EarthMaps activity = start();
        // An empty box toasts and starts nothing.
        activity.searchButton.performClick();
        assertEquals("Please enter your search location", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The surrounding spaces are trimmed and the inner space is encoded as %20. The intent is
        // aimed at the maps app package, and the box is cleared after the search.
        activity.locationInput.setText(" Eiffel Tower ");
        activity.searchButton.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("http://maps.google.com/maps?daddr=Eiffel%20Tower", sent.getDataString());
        assertEquals("com.google.android.apps.maps", sent.getPackage());
        assertEquals("", activity.locationInput.getText().toString());
    }

    @Test
    public void permissionResultBuildsClientOrToasts() {
        EarthMaps activity = start();
        // With no grant, the screen asks with code 99 on start and leaves my-location off.
        assertEquals(99, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(!map(activity).myLocation);

        // A denied result toasts and builds no API client.
        activity.onRequestPermissionsResult(99, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("permission denied", ShadowToast.getTextOfLatestToast());
        assertNull(activity.googleApiClient);

        // The permission is granted in the shadow as well as in the result, so any permission
        // check the screen makes afterwards also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(99, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull(activity.googleApiClient);
        assertTrue(map(activity).myLocation);
    }

    @Test
    public void grantBeforeTheMapArrivesAndClosingBeforeAFix() {
        // Only create runs here, so the grant arrives before the map is ready. My-location is
        // still on once the rest of the lifecycle brings the map, which shows the grant was kept.
        ActivityController<EarthMaps> screen = Robolectric.buildActivity(EarthMaps.class, new Intent()).create();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        screen.get().onRequestPermissionsResult(99, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        screen.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(map(screen.get()).myLocation);

        LocationManager lm = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        // One listener is registered, and destroying the screen before any fix arrives removes it.
        assertEquals(1, shadowOf(lm).getLocationUpdateListeners().size());
        screen.destroy();
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }
}
