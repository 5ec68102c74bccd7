/*
 * A Robolectric shadow for Geocoder. Every lookup, by position or by name, returns a list holding
 * the single Address set by answer, or an empty list when none is set. The address lives in a
 * static field, so all Geocoder instances share it, and it stays from one test to the next until
 * it is reassigned.
 */
package com.lansaria.location.activities;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The device's geocoder as the tests set it: every Geocoder answers with the one address set, or none. */
@Implements(Geocoder.class)
public class GeocoderAnswers {
    /**
     * A null value makes every lookup return an empty list; tests may assign null directly to get
     * that.
     */
    static Address answer;

    static void answer(double lat, double lng, String line, String city, String state, String country) {
        answer = new Address(Locale.US);
        answer.setLatitude(lat);
        answer.setLongitude(lng);
        answer.setAddressLine(0, line);
        answer.setLocality(city);
        answer.setAdminArea(state);
        answer.setCountryName(country);
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int max) {
        List<Address> list = new ArrayList<>();
        if (answer != null) list.add(answer);
        return list;
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int max) {
        // Name lookups delegate to the position lookup, so the name is ignored as well.
        return getFromLocation(0, 0, max);
    }
}
