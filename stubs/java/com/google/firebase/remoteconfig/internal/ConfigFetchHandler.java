package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;

import config.ConfigCache;

/**
 * Stand-in for Firebase Remote Config's fetch handler (not served): fetched cache, stored settings
 * and the executor fetches run on.
 */
public class ConfigFetchHandler {
    /** Minimum fetch interval, in seconds, when none is stored: 12 hours. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;

    public final Executor executor;
    public final ConfigCache fetchedCache = new ConfigCache();
    public final Settings settings;

    public ConfigFetchHandler(Context context, Executor executor) {
        this.executor = executor;
        settings = new Settings(context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE));
    }

    /** The stored Remote Config settings. */
    public static class Settings {
        public final SharedPreferences prefs;

        Settings(SharedPreferences prefs) {
            this.prefs = prefs;
        }
    }
}
