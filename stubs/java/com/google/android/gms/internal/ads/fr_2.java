package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads format flags: whether a format's load may move to the background executor. */
public final class fr_2 {
    public static final np d = new np("gads:app_open_load_in_background", false);
    public static final np f = new np("gads:interstitial_load_in_background", false);
    public static final np i = new np("gads:rewarded_load_in_background", false);
}
