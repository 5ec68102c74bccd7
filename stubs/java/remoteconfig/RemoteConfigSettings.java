package remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

/**
 * Stand-in for Firebase Remote Config's settings (not served).
 */
public class RemoteConfigSettings {
    /**
     * Unlike Firebase's settings, no fetch timeout is kept.
     */
    public final long minimumFetchInterval;

    public RemoteConfigSettings(Builder builder, Object unused) {
        minimumFetchInterval = builder.minimumFetchInterval;
    }

    public static class Builder {
        public long minimumFetchInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    }
}
