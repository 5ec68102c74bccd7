package com.lansaria.location;

import static android.os.Looper.getMainLooper;
import static android.telephony.TelephonyManager.EXTRA_STATE_IDLE;
import static android.telephony.TelephonyManager.EXTRA_STATE_OFFHOOK;
import static android.telephony.TelephonyManager.EXTRA_STATE_RINGING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.lansaria.location.activities.NumberLocationActivity;
import com.lansaria.location.callReceiver.CallDialogActivity;
import com.lansaria.location.callReceiver.CallPermissionActivity;
import com.lansaria.location.fragments.SearchNumberFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** Jobs 18-20: call broadcasts open the after-call dialog; its buttons; the permission screen's toggle. */
@RunWith(RobolectricTestRunner.class)
public class CallWatchingTest {
    static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE};
    final Application app = ApplicationProvider.getApplicationContext();

    void state(String state, String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        shadowOf(getMainLooper()).idle();
    }

    /** The number the after-call dialog was opened with, or null when it was not opened. */
    String dialogNumber() {
        Intent i = shadowOf(app).getNextStartedActivity();
        if (i == null) {
            return null;
        }
        assertEquals(CallDialogActivity.class.getName(), i.getComponent().getClassName());
        return i.getStringExtra("num");
    }

    @Test
    public void callBroadcastsOpenTheDialogWhenPermitted() {
        state(EXTRA_STATE_OFFHOOK, null);
        state(EXTRA_STATE_IDLE, null);
        assertNull(dialogNumber());

        shadowOf(app).grantPermissions(PHONE);
        state(EXTRA_STATE_RINGING, "5550101");
        state(EXTRA_STATE_IDLE, null);
        assertEquals("5550101", dialogNumber());
        state(EXTRA_STATE_RINGING, "5550102");
        state(EXTRA_STATE_OFFHOOK, null);
        assertNull(dialogNumber());
        state(EXTRA_STATE_IDLE, null);
        assertEquals("", dialogNumber());
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "5550103"));
        state(EXTRA_STATE_OFFHOOK, null);
        state(EXTRA_STATE_IDLE, null);
        assertEquals("5550103", dialogNumber());
        assertNull(dialogNumber());
    }

    @Test
    public void permissionScreenToggleDecidesWhatTheReceiverDoes() {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(PHONE);
        CallPermissionActivity a = Robolectric.buildActivity(CallPermissionActivity.class).setup().get();
        a.toggleView.performClick();
        state(EXTRA_STATE_RINGING, "5550104");
        state(EXTRA_STATE_IDLE, null);
        assertNull(dialogNumber());
        a.toggleView.performClick();
        state(EXTRA_STATE_RINGING, "5550104");
        state(EXTRA_STATE_IDLE, null);
        assertEquals("5550104", dialogNumber());
    }

    @Test
    public void permissionScreenAsksOverlayThenPhoneState() {
        app.getSharedPreferences("privacylink", 0).edit().putBoolean("isprivacyview", false).commit();
        CallPermissionActivity a = Robolectric.buildActivity(CallPermissionActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.permissionLayout.getVisibility());
        a.findViewById(R.id.btn_enable).performClick();
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(120, r.requestCode);

        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, null);
        assertEquals(View.GONE, a.permissionLayout.getVisibility());
        assertEquals(View.VISIBLE, a.calldgLayout.getVisibility());
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
        a.onRequestPermissionsResult(1, PHONE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("permission is needed.", ShadowToast.getTextOfLatestToast());
        assertFalse(app.getSharedPreferences("privacylink", 0).getBoolean("isprivacyview", true));
        a.onRequestPermissionsResult(1, PHONE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(app.getSharedPreferences("privacylink", 0).getBoolean("isprivacyview", false));
    }

    @Test
    public void callDialogButtons() {
        Intent in = new Intent(app, CallDialogActivity.class).putExtra("num", "5550105");
        CallDialogActivity d = Robolectric.buildActivity(CallDialogActivity.class, in).setup().get();
        assertEquals("5550105", ((TextView) d.findViewById(R.id.username)).getText().toString());
        d.findViewById(R.id.ll_search).performClick();
        assertEquals(SearchNumberFragment.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        d.findViewById(R.id.ll_track).performClick();
        assertEquals(NumberLocationActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        d.findViewById(R.id.ll_sms).performClick();
        Intent sms = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        d.findViewById(R.id.ll_call).performClick();
        assertTrue(d.isFinishing());

        d = Robolectric.buildActivity(CallDialogActivity.class, in).setup().get();
        d.findViewById(R.id.btn_exit).performClick();
        assertTrue(d.isFinishing());
    }
}
