/*
 * Shows a loading screen and, 8000 ms after onCreate, moves on to StartScreen2 through the
 * interstitial ad helper. The delayed step does nothing while an app-open ad is showing. The
 * shouldNavigate flag lets the move to StartScreen2 happen only once per onCreate.
 */
package com.lansaria.location.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import app.ads.InterstitialAdHelper;

import com.lansaria.location.Const.AppOpenManager;
import com.lansaria.location.R;
import com.lansaria.location.StartScreen2;

    public class SpalshActivity extends Activity {

        /**
         * Static and set back to true on every onCreate; the delayed step clears it before
         * navigating so the move happens only once.
         */
        public static boolean shouldNavigate = true;

        public InterstitialAdHelper screenNavigator;
        /**
         * Static reference to the splash screen created most recently, assigned in onCreate.
         */
        public static SpalshActivity instance;

        @Override
        public void onBackPressed() {
            super.onBackPressed();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_loading);
            shouldNavigate = true;
            instance = this;

            screenNavigator = new InterstitialAdHelper(this);


            // The Handler is made in onCreate on the main thread, so the delayed step runs there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // When an app-open ad is showing, the step returns without navigating and is
                    // not rescheduled; shouldNavigate stays true.
                    if(AppOpenManager.isShowingAd){
                        return;
                    }
                    if (shouldNavigate) {
                        shouldNavigate = false;
                        screenNavigator.showAdThenStart(StartScreen2.class, true, false);
                    }
                }
            }, 8000);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

    }
