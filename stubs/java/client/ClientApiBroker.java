package client;

import android.content.Context;

import b3.c4_2;
import b3.k0_2;

import com.google.android.gms.internal.ads.rz;

/** Stand-in for the Mobile Ads client API: makes the ad loader builders and ad managers the tasks ask for. */
public final class ClientApiBroker {
    public AdLoaderBuilder createAdLoaderBuilder(Context context, String adUnitId, rz adapterCreator) {
        return new AdLoaderBuilder(adUnitId);
    }

    public k0_2 createAdManager(Context context, c4_2 adSize, String adUnitId, rz adapterCreator) {
        return new k0_2();
    }
}
