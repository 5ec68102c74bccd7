/*
 * Loads one AdMob native ad and shows it in the activity's TemplateView. The SDK is initialised
 * and a loader builder is created for the ad unit id from resources, using the broker held by
 * ClientRegistry. A listener is attached that styles the template and hands it the loaded ad. The
 * built loader is wrapped in an AdLoader, with a NoOpAdLoader used if building fails, and one ad
 * request is sent.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;

import client.AdRequestConverter;
import client.NoOpAdLoader;
import client.NoOpAdLoaderDelegate;
import client.AdLoaderBuilder;
import client.AdLoaderBuilderTask;
import client.ClientApiBroker;
import client.ClientRegistry;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.o20;
import com.google.android.gms.internal.ads.rz;
import com.google.android.gms.internal.ads.y80;
import com.lansaria.location.R;

import java.util.Objects;

import adcore.AdLoader;

public class NativeAdLoader {

    public void loadNativeAd(final Activity activity) {
        MobileAds.initialize(activity);

        String adLoaderId = activity.getString(R.string.admob_adNative);
        final Context context = Preconditions.checkNotNull(activity, "context cannot be null");
        ClientApiBroker apiBroker = ClientRegistry.instance.apiBroker;
        rz adapterCreator = new rz();
        // A missing broker fails here with a NullPointerException, before any builder is created.
        Objects.requireNonNull(apiBroker);
        AdLoaderBuilder builder = (AdLoaderBuilder)new AdLoaderBuilderTask(apiBroker,
                activity, adLoaderId, adapterCreator).create(activity, false);

        NativeAd.OnNativeAdLoadedListener listener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // ColorDrawable reads its int as ARGB, so 0xffffff has a zero alpha byte.
                ColorDrawable colors = new ColorDrawable(0xffffff);
                NativeTemplateStyle styles = new NativeTemplateStyle();
                styles.backgroundColor = colors;
                // The template is looked up only when an ad arrives, so the activity's layout must
                // contain my_template by then.
                TemplateView template = activity.findViewById(R.id.my_template);
                template.setStyles(styles);
                template.setNativeAd(nativeAd);
            }
        };
        try {
            builder.addNativeAdListener(new o20(listener));
        } catch (RemoteException e) {
            // A failure to attach the listener is only logged, and the loader is still built and
            // asked for an ad.
            y80.h("Failed to add google native ad listener", e);
        }
        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(context, builder.build(), AdRequestConverter.instance);
        } catch (RemoteException e) {
            y80.e("Failed to build AdLoader.", e);
            // When building throws a RemoteException, the AdLoader is given a NoOpAdLoader
            // instead, so loadAd below is still reached on a non-null loader.
            NoOpAdLoaderDelegate fallbackDelegate = new NoOpAdLoaderDelegate();
            adLoader = new AdLoader(context, new NoOpAdLoader(fallbackDelegate), AdRequestConverter.instance);
        }
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adLoader.loadAd(new AdRequest(adRequestBuilder));
    }

}
