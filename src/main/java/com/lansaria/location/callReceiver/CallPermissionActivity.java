/*
 * Leads the user through two grants, drawing over other apps and reading phone state, and then
 * lets them switch the post-call dialog on or off, storing the choice in CallDialogPreferences.
 * The overlay grant is checked first: without it only the permission panel shows, and its button
 * opens the system settings screen, whose result returns through onActivityResult under code 120.
 * Once overlay is allowed, phone state is requested at runtime, and a grant turns the dialog on.
 */
package com.lansaria.location.callReceiver;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import callstate.CallDialogPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lansaria.location.R;

import androidx.appcompat.app.AppCompatActivity;

public class CallPermissionActivity extends AppCompatActivity {
    /**
     * Used for every runtime request of PERMISSIONS; the overlay settings screen uses the separate
     * literal 120.
     */
    public int PERMISSION_REQUEST_CODE = 1;
    public ImageView toggleView;
    /**
     * Only READ_PHONE_STATE is listed; hasPermissions and every runtime request use this array, so
     * an entry added here is required everywhere.
     */
    public String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
    };
    public CallDialogPreferences permissionStore;
    public RelativeLayout calldgLayout;
    public RelativeLayout permissionLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calling_permission);
        permissionStore = new CallDialogPreferences(this);

        calldgLayout = findViewById(R.id.rel_calldg);
        permissionLayout = findViewById(R.id.rel_permission);

        toggleView = findViewById(R.id.iv_calldg);

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();

        AdView adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);

        int phoneState = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE);
        // Overlay comes first: phone state is requested only once drawing over other apps is
        // allowed, so a user without overlay sees just the permission panel.
        if (!Settings.canDrawOverlays(this)) {
            permissionLayout.setVisibility(View.VISIBLE);
            calldgLayout.setVisibility(View.GONE);

        } else {
            permissionLayout.setVisibility(View.GONE);
            calldgLayout.setVisibility(View.VISIBLE);
            if (hasPermissions(this, PERMISSIONS)) {
                calldgLayout.setVisibility(View.VISIBLE);
                if (permissionStore.isCallDialogEnabled()) {
                    toggleView.setBackgroundResource(R.drawable.toggle_on);
                } else {
                    toggleView.setBackgroundResource(R.drawable.toggle_off);
                }
            } else {
                // Until phone state is granted, the toggle keeps its layout background;
                // onRequestPermissionsResult sets it to on after a grant.
                ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
            }
        }


        findViewById(R.id.btn_enable).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestOverlayPermission();
            }
        });

        findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallPermissionActivity.this.finish();
            }
        });

        toggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("iamingf", " CLick = ");

                // Turning off needs no check. Turning on writes true only when READ_PHONE_STATE is
                // already held; otherwise it requests it and leaves the stored flag to the
                // permission callback.
                if (permissionStore.isCallDialogEnabled()) {
                    permissionStore.setCallDialogEnabled(false);
                    toggleView.setBackgroundResource(R.drawable.toggle_off);
                } else {
                    if (hasPermissions(CallPermissionActivity.this, PERMISSIONS)) {
                        permissionStore.setCallDialogEnabled(true);
                        toggleView.setBackgroundResource(R.drawable.toggle_on);
                    } else {
                        ActivityCompat.requestPermissions(CallPermissionActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
                    }
                }
            }
        });
    }

    /**
     * Returns false at the first permission not granted. A null context, a null array or an empty
     * array skips the loop and returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("imaind", "onActivityResult: callback outside");
        // 120 matches the code sent with the overlay settings intent. The result code is not read;
        // canDrawOverlays checks the grant again directly.
        if (requestCode == 120) {
            if (Settings.canDrawOverlays(this)) {
                // You have permission
                permissionLayout.setVisibility(View.GONE);
                calldgLayout.setVisibility(View.VISIBLE);

                if (hasPermissions(this, PERMISSIONS)) {
                    calldgLayout.setVisibility(View.VISIBLE);
                    if (permissionStore.isCallDialogEnabled()) {
                        toggleView.setBackgroundResource(R.drawable.toggle_on);
                    } else {
                        toggleView.setBackgroundResource(R.drawable.toggle_off);
                    }
                } else {
                    ActivityCompat.requestPermissions(CallPermissionActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
                }
            } else {
                // Permission was not granted
                new AlertDialog.Builder(this)
                        .setTitle("Permission Needed")
                        .setMessage("This permission is needed to perform the functionality !")
                        .setCancelable(false)
                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                CallPermissionActivity.this.finish();
                            }
                        })
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Ok reopens settings, whose result arrives here again, so the
                                // dialog repeats until the user grants overlay; since it cannot be
                                // cancelled, "cancel" is the only other way out and closes this
                                // activity.
                                requestOverlayPermission();
                            }
                        }).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (PERMISSION_REQUEST_CODE == 1) {
            // Only the first result is read, matching the single entry in PERMISSIONS; an empty
            // array, as when the request is interrupted, counts as a refusal and shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A grant both stores true and shows the on drawable, so granting from the toggle
                // or from the first request leaves the dialog enabled.
                permissionStore.setCallDialogEnabled(true);

                toggleView.setBackgroundResource(R.drawable.toggle_on);

            } else {
                Toast.makeText(this, "permission is needed.", Toast.LENGTH_SHORT).show();
            }
        }
    }


    public void requestOverlayPermission() {
        // When overlay is already allowed, no settings screen opens and the panels switch at once;
        // the toggle drawable is not redrawn on this path.
        if (!Settings.canDrawOverlays(this)) {
            Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(myIntent, 120);

        } else {
            permissionLayout.setVisibility(View.GONE);
            calldgLayout.setVisibility(View.VISIBLE);
        }
    }
}
