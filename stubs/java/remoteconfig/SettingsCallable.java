package remoteconfig;

import java.util.concurrent.Callable;

/**
 * Stand-in for Firebase Remote Config's settings step (not served): stores the settings.
 */
public class SettingsCallable implements Callable<Void> {
    private final RemoteConfig remoteConfig;
    private final RemoteConfigSettings settings;

    public SettingsCallable(RemoteConfig remoteConfig, RemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Unlike Firebase, only the interval is stored, not the timeout.
        remoteConfig.fetchHandler.settings.prefs.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).commit();
        return null;
    }
}
