package client;

import android.content.Context;

import b3.h2_2;

/** Stand-in for the Mobile Ads request converter; the app sets no targeting, so a request goes on as it is. */
public final class AdRequestConverter {
    public static final AdRequestConverter instance = new AdRequestConverter();

    public h2_2 a(Context context, h2_2 request) {
        return request;
    }
}
