/*
 * Start screen with a banner, a native ad and a button to StartScreen2, plus an exit dialog built
 * fresh on each back press. onBackPressed inflates the dialog layout and starts a native ad load
 * whose listener fills the template inside that layout. It then wires the exit and cancel buttons
 * and shows the dialog, so the ad may appear in a dialog already on screen. The exit button uses
 * the interstitial helper made in onCreate.
 */
package com.lansaria.location;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.ads.InterstitialAdHelper;
import app.ads.NativeAdLoader;

import adcore.AdLoader;
import client.AdLoaderBuilder;
import client.AdLoaderBuilderTask;
import client.AdRequestConverter;
import client.ClientApiBroker;
import client.ClientRegistry;
import client.NoOpAdLoader;
import client.NoOpAdLoaderDelegate;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.o20;
import com.google.android.gms.internal.ads.rz;
import com.google.android.gms.internal.ads.y80;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class StartScreen extends AppCompatActivity {
    public InterstitialAdHelper activityNavigator;
    public Button tapStartButton;
    /**
     * Replaced on every back press; cancel dismisses whichever dialog was created last.
     */
    public AlertDialog exitDialog;
    public AdView adView;
    @Override
    public void onBackPressed() {
        Log.d("CDA", "onBackPressed Called");
       AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the view gets its layout params once the dialog takes it as its
        // view.
        View dialogView = inflater.inflate(R.layout.custom_back_pressed, null);

        // Called on every back press, before the loader is built.
        MobileAds.initialize(this);
        String adUnitId = getString(R.string.admob_adNative);
        Context context = this;
        Preconditions.checkNotNull(context, "context cannot be null");

        ClientApiBroker clientApi = ClientRegistry.instance.apiBroker;
        rz adapterCreator = new rz();
        Objects.requireNonNull(clientApi);
        AdLoaderBuilder loaderBuilder = (AdLoaderBuilder)
                new AdLoaderBuilderTask(clientApi, this, adUnitId, adapterCreator).create(context, false);
        NativeAd.OnNativeAdLoadedListener listener;
        listener = new NativeAd.OnNativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(final NativeAd nativeAd) {

                // Alpha 0 makes the template background fully transparent.
                ColorDrawable background = new ColorDrawable(0x00FFFFFF);
                NativeTemplateStyle styles = new NativeTemplateStyle();
                styles.backgroundColor = background;
                // Looks the template up in this dialog's own view, so each back press fills only
                // the dialog it built.
                TemplateView template = dialogView.findViewById(R.id.my_template);

                template.setStyles(styles);
                template.setNativeAd(nativeAd);


            }
        };
        try {
            // If attaching the listener fails, the error is only logged and the load still runs,
            // but no ad reaches the template.
            loaderBuilder.addNativeAdListener(new o20(listener));
        } catch (RemoteException e) {
            y80.h("Failed to add google native ad listener", e);
        }

        AdLoader adLoader;
        try {
            adLoader = new AdLoader(context, loaderBuilder.build(), AdRequestConverter.instance);
        } catch (RemoteException e) {
            y80.e("Failed to build AdLoader.", e);
            // The fallback keeps adLoader non-null, so loadAd below always has an object to call.
            adLoader = new AdLoader(context, new NoOpAdLoader(new NoOpAdLoaderDelegate()),
                    AdRequestConverter.instance);
        }

        AdRequest.Builder builder1 = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder1);

        // The load starts before the dialog is shown; the result arrives later through the
        // listener.
        adLoader.loadAd(adRequest);

        Button button_nagative = dialogView.findViewById(R.id.btnExit);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        button_nagative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {activityNavigator.showAdThenStart(FinishActivity.class,true,false);}
                        });
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only; the screen stays open, and a later back press builds a new
                // dialog.
                exitDialog.dismiss();
            }
        });

        // Use the inflated layout as the dialog's custom view
        builder.setView(dialogView);
         exitDialog = builder.create();
        exitDialog.show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_screen);
        NativeAdLoader nativeAdLoader=new NativeAdLoader();
        // The native ad is handled by a separate loader given this activity; the banner below
        // loads on its own.
        nativeAdLoader.loadNativeAd(this);
        adView = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        adView.loadAd(adRequest);
        tapStartButton = findViewById(R.id.btnTapStart);
        activityNavigator =new InterstitialAdHelper(this);

        tapStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StartScreen.this, StartScreen2.class);
                startActivity(intent);
                // finish removes this screen, so back from StartScreen2 does not return here.
                finish();
            }
        });
    }

}
