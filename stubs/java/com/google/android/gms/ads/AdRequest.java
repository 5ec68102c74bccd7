package com.google.android.gms.ads;

import b3.h2_2;

/** Stand-in for the Mobile Ads request: the app sets no targeting, so it only carries its data holder. */
public class AdRequest {
    public final h2_2 a = new h2_2();

    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
