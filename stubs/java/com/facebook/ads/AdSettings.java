package com.facebook.ads;

/**
 * Stand-in (Facebook Audience Network is not served): ad settings.
 */
public class AdSettings {
    /**
     * Test devices get test ads; every ad of this stand-in is one, so nothing needs marking.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
