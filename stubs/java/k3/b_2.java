package k3;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.g60;

import callbacks.BaseLoadCallback;

/** Stand-in for the Mobile Ads rewarded load as a task for the background executor. */
public final class b_2 implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequest adRequest;
    public final BaseLoadCallback loadCallback;

    public b_2(Context context, String adUnitId, AdRequest adRequest, BaseLoadCallback loadCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.loadCallback = loadCallback;
    }

    @Override
    public void run() {
        new g60(context, adUnitId).c(adRequest.a, loadCallback);
    }
}
