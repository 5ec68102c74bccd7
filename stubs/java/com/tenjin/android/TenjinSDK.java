package com.tenjin.android;

import android.content.Context;

/**
 * Stand-in (Tenjin is not served): the attribution SDK, which counts the app opens it is told of.
 */
public class TenjinSDK {
    private static TenjinSDK instance;
    public int opens;

    /**
     * One instance for the app; the stand-in sends nowhere, so the context and key are not kept.
     */
    public static TenjinSDK getInstance(Context context, String apiKey) {
        if (instance == null) {
            instance = new TenjinSDK();
        }
        return instance;
    }

    /**
     * Reports one app open.
     */
    public void connect() {
        opens++;
    }
}
