/*
 * Closes the permission dialog and opens the system screen where this app can be granted
 * permission to modify system settings.
 */
package ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.lansaria.location.activities.TakePermissionActivity;

public class WriteSettingsClickListener implements View.OnClickListener {

    public final TakePermissionActivity activity;

    public WriteSettingsClickListener(TakePermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.permissionDialog.dismiss();

        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The package: URI points the settings screen at this app instead of a list of all apps.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
