package b3;

import android.content.Context;

import client.ClientApiBroker;

import com.google.android.gms.internal.ads.rz;

/** Stand-in for the Mobile Ads task that makes an app-open ad manager through the client API. */
public final class f_2 {
    public final ClientApiBroker apiBroker;
    public final c4_2 adSize;
    public final String adUnitId;
    public final rz adapterCreator;

    public f_2(ClientApiBroker apiBroker, Context context, c4_2 adSize, String adUnitId, rz adapterCreator) {
        this.apiBroker = apiBroker;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public Object d(Context context, boolean remote) {
        return apiBroker.createAdManager(context, adSize, adUnitId, adapterCreator);
    }
}
