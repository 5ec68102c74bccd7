package com.google.android.gms.internal.ads;

/** Stand-in for the ads measurement bridge: q holds the measurement event sink. */
public final class ny {
    public Object q;
}
