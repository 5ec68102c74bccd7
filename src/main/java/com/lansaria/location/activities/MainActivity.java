/*
 * Runs the home screen: a grid of cards that open other screens through an interstitial ad helper,
 * an exit dialog on Back, a banner asking for the overlay permission, and the remote config setup.
 * onCreate shows a blocking loading dialog, which a background thread closes after 2000 ms through
 * the main-thread handler, then wires the cards and starts loading, fetching and activating remote
 * config values. The location card asks for fine location first, and onRequestPermissionsResult
 * finishes that path. The overlay path goes from requestOverlayPermission to the system settings
 * screen, then to onActivityResult, which either hides the banner or asks again.
 */
package com.lansaria.location.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.ads.InterstitialAdHelper;
import app.ads.NativeAdLoader;

import com.lansaria.location.R;
import com.lansaria.location.fragments.SearchNumberFragment;

import androidx.appcompat.app.AppCompatActivity;


import config.ConfigSnapshot;
import config.FetchContinuation;

import firebase.AppRegistry;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import remoteconfig.ActivateContinuation;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigProvider;
import remoteconfig.RemoteConfigSettings;
import remoteconfig.SettingsCallable;

import com.google.android.gms.tasks.Tasks;

import ui.RemoteConfigListener;

public class MainActivity extends AppCompatActivity {
    /**
     * Request code for the overlay settings screen; onActivityResult acts only on results that
     * carry 131.
     */
    private static final int MY_REQUEST_CODE = 131;
    /**
     * Replaced on each Back press. The dialog's button listeners read this field when clicked, so
     * they act on the dialog built most recently.
     */
    public androidx.appcompat.app.AlertDialog exitDialog;
    public RelativeLayout permissionLayout;

    /**
     * Created in onCreate. openActivity, CallDialog and the permission result all start screens
     * through it, so none of them may run before onCreate.
     */
    public InterstitialAdHelper screenNavigator;


    public RemoteConfig remoteConfig;

    public ProgressDialog progressDialog;
    /**
     * Created along with the activity on the main thread, so runnables posted to it from the
     * background thread in onCreate run on the main thread.
     */
    public Handler handler=new Handler();

    /**
     * Shared route for the cards: starts the given screen through the activity's ad helper with
     * the same flags every time.
     */
    public static void openActivity(MainActivity mainActivity, Class cls) {
        mainActivity.screenNavigator.showAdThenStart(cls, false,true);
    }

    /**
     * Starts SearchNumberFragment through the ad helper with the same flags that openActivity
     * passes; the View argument is not read.
     */
    public void CallDialog(View v){
        screenNavigator.showAdThenStart(SearchNumberFragment.class, false,true);


    }

