package com.google.android.gms.location;

/** Stand-in for the Play services location request. */
public class LocationRequest {
    long interval;
    int priority;

    /** Sets the update interval in ms. */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /** Sets the fastest interval in ms; LocationManager has no such setting, so it is not kept. */
    public void setFastestInterval(long fastestInterval) {
    }

    /** Sets the priority: 100 high accuracy, 102 balanced power. */
    public void setPriority(int priority) {
        this.priority = priority;
    }
}
