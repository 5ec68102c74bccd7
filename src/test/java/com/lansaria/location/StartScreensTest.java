package com.lansaria.location;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lansaria.location.activities.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 2 and 4: SplashScreen's wait leads to StartScreen; StartScreen2's buttons and dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    /** Runs the main looper while the screens' own threads sleep, until done or 10 s pass. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void splashOpensStartScreenAfterItsWait() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        waitUntil(splash::isFinishing);
        assertEquals(StartScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startScreen2Buttons() throws Exception {
        StartScreen2 screen = Robolectric.buildActivity(StartScreen2.class).setup().get();
        assertTrue(screen.progressDialog.isShowing());

        screen.findViewById(R.id.btnPrivacyPolicy).performClick();
        Intent privacy = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://policy.example/privacy", privacy.getDataString());

        screen.findViewById(R.id.btnRateUs).performClick();
        assertEquals("market://details?id=com.lansaria.location", shadowOf(screen).getNextStartedActivity().getDataString());
        // Nothing handles market:// here: the click is logged, not a crash.
        shadowOf(screen.getApplication()).checkActivities(true);
        screen.findViewById(R.id.btnRateUs).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        shadowOf(screen.getApplication()).checkActivities(false);

        waitUntil(() -> !screen.progressDialog.isShowing());
        assertFalse(screen.progressDialog.isShowing());

        screen.findViewById(R.id.btnTapToStart).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
