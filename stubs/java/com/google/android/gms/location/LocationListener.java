package com.google.android.gms.location;

/** Stand-in for the Play services location listener: fixes come straight from the platform's LocationManager. */
public interface LocationListener extends android.location.LocationListener {
}
