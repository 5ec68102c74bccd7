/*
 * Shows the mobile ID screen with a banner ad behind a loading dialog. onCreate shows a dialog
 * that cannot be cancelled, and a background thread sleeps 2000 ms and then posts the dismissal
 * through the handler made with the activity, so the dismissal runs on the main thread. onDestroy
 * also dismisses the dialog, and the banner request starts while the dialog is still showing.
 */
package com.lansaria.location.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lansaria.location.R;

import androidx.appcompat.app.AppCompatActivity;

public class MobileIDActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    /**
     * Built when the activity is constructed on the main thread, so the runnable posted from the
     * sleeping thread runs on the main thread.
     */
    public Handler handler=new Handler();
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_id);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new Thread(new Runnable() {
            public void run() {
                try {
                    // An interrupt only prints the trace; the dismissal is still posted, just
                    // sooner than 2000 ms.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                handler.post(new Runnable() {
                    public void run() {
                        progressDialog.dismiss();
                    }
                });
            }
        }).start();

        // The banner must be in activity_mobile_id with id adView; a request built from a default
        // builder is loaded into it.
        adView = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        adView.loadAd(adRequest);
        findViewById(R.id.btnSearchUser).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    public void run() {
                    }
                });
            }
        });

    }

    @Override
    public void onDestroy() {
        // Closes the loading dialog with the screen, before its delayed dismissal comes.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
