package com.google.android.gms.internal.ads;

import x2.a_2;

/** Stand-in for the Mobile Ads app-open load listener: passes the loaded ad to the app's callback. */
public final class zk {
    public final a_2.a_3 callback;

    public zk(a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
    }

    public void a(a_2 ad) {
        callback.e(ad);
    }
}
