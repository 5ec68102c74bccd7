/*
 * Shows the number location screen with a native ad behind a loading dialog that closes itself. A
 * background thread sleeps 2000 ms and posts the dismissal through the handler made with the
 * activity, so the dialog closes on the main thread; onDestroy also closes it. Tapping the card
 * opens SearchNumberFragment and finishes this screen.
 */
package com.lansaria.location.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.ads.NativeAdLoader;

import com.lansaria.location.R;
import com.lansaria.location.fragments.SearchNumberFragment;

import androidx.appcompat.app.AppCompatActivity;

public class NumberLocationActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    /**
     * Created with the activity on the main thread, so the background thread's post runs there.
     */
    public Handler handler=new Handler();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_location);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new Thread(new Runnable() {
            public void run() {
                try {
                    // An interrupt only prints the trace, and the dismissal is still posted.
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

        // The ad loader receives this activity and starts while the loading dialog is still
        // showing.
        new NativeAdLoader().loadNativeAd(NumberLocationActivity.this);

        CardView cardView = findViewById(R.id.card_num_locator);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Starts SearchNumberFragment as an activity directly, without an ad, and finishes
                // this screen so Back does not come back to it.
                startActivity(new Intent(NumberLocationActivity.this,SearchNumberFragment.class));
                finish();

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
