package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Stand-in for the Google Maps SDK's bitmap descriptor factory (`p` is the installed one). */
public class sd {
    public static final sd p = new sd();

    /** A default marker of the given hue. */
    public float c1(float hue) throws RemoteException {
        return hue;
    }
}
