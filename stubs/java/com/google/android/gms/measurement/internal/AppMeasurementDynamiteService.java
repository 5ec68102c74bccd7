package com.google.android.gms.measurement.internal;

/** Stand-in for the app measurement service: holds the measurement host its tasks work through. */
public class AppMeasurementDynamiteService {
    public MeasurementHost p;
}
