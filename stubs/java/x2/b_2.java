package x2;

import android.content.Context;
import android.os.RemoteException;

import b3.c4_2;
import b3.f_2;
import b3.i4_2;
import b3.k0_2;
import client.AdRequestConverter;
import client.ClientRegistry;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.rz;
import com.google.android.gms.internal.ads.y80;
import com.google.android.gms.internal.ads.zk;

/** Stand-in for the Mobile Ads app-open load as a task for the background executor. */
public final class b_2 implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequest request;
    public final int orientation;
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    public b_2(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAd.AppOpenAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.orientation = orientation;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            k0_2 adManager = (k0_2) new f_2(ClientRegistry.instance.apiBroker, context, c4_2.I(), adUnitId, new rz()).d(context, false);
            adManager.q3(new i4_2(orientation));
            adManager.p3(new zk(callback, adUnitId));
            adManager.k1(AdRequestConverter.instance.a(context, request.a));
        } catch (RemoteException e) {
            y80.i("#007 Could not call remote method.", e);
        }
    }
}
