/*
 * Starts each screen of the app under Robolectric and checks where its buttons lead, which
 * permission requests and dialogs they raise, and what the system-info tabs show from faked
 * battery, memory and storage data. The static helpers are shared with other test classes. open
 * builds a fully set-up activity. next advances the main looper's clock so delayed navigation
 * runs, then pops the last started intent. waitUntil gives screens that work on their own threads
 * time to finish. Because next clears the started-activity queue, each call reports only what was
 * started since the previous one.
 */
package com.lansaria.location;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.sysinfo.BatteryFragment;

import com.google.android.material.tabs.TabLayout;
import com.lansaria.location.Const.MapButtonsActivity;
import com.lansaria.location.activities.*;
import com.lansaria.location.fragments.SearchNumberFragment;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import ui.NumberDetailActivity;

/** Splash, start, home, the tab screens and the small screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The cast fails the test if the id belongs to something other than a TextView.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * setup carries the activity through create, start, resume and visible, so its views and any
     * dialogs raised on creation exist on return.
     */
    static <T extends Activity> T open(Class<T> c, Intent in) {
        return Robolectric.buildActivity(c, in).setup().get();
    }

    /** Runs the main looper while the screens' own threads sleep, until done or 10 s pass. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Two hundred rounds of 50 ms give the 10 s limit. Sleeping lets background threads move
        // on, and idle then runs whatever they posted to the main looper.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Lets the ad helper wait (and show its ad), then names the screen started last. */
    static String next(Activity a, int seconds) {
        // Moving the clock forward by the given seconds fires posts delayed up to that long; with
        // 0 it only runs what is already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        Intent i = shadowOf(a).getNextStartedActivity();
        shadowOf(a).clearNextStartedActivities();
        // An intent with no component, such as a settings or share action, is reported by its
        // action; null means nothing was started.
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    @Test
    public void splashOpensStartScreenAfterItsWait() throws Exception {
        Activity splash = open(SplashScreen.class, null);
        // Right after creation nothing has been started, so the splash's move to the next screen
        // is delayed.
        assertNull(next(splash, 0));
        waitUntil(splash::isFinishing);
        assertEquals(StartScreen.class.getName(), next(splash, 0));
    }

    @Test
    public void startScreen2Buttons() throws Exception {
        StartScreen2 s = open(StartScreen2.class, null);
        s.findViewById(R.id.btnPrivacyPolicy).performClick();
        assertEquals("https://policy.example/privacy", shadowOf(s).getNextStartedActivity().getDataString());
        s.findViewById(R.id.btnRateUs).performClick();
        assertEquals("market://details?id=com.lansaria.location", shadowOf(s).getNextStartedActivity().getDataString());
        // With checkActivities on, a start for an intent that no activity resolves throws inside
        // the app. The second rate click therefore takes that path, and the test only needs it not
        // to crash. Checking is switched off again so later starts are not affected.
        shadowOf(s.getApplication()).checkActivities(true);
        s.findViewById(R.id.btnRateUs).performClick();
        shadowOf(s.getApplication()).checkActivities(false);

        // The progress dialog is up right after creation and closes by itself, and only after that
        // is tap-to-start clicked.
        assertTrue(s.progressDialog.isShowing());
        waitUntil(() -> !s.progressDialog.isShowing());
        assertFalse(s.progressDialog.isShowing());
        s.findViewById(R.id.btnTapToStart).performClick();
        assertEquals(MainActivity.class.getName(), next(s, 0));
        assertTrue(s.isFinishing());
    }

    @Test
    public void homeCardsAndLocationPermission() {
        MainActivity a = open(MainActivity.class, null);
        int[] cards = {R.id.card_num_locator, R.id.card_system_usage, R.id.card_device_info};
        Class<?>[] screens = {EarthMaps.class, SystemUsgeActivity.class, DeviceInformationActivity.class};
        for (int i = 0; i < cards.length; i++) {
            a.findViewById(cards[i]).performClick();
            // Three seconds covers the ad helper's wait before each card's screen is started.
            assertEquals(screens[i].getName(), next(a, 3));
        }
        // The layout's "Search Number" button calls CallDialog.
        ((ViewGroup) a.findViewById(R.id.card_device_info).getParent()).getChildAt(4).performClick();
        assertEquals(SearchNumberFragment.class.getName(), next(a, 3));

        a.findViewById(R.id.card_location_info).performClick();
        // The location card asks for fine location with request code 4; the system request then
        // shows up as a started intent with its action.
        assertEquals(4, shadowOf(a).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(a, 3));
        String[] fine = {"android.permission.ACCESS_FINE_LOCATION"};
        // A denial (-1) toasts and starts nothing, while a grant (0) opens LocationInfoActivity.
        a.onRequestPermissionsResult(4, fine, new int[]{-1});
        assertEquals("permission is needed.", ShadowToast.getTextOfLatestToast());
        assertNull(next(a, 3));
        a.onRequestPermissionsResult(4, fine, new int[]{0});
        assertEquals(LocationInfoActivity.class.getName(), next(a, 3));
    }

    @Test
    public void homeOverlayPanelAndBackDialog() {
        MainActivity a = open(MainActivity.class, null);
        a.findViewById(R.id.btn_enable).performClick();
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // The overlay settings screen is opened for result with code 131. A cancelled result
        // without overlay permission raises the Permission Needed alert, while an OK result once
        // overlays are allowed hides the panel.
        assertEquals(131, r.requestCode);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, r.intent.getAction());
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Permission Needed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, null);
        assertEquals(View.GONE, a.permissionLayout.getVisibility());

        // A fresh screen checks that the exit button hides the panel without any trip to settings.
        a = open(MainActivity.class, null);
        a.findViewById(R.id.btn_exit).performClick();
        assertEquals(View.GONE, a.permissionLayout.getVisibility());
        // Back shows an exit dialog. Cancel closes it and keeps the screen, while Exit finishes
        // the screen only after the looper runs.
        a.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btnCancel).performClick();
        assertFalse(d.isShowing() || a.isFinishing());
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void numberLocationMobileIdAndTakePermission() {
        Activity n = open(NumberLocationActivity.class, null);
        // The number locator card opens the search screen and finishes this one.
        n.findViewById(R.id.card_num_locator).performClick();
        assertEquals(SearchNumberFragment.class.getName(), next(n, 0));
        assertTrue(n.isFinishing());

        MobileIDActivity m = open(MobileIDActivity.class, null);
        assertTrue(m.progressDialog.isShowing());
        m.findViewById(R.id.btnSearchUser).performClick();
        // A search click while the progress dialog is still showing starts nothing.
        assertNull(next(m, 0));

        TakePermissionActivity t = open(TakePermissionActivity.class, new Intent().putExtra("locator", "Paris"));
        // Checking the switch shows a dialog whose Exit button leads to the write-settings screen.
        t.switchPermission.setChecked(true);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btnExit).performClick();
        assertFalse(d.isShowing());
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, next(t, 0));
        // Unchecking and checking again raises a new dialog; its Cancel closes the dialog and
        // unchecks the switch.
        t.switchPermission.setChecked(false);
        t.switchPermission.setChecked(true);
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btnCancel).performClick();
        assertFalse(d.isShowing() || t.switchPermission.isChecked());
    }

    @Test
    public void systemUsageTabsShowBatteryMemoryAndStorage() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // With 4 GiB total and 1 GiB free, the screen is expected to show 4 GB total, 1024 MB free
        // and 3 GB used.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        // With Robolectric's 4096-byte blocks, 300000000 blocks come to about 1144.4 GiB, shown as
        // 1,144GB. The 500000 free blocks come to about 1.9 GiB, shown as 1GB, so these sizes are
        // cut down, not rounded.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 300000000, 500000, 500000);
        Activity a = open(SystemUsgeActivity.class, null);
        shadowOf(getMainLooper()).idle();
        assertEquals("MEMORY & STORAGE", ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(1).getText());

        // Status 2 is charging, plugged 2 is USB and health 2 is good in the platform's battery
        // constants. Temperature is in tenths of a degree, so 312 gives 31.2°C.
        a.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57).putExtra("status", 2)
                .putExtra("plugged", 2).putExtra("health", 2).putExtra("temperature", 312)
                .putExtra("technology", "Li-ion").putExtra("voltage", 4200));
        shadowOf(getMainLooper()).idle();
        assertEquals("57%", text(a, R.id.tvBtrLevel));
        assertEquals("Charging : Yes.\nUSB Charging", text(a, R.id.tvBtrStatus));
        assertEquals("GOOD 31.2°C Li-ion 4200", text(a, R.id.tVBtrHealth) + " " + text(a, R.id.tVbtrTemp)
                + " " + text(a, R.id.tVBtyTech) + " " + text(a, R.id.tvBtryVoltage));
        assertEquals("4 GB 1024 MB 3 GB", text(a, R.id.tvTotalRam) + " " + text(a, R.id.tVFreeRam) + " " + text(a, R.id.tvUsedRam));
        assertEquals("1,144GB 1GB", text(a, R.id.tvINT_totalSpace) + " " + text(a, R.id.tvINT_FreeSpace));

        // A new view of the battery tab takes the place of the old one's receiver.
        FragmentManager fm = ((AppCompatActivity) a).getSupportFragmentManager();
        BatteryFragment battery = (BatteryFragment) fm.getFragments().stream()
                .filter(f -> f instanceof BatteryFragment).findFirst().get();
        // Detaching and attaching rebuilds the fragment's view. The single registration counted
        // afterwards means the old view's receiver did not stay registered next to the new one.
        fm.beginTransaction().detach(battery).commitNow();
        fm.beginTransaction().attach(battery).commitNow();
        assertEquals(1, shadowOf(a.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.broadcastReceiver == battery.batteryReceiver).count());
    }

    @Test
    public void loadingDialogsCloseWithTheirScreen() {
        Intent extras = new Intent().putExtra("locator", "India").putExtra("location", "Paris");
        // Each listed screen shows a loading dialog during setup, and destroying the screen must
        // dismiss it. The extras give a value to screens that read locator or location.
        for (Class<? extends Activity> c : Arrays.asList(MainActivity.class, NumberDetailActivity.class,
                MapButtonsActivity.class, LocationInfoActivity.class, EarthMaps.class, StartScreen2.class,
                NumberLocationActivity.class, MobileIDActivity.class)) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(c, extras).setup();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(c.getName(), loading.isShowing());
            screen.destroy();
            assertFalse(c.getName(), loading.isShowing());
        }
    }

    @Test
    public void deviceInformationTabsShowThisDevice() {
        Activity a = open(DeviceInformationActivity.class, null);
        shadowOf(getMainLooper()).idle();
        assertEquals("DEVICE INFO 2", ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(1).getText());
        // Both checks compare against the running device's Build values and processor count, so
        // they hold on any emulated SDK.
        assertTrue(text(a, R.id.tvDeviceInfo).contains("Model : " + Build.MODEL + "\nManufacturer : " + Build.MANUFACTURER));
        assertTrue(text(a, R.id.tvCpuInfo).startsWith("Cores : " + Runtime.getRuntime().availableProcessors() + "\nABIs : " + Build.SUPPORTED_ABIS[0]));
    }
}
