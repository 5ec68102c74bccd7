/*
 * Handles completion of a remote-config fetch-and-activate task and stores the resolved
 * numverify_key string in the static ha0.s. On success it reads the key from the activated config.
 * If the key is present, each registered listener is queued on the helper's executor with the key
 * and the activated snapshot. If it is absent, the value falls back to the defaults, and then to
 * an empty string with a warning. A failed task changes nothing and only logs Fetch failed.
 */
package ui;

import android.util.Log;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.internal.ads.ha0;
import com.lansaria.location.activities.MainActivity;

import org.json.JSONException;

import config.ConfigSnapshot;
import remoteconfig.ParameterHandler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class RemoteConfigListener implements OnCompleteListener<Boolean> {

    public final MainActivity activity;

    public RemoteConfigListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {

        String message = "Fetch failed";
        if (task.isSuccessful()) {

            ParameterHandler remoteConfigHelper = activity.remoteConfig.parameterHandler;
            // getConfig may return null; a null snapshot, a missing key or a JSONException all
            // leave str null.
            ConfigSnapshot activatedConfig = ParameterHandler.getConfig(remoteConfigHelper.activatedCache);
            String str = null;
            if (activatedConfig != null) {
                try {
                    str = activatedConfig.entries.getString("numverify_key");
                } catch (JSONException e) {
                    // value stays null
                }
            }
            if (str != null) {
                // The activated snapshot is read again here to hand to the listeners.
                ConfigSnapshot config = ParameterHandler.getConfig(remoteConfigHelper.activatedCache);

                if (config != null) {

                    // The list stays locked while each callback is queued, so queuing sees a
                    // stable list. The callbacks run later on the executor, outside the lock.
                    synchronized (remoteConfigHelper.listeners) {

                        for (BiConsumer biConsumer : remoteConfigHelper.listeners)
                            remoteConfigHelper.executor.execute(() -> biConsumer.accept("numverify_key", config));
                    }
                }
            } else {

                ConfigSnapshot defaultConfig = ParameterHandler.getConfig(remoteConfigHelper.defaultsCache);
                if (defaultConfig != null) {
                    try {
                        str = defaultConfig.entries.getString("numverify_key");
                    } catch (JSONException e) {
                        // value stays null
                    }
                }
                if (str == null) {
                    Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "String", "numverify_key"));
                    // Falls back to an empty string, so a successful completion never stores null.
                    str = "";
                }
            }
            // Set on every successful completion: to the activated value, the default or an empty
            // string.
            ha0.s = str;

            // getResult is read only inside the success branch, where the task has a result.
            Log.d("RemoteConfigTesting", "Config params updated: " + task.getResult().booleanValue());
            message = "Fetch and activate succeeded";
        }

        Log.d("RemoteConfigTesting", message);
    }
}
