package com.google.android.gms.internal.ads;

/**
 * Stand-in (Google Mobile Ads internals are not served): the holder the app keeps the number-API
 * key in. Remote config writes it; the number search reads it.
 */
public final class ha0 {
    public static String s = "";
}
