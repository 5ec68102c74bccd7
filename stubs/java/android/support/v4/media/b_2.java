package android.support.v4.media;

import adcore.LoadAdError;

/** Stand-in for the Mobile Ads full-screen content callback: c() dismissed, d() failed to show, e() shown. */
public abstract class b_2 {
    public void c() {}

    public void d(LoadAdError adError) {}

    public void e() {}
}
