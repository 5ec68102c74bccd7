/*
 * Loads interstitial ads and declares the abstract API a loaded ad exposes for showing. load
 * checks every argument and the calling thread, then runs up.c(context). When both fr_2.f and the
 * up.G7 flag read true, it posts an AdLoadTask to the q80.b executor. Otherwise it calls the same
 * sx load directly on the calling thread. Either path hands the LoadCallback to sx.f.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import adsapi.AdResponse;

import adsclient.ClientSettings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.fr_2;
import com.google.android.gms.internal.ads.q80;
import com.google.android.gms.internal.ads.sx;
import com.google.android.gms.internal.ads.up;

/**
 * Loads and shows interstitial ads.
 */
public abstract class InterstitialLoader {

    /**
     * Load an interstitial ad.
     *
     * @param context        The context for loading the ad.
     * @param adUnitId       The ad unit ID.
     * @param adRequest      The ad request.
     * @param loadCallback   The callback for interstitial load events.
     */
    public static void load(final Context context, final String adUnitId,
                            final AdRequest adRequest, LoadCallback loadCallback) {
        // Each check throws at once with its message, before any loading starts.
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        Preconditions.checkNotNull(adRequest, "AdRequest cannot be null.");
        Preconditions.checkNotNull(loadCallback, "LoadCallback cannot be null.");
        // All checks run before up.c, so a rejected call does no initialization.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        up.c(context);
        // Both flags must be true to load off-thread; if either is false, the direct load below
        // runs.
        if (((Boolean) fr_2.f.e()).booleanValue()) {
            if (((Boolean) ClientSettings.instance.flags.getValue(up.G7)).booleanValue()) {
                q80.b.execute(new AdLoadTask(context, adUnitId, adRequest, loadCallback));
                // The return keeps the direct load below from also running, which would load a
                // second time.
                return;
            }
        }
        new sx(context, adUnitId).f(adRequest.a, loadCallback);
    }

    public abstract AdResponse getAdapter();

    public abstract void setFullScreenCallback(FullScreenContentCallback fullScreenContentCallback);

    public abstract void show(Activity activity);

    public abstract void setImmersive(boolean immersive);
}
