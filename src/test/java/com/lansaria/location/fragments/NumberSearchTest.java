/*
 * Exercises the number search screen, which is built as an activity. It follows the flow of
 * entering a number, confirming the dialog, the lookup answered through LocationResponseListener,
 * NumberDetailActivity, then MapsActivity. Lookups go to NumberApiServer on port 443, with ha0.s
 * as the access key. Network answers arrive off the main thread, so await polls the looper in real
 * time. The last test calls the listener directly with raw response strings.
 */
package com.lansaria.location.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.sysinfo.LocationResponseListener;

import com.google.android.gms.internal.ads.ha0;
import com.lansaria.location.R;
import com.lansaria.location.activities.MapsActivity;
import com.yesterselga.countrypicker.CountryPicker;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ui.NumberDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class NumberSearchTest {

    /**
     * One second of looper time lets delayed startup posts run, such as the rewarded ad load the
     * lookup test checks.
     */
    private static SearchNumberFragment open() {
        SearchNumberFragment screen = Robolectric.buildActivity(SearchNumberFragment.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchNumberFragment.class)).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    /** Runs the main looper until the network answer has been delivered. */
    private static <T> T await(Supplier<T> result) throws InterruptedException {
        // At most 200 polls of 50 ms each, about 10 s of real time. It returns null on timeout, so
        // the assertion fails instead of hanging.
        for (int i = 0; i < 200; i++) {
            shadowOf(getMainLooper()).idle();
            T value = result.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Clicking search with a number is expected to show an AlertDialog; its positive button sends
     * the lookup.
     */
    private static void search(SearchNumberFragment screen, String number) {
        screen.numberInput.setText(number);
        screen.searchButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void emptyNumberIsRefusedAndSpinnerAndPickerSetTheCountry() {
        SearchNumberFragment screen = open();
        screen.searchButton.performClick();
        // An empty number sets a field error instead of opening the dialog.
        assertEquals("Number can't be empty", screen.numberInput.getError().toString());
        // The country starts as IN.
        assertEquals("IN", screen.countryCode);

        // Position 7 of the spinner list is expected to select DE.
        screen.countrySpinner.setSelection(7);
        shadowOf(getMainLooper()).idle();
        assertEquals("DE", screen.countryCode);

        // rel_country opens the picker fragment tagged COUNTRY_PICKER.
        screen.findViewById(R.id.rel_country).performClick();
        shadowOf(getMainLooper()).idle();
        CountryPicker picker = (CountryPicker) screen.getSupportFragmentManager().findFragmentByTag("COUNTRY_PICKER");
        ListView list = (ListView) picker.getView();
        // The picker's items are country names, so France's position is found by scanning.
        int france = 0;
        while (!"France".equals(list.getItemAtPosition(france))) {
            france++;
        }
        list.performItemClick(null, france, france);
        shadowOf(getMainLooper()).idle();
        assertEquals("FR", screen.countryCode);
        assertEquals("France", screen.countryNameView.getText().toString());
        assertNotNull(screen.countryFlagView.getDrawable());
        // Picking a country removes the picker.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("COUNTRY_PICKER"));
    }

    @Test
    public void lookupOpensDetailAndDetailOpensMap() throws Exception {
        // The non-empty key lets the server accept the request; the try block stops the server at
        // the end.
        ha0.s = "test-key";
        try (AutoCloseable server = numberapi.NumberApiServer.start(443)) {
            SearchNumberFragment screen = open();
            assertNotNull(screen.rewardedAd);
            // The spaced input comes back as 9876543210 in the detail.
            search(screen, "98765 43210");
            Intent detail = await(() -> shadowOf(screen).getNextStartedActivity());
            assertEquals(NumberDetailActivity.class.getName(), detail.getComponent().getClassName());

            // The detail is built from the captured intent, so its shown fields come only from
            // that intent's extras.
            NumberDetailActivity activity = Robolectric.buildActivity(NumberDetailActivity.class, detail).setup().get();
            assertEquals("true", ((TextView) activity.findViewById(R.id.tvValid)).getText().toString());
            assertEquals("9876543210", ((TextView) activity.findViewById(R.id.tvLocalFormat)).getText().toString());
            assertEquals("mobile", ((TextView) activity.findViewById(R.id.tVLineType)).getText().toString());
            assertEquals("India", ((TextView) activity.findViewById(R.id.tVCountryName)).getText().toString());
            assertEquals("India", ((TextView) activity.findViewById(R.id.tVlocation)).getText().toString());
            assertEquals("Airtel", ((TextView) activity.findViewById(R.id.tvcarrier)).getText().toString());
            // The detail also stores the location under locator in locationPref.
            assertEquals("India", activity.getSharedPreferences("locationPref", 0).getString("locator", null));

            // Delayed posts get one second before the click and five after it. Only then is the
            // map start looked for.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            activity.btnViewLoc.performClick();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
            Intent map = shadowOf(activity).getNextStartedActivity();
            assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
            // These are the extras MapsActivityTest feeds to MapsActivity.
            assertEquals("India", map.getStringExtra("location"));
            assertEquals("9876543210", map.getStringExtra("localformat"));
        }
    }

    @Test
    public void refusedRequestsAreReported() throws Exception {
        // With an empty key the server refuses, and its error message is shown unchanged as a
        // toast.
        ha0.s = "";
        SearchNumberFragment screen = open();
        try (AutoCloseable server = numberapi.NumberApiServer.start(443)) {
            search(screen, "9876543210");
            assertEquals("You have not supplied an API Access Key. [Required format: access_key=YOUR_ACCESS_KEY]",
                    await(ShadowToast::getTextOfLatestToast));
        }
        // The reset stops await from returning the previous toast.
        ShadowToast.reset();
        ha0.s = "test-key";
        // The server is closed by now, so the lookup fails on the connection and no detail is
        // started.
        search(screen, "9876543210");
        assertEquals("Search failed, check your connection and try again", await(ShadowToast::getTextOfLatestToast));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void responseListenerReadsInvalidAndUnreadableAnswers() {
        SearchNumberFragment screen = open();
        // The listener is fed raw strings, with no network.
        LocationResponseListener listener = new LocationResponseListener(screen);
        listener.onResponse("{\"valid\":false,\"number\":\"123\",\"local_format\":\"\",\"country_name\":\"\","
                + "\"location\":\"\",\"carrier\":\"\",\"line_type\":null}");
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals("false", detail.getStringExtra("valid"));
        // A JSON null line_type becomes an empty extra.
        assertEquals("", detail.getStringExtra("line_type"));
        assertEquals("", detail.getStringExtra("locator"));

        // A body that is not JSON gives a toast and starts nothing.
        listener.onResponse("<html>Bad Gateway</html>");
        assertEquals("Could not read the search result", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
