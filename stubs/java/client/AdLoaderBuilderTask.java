package client;

import android.content.Context;

import com.google.android.gms.internal.ads.rz;

/** Stand-in for the Mobile Ads task that makes a native ad loader builder through the client API. */
public final class AdLoaderBuilderTask {
    public final ClientApiBroker apiBroker;
    public final String adUnitId;
    public final rz adapterCreator;

    public AdLoaderBuilderTask(ClientApiBroker apiBroker, Context context, String adUnitId, rz adapterCreator) {
        this.apiBroker = apiBroker;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public Object create(Context context, boolean remote) {
        return apiBroker.createAdLoaderBuilder(context, adUnitId, adapterCreator);
    }
}
