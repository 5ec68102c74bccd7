package com.google.android.gms.maps.model;

import android.os.RemoteException;

/** Stand-in for the Google Maps SDK's unchecked wrapper of a RemoteException. */
public class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
