/*
 * Robolectric tests of StartScreen. After idling, the native template and the banner must hold
 * text, and Tap start must open StartScreen2 and finish. The back key must open an exit dialog:
 * Cancel closes it, and Exit reaches FinishActivity only after the interstitial's dismissal.
 */
package app.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lansaria.location.FinishActivity;
import com.lansaria.location.R;
import com.lansaria.location.StartScreen;
import com.lansaria.location.StartScreen2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** StartScreen's banner and native ads, Tap-start and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenAdsTest {
    final ShadowLooper looper = shadowOf(getMainLooper());

    /**
     * The ad views are checked through their text, where empty means the ad was not filled in.
     */
    static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void adsFilledAndTapStartOpensStartScreen2() {
        StartScreen screen = Robolectric.buildActivity(StartScreen.class).setup().get();
        looper.idle();
        // Idling first lets the ad results posted during setup arrive before the views are read.
        assertFalse(text(screen.findViewById(R.id.my_template)).isEmpty());
        assertFalse(text(screen.findViewById(R.id.adView)).isEmpty());
        screen.tapStartButton.performClick();
        assertEquals(StartScreen2.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backOpensExitDialogWithNativeAdCancelClosesExitEndsTheApp() {
        StartScreen screen = Robolectric.buildActivity(StartScreen.class).setup().get();
        looper.idle();
        screen.onBackPressed();
        looper.idle();
        AlertDialog dialog = screen.exitDialog;
        assertTrue(dialog.isShowing());
        assertFalse(text(dialog.findViewById(R.id.my_template)).isEmpty());
        // Cancel closes only the dialog and leaves the screen open. After the second back press
        // the dialog is read through exitDialog again.
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        looper.idle();
        screen.exitDialog.findViewById(R.id.btnExit).performClick();
        // the helper's 2 s, then the interstitial, and only its dismissal leaves
        looper.idleFor(Duration.ofMillis(2100));
        assertNull(shadowOf(screen).getNextStartedActivity());
        looper.idleFor(Duration.ofSeconds(1));
        Intent exit = shadowOf(screen).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // FinishActivity calls finishAffinity in onCreate, so when it is built from the same
        // intent it is already finishing once setup returns.
        assertTrue(Robolectric.buildActivity(FinishActivity.class, exit).setup().get().isFinishing());
    }
}
