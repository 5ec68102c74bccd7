package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads banner size (width and height in dp; anchoredAdaptive marks an anchored adaptive size). */
public final class AdSize {
    /** The standard 320x50 banner. */
    public static final AdSize BANNER = new AdSize(320, 50);
    /** The invalid size, for when no size can be computed. */
    public static final AdSize INVALID = new AdSize(0, 0);

    public final int width, height;
    public boolean anchoredAdaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
