package callstate;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the after-call dialog is on, kept where CallingReceiver reads it ("isprivacyview" in
 * the "privacylink" preferences; never written counts as on).
 */
public class CallDialogPreferences {

    public final SharedPreferences prefs;

    public CallDialogPreferences(Context context) {
        prefs = context.getSharedPreferences("privacylink", Context.MODE_PRIVATE);
    }

    public boolean isCallDialogEnabled() {
        return prefs.getBoolean("isprivacyview", true);
    }

    public void setCallDialogEnabled(boolean enabled) {
        prefs.edit().putBoolean("isprivacyview", enabled).apply();
    }
}
