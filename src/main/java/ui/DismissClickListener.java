/*
 * Cancels the permission prompt: it unchecks the activity's permission switch and then dismisses
 * its dialog, both reached through public fields of TakePermissionActivity.
 */
package ui;

import android.view.View;

import com.lansaria.location.activities.TakePermissionActivity;

public class DismissClickListener implements View.OnClickListener {

    public final TakePermissionActivity activity;

    public DismissClickListener(TakePermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.switchPermission.setChecked(false);
        activity.permissionDialog.dismiss();
    }
}
