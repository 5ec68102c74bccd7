package com.google.android.gms.measurement.internal;

import android.os.Parcel;

import com.google.android.gms.internal.measurement.u0_2;

/** Stand-in for the app measurement bundling task: writes the event into bytes for the receiver. */
public final class b5_2 implements Runnable {
    public final l5_2 client;
    public final u event;
    public final String appId;
    public final u0_2 receiver;

    public b5_2(l5_2 client, u event, String appId, u0_2 receiver) {
        this.client = client;
        this.event = event;
        this.appId = appId;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(appId);
        parcel.writeString(event.name);
        parcel.writeBundle(event.params);
        parcel.writeString(event.origin);
        parcel.writeLong(event.time);
        byte[] data = parcel.marshall();
        parcel.recycle();
        client.a.z().F(receiver, data);
    }
}
