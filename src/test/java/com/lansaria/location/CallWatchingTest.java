/*
 * Drives the call-watching feature under Robolectric. Phone-state broadcasts are sent one at a
 * time, and the activity started in response is checked to be the after-call dialog carrying the
 * expected number. One test walks the permission screen: the overlay settings request (code 120),
 * then the phone-state request (code 1) with its denial and grant, then the toggle. Another opens
 * the dialog directly and clicks each button. The call and dialogNumber helpers share the
 * application's started-activity queue, and each dialogNumber call consumes one started intent.
 */
package com.lansaria.location;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.lansaria.location.callReceiver.CallDialogActivity;
import com.lansaria.location.callReceiver.CallPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** Call broadcasts open the after-call dialog; its buttons; the permission screen. */
@RunWith(RobolectricTestRunner.class)
public class CallWatchingTest {
    /**
     * Before this permission is granted, the first test shows that no call sequence starts the
     * dialog.
     */
    static final String[] PHONE = {"android.permission.READ_PHONE_STATE"};
    final Application app = RuntimeEnvironment.getApplication();

    void call(String... states) {
        for (String s : states) {
            // Each state goes out in its own broadcast with the same incoming number, so a pair
            // such as RINGING then IDLE reaches the receiver as two separate transitions.
            app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                    .putExtra(TelephonyManager.EXTRA_STATE, s).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5550101"));
            // Draining the looper after every broadcast lets the receiver handle one state before
            // the next arrives, which keeps the order of states meaningful.
            shadowOf(getMainLooper()).idle();
        }
    }

    /** The number the after-call dialog was opened with, or null when it was not opened. */
    String dialogNumber() {
        Intent i = shadowOf(app).getNextStartedActivity();
        // Any started activity other than the dialog fails here rather than being silently
        // consumed.
        assertTrue(i == null || i.getComponent().getClassName().equals(CallDialogActivity.class.getName()));
        return i == null ? null : i.getStringExtra("num");
    }

    @Test
    public void callBroadcastsOpenTheDialogWhenPermitted() {
        // Without the phone permission, an OFFHOOK then IDLE sequence starts nothing.
        call("OFFHOOK", "IDLE");
        assertNull(dialogNumber());
        shadowOf(app).grantPermissions(PHONE);
        call("RINGING", "IDLE");
        assertEquals("5550101", dialogNumber());
        // An answered incoming call starts nothing when it is picked up; the dialog appears only
        // at the following IDLE, and there it carries an empty number.
        call("RINGING", "OFFHOOK");
        assertNull(dialogNumber());
        call("IDLE");
        assertEquals("", dialogNumber());
        // The outgoing-call broadcast supplies the number, and the dialog shown at the end of that
        // call uses it; the second null shows each call end starts a single dialog.
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "5550103"));
        call("OFFHOOK", "IDLE");
        assertEquals("5550103", dialogNumber());
        assertNull(dialogNumber());
    }

    @Test
    public void permissionScreenFlowAndToggle() {
        app.getSharedPreferences("privacylink", 0).edit().putBoolean("isprivacyview", false).commit();
        CallPermissionActivity a = Robolectric.buildActivity(CallPermissionActivity.class).setup().get();
        a.findViewById(R.id.btn_enable).performClick();
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(120, r.requestCode);
        // Overlay drawing is allowed before the settings result comes back, so the screen moves on
        // to ask for the phone permission.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, null);
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
        // Clearing the queue keeps earlier starts from being read as dialogs by the call checks
        // below.
        shadowOf(app).clearNextStartedActivities();
        // A result of -1 is a denial, which toasts, and the next call opens nothing. The later 0
        // result is a grant, which alone is enough for calls to open the dialog, with no grant
        // through the shadow.
        a.onRequestPermissionsResult(1, PHONE, new int[]{-1});
        assertEquals("permission is needed.", ShadowToast.getTextOfLatestToast());

        call("RINGING", "IDLE");
        assertNull(dialogNumber());
        a.onRequestPermissionsResult(1, PHONE, new int[]{0});
        call("RINGING", "IDLE");
        assertEquals("5550101", dialogNumber());
        // After the toggle is clicked, calls no longer open the dialog.
        a.toggleView.performClick();
        call("RINGING", "IDLE");
        assertNull(dialogNumber());
    }

    @Test
    public void callDialogButtons() {
        Intent in = new Intent(app, CallDialogActivity.class).putExtra("num", "5550105");
        CallDialogActivity d = Robolectric.buildActivity(CallDialogActivity.class, in).setup().get();
        assertEquals("5550105", ((TextView) d.findViewById(R.id.username)).getText().toString());
        // These are parallel arrays. The SMS button starts an intent with no component, so next
        // reports its action; the other two report class names with the package prefix removed.
        int[] buttons = {R.id.ll_search, R.id.ll_track, R.id.ll_sms};
        String[] opened = {"fragments.SearchNumberFragment", "activities.NumberLocationActivity", Intent.ACTION_SENDTO};
        for (int i = 0; i < buttons.length; i++) {
            d.findViewById(buttons[i]).performClick();
            assertEquals(opened[i], ScreensTest.next(d, 0).replace("com.lansaria.location.", ""));
        }
        // The first dialog is finishing after the call button, so a fresh one is built to test the
        // exit button.
        d.findViewById(R.id.ll_call).performClick();
        assertTrue(d.isFinishing());
        d = Robolectric.buildActivity(CallDialogActivity.class, in).setup().get();
        d.findViewById(R.id.btn_exit).performClick();
        assertTrue(d.isFinishing());
    }
}
