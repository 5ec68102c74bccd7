package com.lansaria.location;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.lansaria.location.activities.DeviceInformationActivity;
import com.lansaria.location.activities.SystemUsgeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

/** Jobs 9 and 10: the system-usage and device-information tab screens. */
@RunWith(RobolectricTestRunner.class)
public class SystemInfoTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void systemUsageTabsShowBatteryMemoryAndStorage() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        ActivityManager am = ApplicationProvider.getApplicationContext().getSystemService(ActivityManager.class);
        shadowOf(am).setMemoryInfo(memory);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000000, 500000, 500000);

        Activity a = Robolectric.buildActivity(SystemUsgeActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        TabLayout tabs = a.findViewById(R.id.tabs);
        assertEquals("BATTERY", tabs.getTabAt(0).getText());
        assertEquals("MEMORY & STORAGE", tabs.getTabAt(1).getText());

        a.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 57)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200));
        shadowOf(getMainLooper()).idle();
        assertEquals("57%", text(a, R.id.tvBtrLevel));
        assertEquals("Charging : Yes.\nUSB Charging", text(a, R.id.tvBtrStatus));
        assertEquals("GOOD", text(a, R.id.tVBtrHealth));
        assertEquals("31.2°C", text(a, R.id.tVbtrTemp));
        assertEquals("Li-ion", text(a, R.id.tVBtyTech));
        assertEquals("4200", text(a, R.id.tvBtryVoltage));

        assertEquals("4 GB", text(a, R.id.tvTotalRam));
        assertEquals("1024 MB", text(a, R.id.tVFreeRam));
        assertEquals("3 GB", text(a, R.id.tvUsedRam));
        assertEquals("3,906MB", text(a, R.id.tvINT_totalSpace));
        assertEquals("1,953MB", text(a, R.id.tvINT_FreeSpace));
    }

    @Test
    public void deviceInformationTabsShowThisDevice() {
        Activity a = Robolectric.buildActivity(DeviceInformationActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        TabLayout tabs = a.findViewById(R.id.tabs);
        assertEquals("DEVICE INFO 1", tabs.getTabAt(0).getText());
        assertEquals("DEVICE INFO 2", tabs.getTabAt(1).getText());
        String device = text(a, R.id.tvDeviceInfo);
        assertTrue(device, device.contains("Model : " + Build.MODEL + "\n"));
        assertTrue(device, device.contains("SDK : " + Build.VERSION.SDK_INT + "\n"));
        String cpu = text(a, R.id.tvCpuInfo);
        assertTrue(cpu, cpu.startsWith("Cores : " + Runtime.getRuntime().availableProcessors() + "\nABIs : " + Build.SUPPORTED_ABIS[0]));
    }
}
