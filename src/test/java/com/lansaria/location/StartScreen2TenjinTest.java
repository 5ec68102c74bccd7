/*
 * Creates StartScreen2 twice and checks that the Tenjin SDK's open counter, read from the instance
 * returned for the same key, rises by exactly one on the second creation.
 */
package com.lansaria.location;

import static org.junit.Assert.assertEquals;

import com.tenjin.android.TenjinSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** StartScreen2 connects Tenjin each time it is created. */
@RunWith(RobolectricTestRunner.class)
public class StartScreen2TenjinTest {

    @Test
    public void createConnectsTenjin() {
        StartScreen2 screen = Robolectric.buildActivity(StartScreen2.class).setup().get();
        TenjinSDK tenjin = TenjinSDK.getInstance(screen, "YOUR_TENJIN_API_KEY");
        // The counter is read after the first screen is built, so only the second creation's open
        // is measured.
        int opens = tenjin.opens;
        Robolectric.buildActivity(StartScreen2.class).setup();
        assertEquals(opens + 1, tenjin.opens);
    }
}