    /**
     * super.onBackPressed is never called, so Back alone never closes the screen; only the
     * dialog's Exit button calls finish.
     */
    @Override
    public void onBackPressed() {
        String TAG = "CDA";
        Log.d(TAG, "onBackPressed Called");

        // A new dialog is built on every Back press, so repeated presses each create and show a
        // fresh one.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this);

        LayoutInflater factory = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View dialog_layout = factory.inflate(R.layout.custom_back_pressed, null);

        Button buttonexit = dialog_layout.findViewById(R.id.btnExit);
        Button buttonCancel = dialog_layout.findViewById(R.id.btnCancel);

        buttonexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
                // A click already runs on the main thread, so this block runs at once; its second
                // dismiss finds the dialog already closed, and finish then ends the screen.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        exitDialog.dismiss();
                        finish();
                    }
                });
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                exitDialog.dismiss();
            }
        });

        // The inflated layout goes onto the builder before builder.create() creates exitDialog.
        builder.setView(dialog_layout);
        exitDialog = builder.create();
        exitDialog.show();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The dialog cannot be cancelled. It closes only after the fixed 2000 ms delay below,
        // whatever has or has not loaded, or with the screen in onDestroy.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        screenNavigator=new InterstitialAdHelper(this);


        // The delay runs on its own thread so the main thread stays free to draw the screen behind
        // the dialog.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    // An interrupt only prints the trace, so the dismissal is still posted, just
                    // earlier.
                    e.printStackTrace();
                }
                handler.post(new Runnable() {
                    public void run() {
                        progressDialog.dismiss();
                    }
                });
            }
        }).start();

        getSharedPreferences("locationPref", MODE_PRIVATE).edit();

        // The loader receives this activity and runs while the loading dialog is still up.
        new NativeAdLoader().loadNativeAd(MainActivity.this);











        // Click callbacks already run on the main thread, so runOnUiThread runs the block straight
        // away; the tap opens EarthMaps through the ad helper.
        findViewById(R.id.card_num_locator).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    public void run() {

                        MainActivity.openActivity(MainActivity.this, EarthMaps.class);

                    }
                });
            }
        });


        // This card needs fine location first, so it uses a listener that checks the permission
        // before navigating.
        findViewById(R.id.card_location_info).setOnClickListener(new LocationInfoClickListener());

        findViewById(R.id.card_system_usage).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    public void run() {

                        MainActivity.openActivity(MainActivity.this,SystemUsgeActivity.class);



                    }
                });
            }
        });
        // Same navigation as the other cards, called directly without runOnUiThread.
        findViewById(R.id.card_device_info).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                        MainActivity.openActivity(MainActivity.this, DeviceInformationActivity.class);


            }
        });
        // Banner offering the overlay permission. btn_exit hides it for this instance only;
        // nothing stores that choice, so a new instance shows it again.
        permissionLayout = findViewById(R.id.rel_permission);

        findViewById(R.id.btn_enable).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestOverlayPermission();
            }
        });
        findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionLayout.setVisibility(View.GONE);
            }
        });


        /******
         * This is for remote config value for updating
         *
         */
        AppRegistry app = AppRegistry.getInstance();
        app.checkNotDeleted();
        // Looks up the remote config component from the app registry and takes its default
        // instance, which every remote config step below reads.
        remoteConfig = ((RemoteConfigProvider) app.components.get(RemoteConfigProvider.class)).getDefault();
        RemoteConfigSettings.Builder configSettings = new RemoteConfigSettings.Builder();
                // The builder's minimumFetchInterval is set to 3 before the settings object is
                // built from it.
                configSettings.minimumFetchInterval = 3L;
        RemoteConfigSettings configSettings2 = new RemoteConfigSettings(configSettings, null);
        RemoteConfig firebaseRemoteConfig = remoteConfig;
        // Tasks.call schedules the settings update on the config's executor and returns a task
        // that is not waited on, so the steps below start without waiting for it to finish.
        Tasks.call(firebaseRemoteConfig.executor, new SettingsCallable(firebaseRemoteConfig, configSettings2));

        RemoteConfig firebaseRemoteConfig2 = remoteConfig;
            int defaultsResId = R.xml.remote_config_defaults;
            Context context = firebaseRemoteConfig2.context;
            // Gathers key/value pairs from the defaults XML. Each entry needs both a key and a
            // value to be kept, and a later entry with the same key overwrites an earlier one.
            HashMap defaults = new HashMap();

            try {
                Resources resources = context.getResources();
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    XmlResourceParser xml = resources.getXml(defaultsResId);
                    String tagName = null;
                    String key = null;
                    String value = null;
                    // Walks the pull parser's events until END_DOCUMENT. tagName holds the last
                    // opened tag so that the next TEXT event knows whether it is a key or a value.
                    for (int eventType = xml.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                        if (eventType == XmlPullParser.START_TAG) {
                            tagName = xml.getName();
                        } else if (eventType == XmlPullParser.END_TAG) {
                            // Closing an entry commits the pair, or logs a warning if one half is
                            // missing. Clearing both halves afterwards keeps one entry's key from
                            // being paired with the next entry's value.
                            if (xml.getName().equals("entry")) {
                                if (key != null && value != null) {
                                    defaults.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                key = null;
                                value = null;
                            }
                            // Cleared on every end tag, so whitespace text between tags is skipped
                            // by the tagName != null check.
                            tagName = null;
                        } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                            // tag starts at a value that matches no case. The hash test picks
                            // which string to compare, and equals confirms it, so tag becomes 0
                            // only for "key", 1 only for "value", and any other tag name logs a
                            // warning.
                            char tag = 65535;
                            int hashCode = tagName.hashCode();
                            if (hashCode != 106079) {
                                if (hashCode == 111972721 && tagName.equals("value")) {
                                    tag = 1;
                                }
                            } else if (tagName.equals("key")) {
                                tag = 0;
                            }
                            if (tag != 0) {
                                if (tag != 1) {
                                    Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                } else {
                                    value = xml.getText();
                                }
                            } else {
                                key = xml.getText();
                            }
                        }
                    }
                }
            } catch (XmlPullParserException | IOException e) {
                // A parse error stops the walk, but pairs already in the map are still used to
                // build the snapshot below.
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
            }
            ConfigSnapshot fromJson = null;
            try {
                Date defaultTime = ConfigSnapshot.DEFAULT_DATE;
                JSONObject emptyJson = new JSONObject();
                Date fetchTime = ConfigSnapshot.DEFAULT_DATE;
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                // The map becomes the configs JSON object; the fetch time is the snapshot's
                // default date, and the array and extra object are empty.
                JSONObject configsJson = new JSONObject(defaults);
                fromJson = new ConfigSnapshot(configsJson, fetchTime, jsonArray, jsonObject);
            } catch (JSONException e2) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e2);
                Tasks.forResult(null);
            }
            // fromJson stays null only when the JSON step threw, and in that case nothing is
            // written to the defaults cache.
            if (fromJson != null) {
                firebaseRemoteConfig2.defaultsCache.put(fromJson).onSuccessTask(unused -> Tasks.<Void>forResult(null));
            }

        firebaseRemoteConfig2 = remoteConfig;
            com.google.firebase.remoteconfig.internal.ConfigFetchHandler fetchHandler = firebaseRemoteConfig2.fetchHandler;
            // The interval passed to the fetch comes from the stored preference under
            // "minimum_fetch_interval_in_seconds", or from the fetch handler's default constant
            // when nothing is stored.
            long minimumFetchInterval = fetchHandler.settings.prefs.getLong("minimum_fetch_interval_in_seconds", com.google.firebase.remoteconfig.internal.ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
            // Fetch, then activate, then notify: onSuccessTask skips its step when the previous
            // task failed, so a failed fetch reaches the listener without any activation.
            fetchHandler.fetchedCache.get().continueWithTask(fetchHandler.executor, new FetchContinuation(fetchHandler, minimumFetchInterval))
                    .onSuccessTask(unused -> Tasks.<Void>forResult(null))
                    .onSuccessTask(firebaseRemoteConfig2.executor, new ActivateContinuation(firebaseRemoteConfig2))
                    .addOnCompleteListener(MainActivity.this, new RemoteConfigListener(this));

    }

    @Override
    public void onDestroy() {
        // Closes the loading dialog with the screen, before its delayed dismissal comes.
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reads only the first result, whatever the request code. The location card asks for a
        // single permission, so index 0 is its answer; an empty array, as when the request is
        // interrupted, falls through to the toast.
        if (grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
            screenNavigator.showAdThenStart(LocationInfoActivity.class,false,true);
           }
        else {
            Toast.makeText(MainActivity.this,"permission is needed.",Toast.LENGTH_SHORT).show();
        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("imaind", "onActivityResult: callback outside");

        // The result code is ignored; whether the overlay permission now holds is checked again
        // directly.
        if (requestCode == MY_REQUEST_CODE) {
                if (Settings.canDrawOverlays(this)) {
                    permissionLayout.setVisibility(View.GONE);

                } else {
                    // The dialog cannot be cancelled, so the user must choose. Cancel closes this
                    // screen, and Ok reopens the settings page, which loops back here until the
                    // permission is granted.
                    new AlertDialog.Builder(MainActivity.this)
                            .setTitle("Permission Needed")
                            .setMessage("This permission is needed to perform the functionality !")
                            .setCancelable(false)
                            .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                   requestOverlayPermission();
                                }
                            })
                            .show();

                }
        }


    }

    public void requestOverlayPermission() {
            // Opens the overlay settings page for this package when the permission is missing;
            // when it is already granted, only the banner is hidden.
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, MY_REQUEST_CODE);
            } else {
                permissionLayout.setVisibility(View.GONE);
            }
    }


    /**
     * Inner class, so it can call the activity's requestPermissions and openActivity.
     */
    class LocationInfoClickListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            // Without fine location it asks with request code 4 and returns. Navigation then
            // happens in onRequestPermissionsResult, and only after a grant.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION")  != PackageManager.PERMISSION_GRANTED ) {
                requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 4);
                return;
            }
                MainActivity.openActivity(MainActivity.this, LocationInfoActivity.class);


        }

    }


}
