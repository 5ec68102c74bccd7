package com.google.android.gms.internal.ads;

import k4.a_2;
import markers.MarkerSpec;

/** Stand-in for the Google Maps SDK's map, over its delegate `a`, which keeps and shows what it is told. */
public class v60 {
    public final j4.b_2 a = new j4.b_2();

    public a_2 a(MarkerSpec spec) {
        j4.c_2 marker = new j4.c_2(a, spec);
        a.markers.add(marker);
        a.show();
        return new a_2(marker);
    }

    /** Animates the camera; here it moves at once. */
    public void b(u10 update) {
        d(update);
    }

    public ly c() {
        return new ly(a.ui);
    }

    public void d(u10 update) {
        if (update.a.first != null) {
            a.target = update.a.first;
        }
        if (update.a.second != null) {
            a.zoom = update.a.second;
        }
        a.show();
    }

    /** My-location layer on or off. */
    public void e(boolean enabled) {
        a.myLocation = enabled;
        a.show();
    }
}
