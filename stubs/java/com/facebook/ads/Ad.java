package com.facebook.ads;

/**
 * Stand-in (Facebook Audience Network is not served): an ad the listener callbacks name.
 */
public interface Ad {
}
