/*
 * Keeps at most one app open ad loaded and shows it when the whole app comes back to the
 * foreground. The constructor registers the object in two ways. As an activity callback it keeps
 * currentActivity pointing at the latest started or resumed activity. As a process lifecycle
 * observer its ON_START event calls onStart. onStart shows the cached ad over currentActivity if
 * the ad is fresh, and otherwise calls fetchAd, whose load callback fills appOpenAd and loadTime
 * for the next foreground. isAdAvailable is the check both paths use to choose between showing and
 * loading.
 */
package com.lansaria.location.Const;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import b3.c4_2;
import b3.f_2;
import b3.h2_2;
import b3.i4_2;
import b3.k0_2;

import adcore.LoadAdError;
import adsclient.ClientSettings;
import app.ads.AppOpenDismissCallback;
import client.AdRequestConverter;
import client.ClientApiBroker;
import client.ClientRegistry;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.fr_2;
import com.google.android.gms.internal.ads.np;
import com.google.android.gms.internal.ads.q80;
import com.google.android.gms.internal.ads.rz;
import com.google.android.gms.internal.ads.up;
import com.google.android.gms.internal.ads.y80;
import com.google.android.gms.internal.ads.zk;
import com.lansaria.location.R;
import com.lansaria.location.activities.MyApplication;

import java.util.Date;
import java.util.Objects;

import x2.b_2;

/** Loads and shows app open ads. */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Static, so every instance reads the same flag; onStart shows nothing while it is true.
     */
    public static boolean isShowingAd = false;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Null until a load succeeds; together with loadTime it decides isAdAvailable.
     */
    public AppOpenAd appOpenAd = null;
    public final MyApplication myApplication;
    public Activity currentActivity;
    /**
     * Wall-clock milliseconds of the last successful load, 0 before any load.
     */
    public long loadTime = 0;

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        // The activity callbacks only track which activity is in front; without them onStart would
        // have no activity to show the ad over.
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner sends ON_START when the app as a whole reaches the foreground, not
        // once per activity, so the ad is offered on app return rather than on each screen change.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Starts an asynchronous load unless a fresh ad is already cached. The result arrives only
     * through loadCallback, so a caller cannot show anything right after this returns.
     */
    public void fetchAd() {
        if (isAdAvailable()) {
            Log.d("AppOpenManager","fetchAd isAdAvailable");
            return;
        }

       // The callback is kept in a field and also copied to a local below; both refer to the same
       // object that is handed to the loader.
       loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param adObject the loaded app open ad.
                     */
                    @Override
                    public void onAdLoaded(Object adObject) {
                        AppOpenAd ad = (AppOpenAd) adObject;
                        appOpenAd = ad;
                        // Stamped on arrival, so the 4 hour window in isAdAvailable counts from
                        // when the ad loaded, not from when it was requested.
                        loadTime = (new Date()).getTime();
                        Log.d("AppOpenManager","fetchAd onAppOpenAdLoaded");
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure appOpenAd keeps its old value; the next onStart that finds no
                        // usable ad calls fetchAd again.
                        Log.d("AppOpenManager","fetchAd onAppOpenAdFailedToLoad");
                    }
                };
        AdRequest request = new AdRequest(new AdRequest.Builder());
        Application context = myApplication;
        String adUnitId = context.getResources().getString(R.string.admob_appopen);
        AppOpenAd.AppOpenAdLoadCallback callback = loadCallback;
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        Preconditions.checkNotNull(request, "AdRequest cannot be null.");
        // Throws unless called on the main thread, so fetchAd must run on the UI thread, as it
        // does from onStart.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        up.c(context);
        // When both flags are set, the load is handed to the executor
        if ((Boolean) fr_2.d.e()) {
            np executorFlag = up.G7;
            if ((Boolean) ClientSettings.instance.flags.getValue(executorFlag)) {
                q80.b.execute(new b_2(context, adUnitId, request, 1, callback));
                return;
            }
        }
        h2_2 requestData = request.a;
        rz adapterCreator = new rz();
        AdRequestConverter requestConverter = AdRequestConverter.instance;
        // Any RemoteException while building the manager or sending the request is only logged
        // below, and no callback fires, so appOpenAd stays as it was.
        try {
            c4_2 adSize = c4_2.I();
            ClientApiBroker clientApi = ClientRegistry.instance.apiBroker;
            Objects.requireNonNull(clientApi);
            k0_2 adManager = (k0_2) new f_2(clientApi, context, adSize, adUnitId, adapterCreator).d(context, false);
            i4_2 orientation = new i4_2(1);
            // A null manager skips the request silently, and no callback is called in that case
            // either.
            if (adManager != null) {
                adManager.q3(orientation);
                adManager.p3(new zk(callback, adUnitId));
                // The request goes out last, after the load callback is attached, so the callback
                // is in place before any result can arrive.
                adManager.k1(requestConverter.a(context, requestData));
            }
        } catch (RemoteException e) {
            y80.i("#007 Could not call remote method.", e);
        }
    }



    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        // 4 * 3600 * 1000 = 14,400,000 ms, so an ad loaded at time T counts as available until T
        // plus 4 hours. An ad loaded 3 h 59 min ago is shown; one loaded 4 h ago is fetched again.
        // The product fits in an int.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < (4 * 3600 * 1000);
    }



    /**
     * Runs on each app foreground. If an ad is showing, or no fresh ad exists, it calls fetchAd.
     * If a fresh ad exists and the current activity's class name contains the checked text, it
     * neither shows nor fetches, and the ad stays cached.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenDismissCallback dismissCallback=new AppOpenDismissCallback(this);
            // currentActivity must be non-null here, as set by onActivityStarted or
            // onActivityResumed.
            if (!currentActivity.getLocalClassName().contains("SpalshActivity")) {
                // The content callback is attached before show, so this ad's full-screen events
                // reach the callback built with this manager.
                appOpenAd.setFullScreenContentCallback(dismissCallback);
                appOpenAd.show(currentActivity);
            }
        } else {
            Log.d("AppOpenManager", "Can not show ad." + "isShowingAd = " + isShowingAd);
            fetchAd();
        }
        Log.d("AppOpenManager","onStart");
    }


    /** ActivityLifecycleCallback methods. */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Set on both start and resume, so it follows the activity in front even when one resumes
        // without a fresh start.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }
    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}


    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the field, even one that was not the current one.
        currentActivity = null;
    }
}
