package remoteconfig;

import android.content.Context;

/**
 * Stand-in for Firebase Remote Config's component (not served): hands out the app's one RemoteConfig.
 */
public class RemoteConfigProvider {
    private final Context context;
    private RemoteConfig config;

    public RemoteConfigProvider(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfig getDefault() {
        if (config == null) {
            config = new RemoteConfig(context);
        }
        return config;
    }
}
