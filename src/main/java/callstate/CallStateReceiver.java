/*
 * Each broadcast passes through onReceive, which either stores an outgoing number or maps the
 * state extra to a TelephonyManager constant. onCallStateChanged then compares that state with the
 * previous one and fires one of the six abstract hooks. The static fields carry the previous
 * state, start time, direction and number from one broadcast to the next. Every subclass in the
 * process shares them.
 */
package callstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.Date;

/**
 * Follows the phone-state and outgoing-call broadcasts and turns the changes of state into calls
 * started, answered, ended and missed. A new receiver is made for every broadcast, so the state
 * between broadcasts is kept in static fields.
 */
public abstract class CallStateReceiver extends BroadcastReceiver {

    /**
     * Starts as idle, so an idle broadcast that arrives first counts as no change and fires
     * nothing.
     */
    private static int lastState = TelephonyManager.CALL_STATE_IDLE;
    private static Date callStartTime;
    private static boolean isIncoming;
    private static String savedNumber;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            // The outgoing-call broadcast only records the number. The off-hook broadcast that
            // follows reports it through onOutgoingCallStarted.
            savedNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            return;
        }
        String stateStr = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        // A missing or unrecognised state extra counts as idle.
        int state = TelephonyManager.CALL_STATE_IDLE;
        if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(stateStr)) {
            state = TelephonyManager.CALL_STATE_OFFHOOK;
        } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(stateStr)) {
            state = TelephonyManager.CALL_STATE_RINGING;
        }
        onCallStateChanged(context, state, number);
    }

    public void onCallStateChanged(Context context, int state, String number) {
        // A repeated broadcast of the same state returns here, so each hook fires once per change.
        if (lastState == state) {
            return;
        }
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                isIncoming = true;
                callStartTime = new Date();
                // The ringing number replaces any saved outgoing one, so the later answered, ended
                // or missed hook reports the caller.
                savedNumber = number;
                onIncomingCallStarted(context, number, callStartTime);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // Off-hook straight from idle is a call this phone made; after ringing it is the
                // answer to an incoming one.
                callStartTime = new Date();
                if (lastState != TelephonyManager.CALL_STATE_RINGING) {
                    isIncoming = false;
                    onOutgoingCallStarted(context, savedNumber, callStartTime);
                } else {
                    isIncoming = true;
                    onCallAnswered(context, savedNumber, callStartTime);
                }
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                // Idle straight after ringing means the call was never answered. Ringing, then
                // off-hook, then idle reaches the isIncoming branch and reports an ended incoming
                // call.
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    onMissedCall(context, savedNumber, callStartTime);
                } else if (isIncoming) {
                    onIncomingCallEnded(context, savedNumber, callStartTime, new Date());
                } else {
                    onOutgoingCallEnded(context, savedNumber, callStartTime, new Date());
                }
                break;
        }
        lastState = state;
    }

    public abstract void onIncomingCallStarted(Context ctx, String number, Date start);

    public abstract void onOutgoingCallStarted(Context ctx, String number, Date start);

    public abstract void onCallAnswered(Context ctx, String number, Date start);

    public abstract void onIncomingCallEnded(Context ctx, String number, Date start, Date end);

    public abstract void onOutgoingCallEnded(Context ctx, String number, Date start, Date end);

    public abstract void onMissedCall(Context ctx, String number, Date start);
}
