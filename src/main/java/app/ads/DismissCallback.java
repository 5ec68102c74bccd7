/*
 * Turns the end of an interstitial ad into navigation. A NavigateAfterAd supplies the helper, the
 * target activity and two options. Dismissal clears the helper's ad, reloads it if asked, starts
 * the target activity and may finish the current one. A failed show takes the same path.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

import adcore.LoadAdError;

public class DismissCallback extends FullScreenContentCallback {
    public final NavigateAfterAd navigateAfterAd;

    public DismissCallback(NavigateAfterAd navigateAfterAd) {
        this.navigateAfterAd = navigateAfterAd;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        // The used ad is cleared before any reload, so the callback of a new load is the only
        // thing that can set the field again.
        navigateAfterAd.helper.interstitialAd = null;
        if (navigateAfterAd.reloadAd) {
            navigateAfterAd.helper.loadInterstitial();
        }
        Intent intent = new Intent(navigateAfterAd.helper.activity, navigateAfterAd.targetActivity);
        // The flag matches the intent built in NavigateAfterAd when no ad is loaded, so the screen
        // change looks the same with or without an ad.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        navigateAfterAd.helper.activity.startActivity(intent);
        if (navigateAfterAd.finishCurrent) {
            navigateAfterAd.helper.activity.finish();
        }
    }

    /** An ad that fails to show ends as a dismissed one does. */
    @Override
    public void onAdFailedToShowFullScreenContent(LoadAdError adError) {
        onAdDismissedFullScreenContent();
    }
}
