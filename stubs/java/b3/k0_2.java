package b3;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zk;

import com.google.android.gms.ads.appopen.AppOpenAd;

/** Stand-in for the Mobile Ads app-open ad manager: k1() hands a new app-open ad to the listener on the main looper. */
public final class k0_2 {
    public i4_2 options;
    public zk listener;

    public void q3(i4_2 options) {
        this.options = options;
    }

    public void p3(zk listener) {
        this.listener = listener;
    }

    public void k1(h2_2 request) throws RemoteException {
        final zk target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.a(new AppOpenAd());
            }
        });
    }
}
