package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;

import config.ConfigCache;

/**
 * Stand-in for Firebase Remote Config's fetch handler (not served): fetched cache, stored settings
 * and the executor fetches run on.
 */
public class a_2 {
    /** Minimum fetch interval, in seconds, when none is stored: 12 hours. */
    public static final long j = 43200L;

    public final Executor c;
    public final ConfigCache f = new ConfigCache();
    public final Settings h;

    public a_2(Context context, Executor c) {
        this.c = c;
        h = new Settings(context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE));
    }

    /** The stored Remote Config settings. */
    public static class Settings {
        public final SharedPreferences a;

        Settings(SharedPreferences a) {
            this.a = a;
        }
    }
}
