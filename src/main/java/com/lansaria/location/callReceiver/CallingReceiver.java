/*
 * Handles call-state events passed down by its CallStateReceiver parent. After an incoming,
 * outgoing or missed call it opens CallDialogActivity in a new task; the other events are only
 * logged. The "isprivacyview" flag in the "privacylink" preferences gates every launch.
 */
package com.lansaria.location.callReceiver;

import androidx.core.content.ContextCompat;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import callstate.CallStateReceiver;

import java.util.Date;

public class CallingReceiver extends CallStateReceiver {

    @Override
    public void onIncomingCallEnded(Context ctx, String number, Date start, Date end) {
        Log.i("iaminc"," onIncomingCallEnded  = "+number);

        // Both call-ended handlers return without showing anything when READ_PHONE_STATE is not
        // held; onMissedCall has no such check and launches on the flag alone.
        int contactState = ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE);
        if (contactState != PackageManager.PERMISSION_GRANTED) {
            Log.i("iaminr"," reeiver no permission call");
            return;
        }

        SharedPreferences sharedPref;

        sharedPref = ctx.getSharedPreferences("privacylink", Context.MODE_PRIVATE);
        // A missing key reads as true, so the dialog appears after calls until false is stored
        // under this key.
        boolean isprivacyview = sharedPref.getBoolean("isprivacyview", true);

        if (isprivacyview) {
            Intent in = new Intent(ctx, CallDialogActivity.class);
            // An empty string reaches CallDialogActivity here, which treats it like no number, so
            // the screen shows none after incoming calls.
            in.putExtra("num", "");
            // The receiver's context is not an activity, and starting an activity from a
            // non-activity context requires FLAG_ACTIVITY_NEW_TASK.
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(in);
        }
    }

    @Override
    public void onOutgoingCallEnded(Context ctx, String number, Date start, Date end) {
        Log.i("iaminc"," onOutgoingCallEnded "+number);

        int contactState = ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE);
        if (contactState != PackageManager.PERMISSION_GRANTED) {
            Log.i("iaminr"," reeiver no permission call");
            return;
        }

        SharedPreferences sharedPref;

        sharedPref = ctx.getSharedPreferences("privacylink", Context.MODE_PRIVATE);
        boolean isprivacyview = sharedPref.getBoolean("isprivacyview", true);
        if (isprivacyview) {
            Intent in = new Intent(ctx, CallDialogActivity.class);
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Forwards the number the parent class reports; a null or empty value makes the dialog
            // show none.
            in.putExtra("num", number);
            ctx.startActivity(in);
        }
    }

    @Override
    public void onMissedCall(Context ctx, String number, Date start) {
        Log.i("iaminc"," onMissedCall = "+number);

        SharedPreferences sharedPref;

        sharedPref = ctx.getSharedPreferences("privacylink", Context.MODE_PRIVATE);
        boolean isprivacyview = sharedPref.getBoolean("isprivacyview", true);

        if (isprivacyview) {
            Intent in = new Intent(ctx, CallDialogActivity.class);
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            in.putExtra("num", number);
            ctx.startActivity(in);

        }
    }

    @Override
    public void onCallAnswered(Context context, String s, Date date) {
        Log.i("iaminc", " onCallAnswered ");
    }

    @Override
    public void onIncomingCallStarted(Context ctx, String number, Date start) {
        Log.i("iaminc"," onIncomingCallStarted  = "+number);

    }

    @Override
    public void onOutgoingCallStarted(Context context, String s, Date date) {
        Log.i("iaminc", " onOutgoingCallStarted ");
    }

}
