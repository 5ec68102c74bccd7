/*
 * Screen with privacy policy and rate buttons, a 4 second notice dialog and a button that moves on
 * to MainActivity. onCreate connects the TenjinSDK instance first, then wires the buttons, shows
 * the dialog and starts its timer. The dialog cannot be cancelled, so it closes after 4 seconds or
 * when the screen is destroyed.
 */
package com.lansaria.location;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.lansaria.location.activities.MainActivity;
import com.tenjin.android.TenjinSDK;

import androidx.appcompat.app.AppCompatActivity;

public class StartScreen2 extends AppCompatActivity {
    public ProgressDialog progressDialog;
    /**
     * Created with the activity on the main thread, so the posted dismiss runs on the UI thread.
     */
    public Handler handler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_screen2);

        TenjinSDK instance = TenjinSDK.getInstance(this, "YOUR_TENJIN_API_KEY");
        // connect is called on every onCreate, including recreation after a configuration change.
        instance.connect();

        Button btnPriPol = findViewById(R.id.btnPrivacyPolicy);

        btnPriPol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://policy.example/privacy");
                // ACTION_VIEW on an https URI lets the system pick an app to open the page.
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        });


        Button btn_rateus = findViewById(R.id.btnRateUs);
        btn_rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The market scheme needs a store app; startActivity throws when none can
                    // handle it, and the catch logs the error instead of crashing.
                    Intent selling = new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(selling);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("erro",e.getMessage());
                }
            }
        });


        // Initialize progress dialog
        progressDialog = new ProgressDialog(this);
        // Set progress dialog message
        progressDialog.setMessage("you are safe - privacy policy.");
        progressDialog.setIndeterminate(false);
        // Set progress dialog not cancelable
        progressDialog.setCancelable(false);
        // Not cancelable, so only the delayed post below or onDestroy closes it.
        progressDialog.show();

        // Dismiss the dialog after 4 seconds on a background thread
        new Thread(new Runnable() {
            public void run() {
                try {
                    // An interrupt cuts the wait short; the dismiss is still posted.
                    Thread.sleep(4000);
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


        Button buttonTapToStart = findViewById(R.id.btnTapToStart);
        buttonTapToStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartScreen2.this, MainActivity.class));
                // finish drops this screen, so back from MainActivity does not return here.
                StartScreen2.this.finish();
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
