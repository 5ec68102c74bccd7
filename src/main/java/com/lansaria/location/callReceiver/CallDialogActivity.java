/*
 * Shows a post-call screen with a banner ad, the number from the "num" extra when it is non-empty,
 * and shortcut buttons. Exit and call both close the screen. Search and track open other
 * activities tagged with an "isfrom" extra. The SMS button opens a compose screen with no
 * recipient and an empty body.
 */
package com.lansaria.location.callReceiver;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lansaria.location.R;
import com.lansaria.location.activities.NumberLocationActivity;
import com.lansaria.location.fragments.SearchNumberFragment;

public class CallDialogActivity extends Activity {
    /**
     * Set from the "num" extra in onCreate, so it becomes null when the launching intent has no
     * such extra; reads must allow for null.
     */
    public String number = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calling_dialog);

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();

        AdView adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);

        Intent intent = getIntent();
        number = intent.getStringExtra("num");


        // A null or empty number leaves the layout's default text in place; CallingReceiver passes
        // an empty string after incoming calls, so those screens never show a number.
        if (number != null) {
            if (!number.equals("")) {
                TextView number_tv = findViewById(R.id.username);
                number_tv.setText("" + number);

            }
        }


        findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallDialogActivity.this.finish();
            }
        });

        findViewById(R.id.ll_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(CallDialogActivity.this, SearchNumberFragment.class);
                in.putExtra("isfrom", "dialog");
                startActivity(in);
            }
        });


        findViewById(R.id.ll_track).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(CallDialogActivity.this, NumberLocationActivity.class);
                in.putExtra("isfrom", "track");
                startActivity(in);
            }
        });

        findViewById(R.id.ll_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallDialogActivity.this.finish();

            }
        });

        findViewById(R.id.ll_sms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no address after "smsto:", the messaging app asks for the recipient, and
                // the empty "sms_body" extra starts the message blank.
                Uri uri = Uri.parse("smsto:");
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                intent.putExtra("sms_body", "");
                startActivity(intent);
            }
        });

    }


}
