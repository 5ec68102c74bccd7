/*
 * Tests LocationInfoActivity with the geocoder shadowed. A simulated fix must fill latitude,
 * longitude, city, state and country, and later fixes must be ignored. The floating button must
 * restart the screen, and with no address known the coordinates must still appear with an empty
 * city. The second test also checks that destroying a screen removes its location listener.
 */
package com.lansaria.location.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import com.lansaria.location.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderAnswers.class)
public class LocationInfoActivityTest {
    @Test
    public void firstFixFillsFieldsOnceAndFabRestarts() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        GeocoderAnswers.answer(51.5, -0.1, "1 High St", "London", "England", "United Kingdom");
        Intent intent = new Intent(app, LocationInfoActivity.class);
        // The intent names the component explicitly, so the restart started by the button can be
        // compared against it.
        LocationInfoActivity activity = Robolectric.buildActivity(LocationInfoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportActionBar());

        LocationManager lm = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(EarthMapsTest.fix(LocationManager.NETWORK_PROVIDER, 51.5, -0.1));
        shadowOf(Looper.getMainLooper()).idle();
        // The coordinates are expected as plain double text, so 51.5 shows as "51.5" and -0.1 as
        // "-0.1".
        assertEquals("51.5", activity.latitudeText.getText().toString());
        assertEquals("-0.1", activity.longitudeText.getText().toString());
        assertEquals("London", activity.cityText.getText().toString());
        assertEquals("England", activity.stateText.getText().toString());
        assertEquals("United Kingdom", activity.countryText.getText().toString());

        // A second fix one second later leaves the fields at the first fix's values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(lm).simulateLocation(EarthMapsTest.fix(LocationManager.NETWORK_PROVIDER, 10.0, 20.0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("51.5", activity.latitudeText.getText().toString());

        // The button finishes this screen and starts a new one with the same component.
        activity.findViewById(R.id.fab).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(intent.getComponent(), shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void unknownPlaceStillShowsCoordinatesAndClosingStopsUpdates() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Clearing the static answer makes the geocoder return an empty list, whatever an earlier
        // test set.
        GeocoderAnswers.answer = null;
        ActivityController<LocationInfoActivity> screen = Robolectric.buildActivity(LocationInfoActivity.class, new Intent()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        LocationManager lm = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(EarthMapsTest.fix(LocationManager.NETWORK_PROVIDER, 30.0, -40.0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("30.0", screen.get().latitudeText.getText().toString());
        assertEquals("-40.0", screen.get().longitudeText.getText().toString());
        // With no address, the city stays empty while the coordinates are still filled.
        assertEquals("", screen.get().cityText.getText().toString());

        // The first screen already dropped its listener after its fix, so the single listener
        // counted belongs to this new screen, and destroy removes it.
        screen = Robolectric.buildActivity(LocationInfoActivity.class, new Intent()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(lm).getLocationUpdateListeners().size());
        screen.destroy();
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }
}
