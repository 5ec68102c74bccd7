package client;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import b3.h2_2;

import com.google.android.gms.internal.ads.o20;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the Mobile Ads native ad loader builder: its loader hands a stand-in native ad to the listener on the main looper. */
public final class AdLoaderBuilder {
    public final String adUnitId;
    public o20 listener;

    public AdLoaderBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void addNativeAdListener(o20 listener) throws RemoteException {
        this.listener = listener;
    }

    public RemoteAdLoader build() throws RemoteException {
        final o20 target = listener;
        return new RemoteAdLoader() {
            @Override
            public void load(h2_2 request) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (target != null) target.a(new NativeAd("Stand-in ad", "Ad unit " + adUnitId, "Open"));
                    }
                });
            }
        };
    }
}
