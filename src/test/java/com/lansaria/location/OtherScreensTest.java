package com.lansaria.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.lansaria.location.activities.MobileIDActivity;
import com.lansaria.location.activities.NumberLocationActivity;
import com.lansaria.location.activities.TakePermissionActivity;
import com.lansaria.location.fragments.SearchNumberFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 15-17: NumberLocationActivity's card, MobileIDActivity, TakePermissionActivity's dialog. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void numberLocationCardOpensSearch() {
        Activity a = Robolectric.buildActivity(NumberLocationActivity.class).setup().get();
        a.findViewById(R.id.card_num_locator).performClick();
        assertEquals(SearchNumberFragment.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void mobileIdOpensAndItsButtonDoesNothing() {
        MobileIDActivity a = Robolectric.buildActivity(MobileIDActivity.class).setup().get();
        assertTrue(a.progressDialog.isShowing());
        a.findViewById(R.id.btnSearchUser).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void takePermissionToggleDialog() {
        Intent in = new Intent().putExtra("locator", "Paris");
        TakePermissionActivity a = Robolectric.buildActivity(TakePermissionActivity.class, in).setup().get();
        a.nextButton.performClick();
        assertEquals(View.GONE, a.permissionLayout.getVisibility());
        assertEquals(View.VISIBLE, a.locationLayout.getVisibility());

        a.switchPermission.setChecked(true);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Permission needed", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        d.findViewById(R.id.btnExit).performClick();
        assertFalse(d.isShowing());
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:com.lansaria.location", settings.getDataString());

        a.switchPermission.setChecked(false);
        a.switchPermission.setChecked(true);
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btnCancel).performClick();
        assertFalse(d.isShowing());
        assertFalse(a.switchPermission.isChecked());
    }
}
