/*
 * Drives MapsActivity with location and localformat extras, with geocoder results set through
 * GeocoderAnswers. It then reads the recorded map state through EarthMapsTest.map. One test checks
 * the marker, the camera and the jump to search; the other checks a missing extra and places that
 * find nothing.
 */
package com.lansaria.location.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lansaria.location.fragments.SearchNumberFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderAnswers.class)
public class MapsActivityTest {
    @Test
    public void marksGeocodedPlaceWithLocalFormatAndGoesToSearch() {
        // Latitude 40.7, longitude -74.0, then place names for the geocoded address.
        GeocoderAnswers.answer(40.7, -74.0, "New York", "New York", "NY", "United States");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapsActivity.class)
                .putExtra("location", "New York").putExtra("localformat", "(212) 555-0100");
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
        // Idles so that map callbacks posted during setup have run.
        shadowOf(Looper.getMainLooper()).idle();
        j4.b_2 map = EarthMapsTest.map(activity);
        assertEquals(1, map.markers.size());
        // The marker is titled with the localformat extra, not the place name.
        assertEquals("(212) 555-0100", map.markers.get(0).spec.title);
        assertEquals(-74.0, map.markers.get(0).spec.position.longitude, 0);
        assertEquals(40.7, map.target.latitude, 0);
        assertEquals(8f, map.zoom, 0);

        // Called with a null view; it must start SearchNumberFragment, which runs as an activity,
        // and finish this one.
        activity.GoToMap(null);
        assertEquals(SearchNumberFragment.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingOrUnfoundLocationLeavesTheMapUnmarked() {
        // An intent without a location extra gives the toast.
        MapsActivity missing = Robolectric.buildActivity(MapsActivity.class, new Intent()).setup().get();
        assertEquals("Can't find locator", ShadowToast.getTextOfLatestToast());
        // Cleared so the geocoder finds nothing.
        GeocoderAnswers.answer = null;
        // The literal text "null" must leave the map unmarked just as an unknown place does.
        for (String place : new String[]{"Atlantis", "null"}) {
            Intent intent = new Intent().putExtra("location", place).putExtra("localformat", "0100");
            MapsActivity activity = Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(EarthMapsTest.map(activity).markers.isEmpty());
        }
    }
}
