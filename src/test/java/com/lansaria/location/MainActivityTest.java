package com.lansaria.location;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.lansaria.location.activities.DeviceInformationActivity;
import com.lansaria.location.activities.EarthMaps;
import com.lansaria.location.activities.LocationInfoActivity;
import com.lansaria.location.activities.MainActivity;
import com.lansaria.location.activities.SystemUsgeActivity;
import com.lansaria.location.fragments.SearchNumberFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** Job 5: the home screen's cards, permission flows, overlay panel and Back dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String[] FINE = {"android.permission.ACCESS_FINE_LOCATION"};

    /** Lets the ad helper wait and show its ad, then gives the screen it started last. */
    static String startedAfterAd(Activity a) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        String last = null;
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            last = i.getComponent() == null ? null : i.getComponent().getClassName();
        }
        return last;
    }

    @Test
    public void cardsOpenTheirScreens() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] cards = {R.id.card_num_locator, R.id.card_system_usage, R.id.card_device_info};
        Class<?>[] screens = {EarthMaps.class, SystemUsgeActivity.class, DeviceInformationActivity.class};
        for (int i = 0; i < cards.length; i++) {
            a.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), startedAfterAd(a));
        }
        // The "Search Number" button calls CallDialog from the layout.
        ((ViewGroup) a.findViewById(R.id.card_device_info).getParent()).getChildAt(4).performClick();
        assertEquals(SearchNumberFragment.class.getName(), startedAfterAd(a));

        // Location info without the fine-location grant asks first (code 4).
        a.findViewById(R.id.card_location_info).performClick();
        assertEquals(4, shadowOf(a).getLastRequestedPermission().requestCode);
        assertNull(startedAfterAd(a));
        a.onRequestPermissionsResult(4, FINE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("permission is needed.", ShadowToast.getTextOfLatestToast());
        assertNull(startedAfterAd(a));
        a.onRequestPermissionsResult(4, FINE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(LocationInfoActivity.class.getName(), startedAfterAd(a));
        shadowOf(a.getApplication()).grantPermissions(FINE);
        a.findViewById(R.id.card_location_info).performClick();
        assertEquals(LocationInfoActivity.class.getName(), startedAfterAd(a));
    }

    @Test
    public void overlayPanelEnableAndResult() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.btn_enable).performClick();
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(131, r.requestCode);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, r.intent.getAction());

        shadowOf(a).receiveResult(r.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Permission Needed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(View.VISIBLE, a.permissionLayout.getVisibility());

        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, null);
        assertEquals(View.GONE, a.permissionLayout.getVisibility());
    }

    @Test
    public void panelExitAndBackDialog() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.btn_exit).performClick();
        assertEquals(View.GONE, a.permissionLayout.getVisibility());
        assertFalse(a.isFinishing());

        a.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btnCancel).performClick();
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());

        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
