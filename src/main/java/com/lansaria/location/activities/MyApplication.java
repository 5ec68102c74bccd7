package com.lansaria.location.activities;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.lansaria.location.Const.AppOpenManager;

import firebase.AppRegistry;

/**
 * The app's Application: starts the ad SDK and the Firebase registry, then app-open ads.
 */
public class MyApplication extends Application {
    public static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this);
        AppRegistry.initializeApp(this);
        appOpenManager = new AppOpenManager(this);
    }
}
