package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads mediation adapter creator; no mediation adapters are here. */
public final class rz {
}
