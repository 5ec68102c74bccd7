/*
 * Drives a permission screen built on NumberDetailActivity: it loads a native ad, switches the
 * layout to show the location section, and shows a permission dialog each time the toggle is
 * switched on. The dialog reuses the back-pressed layout with new texts; its Ok button gets
 * WriteSettingsClickListener and its Cancel button gets DismissClickListener, both given this
 * activity. onResume makes the next button visible again every time the screen comes back.
 */
package com.lansaria.location.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;

import app.ads.NativeAdLoader;

import com.lansaria.location.R;

import ui.DismissClickListener;
import ui.NumberDetailActivity;
import ui.WriteSettingsClickListener;

public class TakePermissionActivity extends NumberDetailActivity {
        /**
         * Made visible in every onResume; a tap hides the permission section and shows the
         * location section.
         */
        public Button nextButton;
        public ToggleButton switchPermission;
        public RelativeLayout permissionLayout;
        public LinearLayout locationLayout;
        /**
         * Replaced each time the toggle is switched on, so it holds only the dialog built most
         * recently.
         */
        public AlertDialog permissionDialog;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // No layout is set in this class, so the ids below are looked up in whatever content
            // view super.onCreate leaves; that call must come first.
            super.onCreate(savedInstanceState);

            new NativeAdLoader().loadNativeAd(this);

            nextButton = findViewById(R.id.next_btn);
            permissionLayout = findViewById(R.id.rel_takepermission);
            locationLayout = findViewById(R.id.ll_showloc);
            switchPermission = findViewById(R.id.toggle_enable);

            // Starts in the same state that the next button sets: permission section hidden,
            // location section shown.
            permissionLayout.setVisibility(View.GONE);
            locationLayout.setVisibility(View.VISIBLE);

            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    permissionLayout.setVisibility(View.GONE);
                    locationLayout.setVisibility(View.VISIBLE);
                }
            });

            switchPermission.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Only switching the toggle on acts; switching it off does nothing. Each
                    // switch-on builds and shows a new dialog.
                    if (isChecked){
                        AlertDialog.Builder builder = new AlertDialog.Builder(TakePermissionActivity.this);
                        LayoutInflater factory = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        // Reuses the back-pressed layout and replaces its title, description and
                        // Exit button text with permission texts.
                        final View dialog_layout = factory.inflate(com.lansaria.location.R.layout.custom_back_pressed, null);
                        TextView tv_title = dialog_layout.findViewById(R.id.tv_title);
                        tv_title.setText("Permission needed");
                        TextView tv_description = dialog_layout.findViewById(R.id.tv_descp);
                        tv_description.setText("Please Allow Permission");
                        Button buttonexit = dialog_layout.findViewById(com.lansaria.location.R.id.btnExit);
                        buttonexit.setText("Ok");
                        Button buttonCancel = dialog_layout.findViewById(com.lansaria.location.R.id.btnCancel);
                        // Both listeners get this activity rather than the dialog, so they reach
                        // it through the activity.
                        buttonexit.setOnClickListener(new WriteSettingsClickListener(TakePermissionActivity.this));
                        buttonCancel.setOnClickListener(new DismissClickListener(TakePermissionActivity.this));
                        builder.setView(dialog_layout);
                        permissionDialog = builder.create();
                        permissionDialog.show();

                    }
                }
            });


        }

        @Override
        public void onResume() {
            super.onResume();
            nextButton.setVisibility(View.VISIBLE);
        }
    }
