/*
 * Runs after showAdThenStart's delay and decides how to leave the screen. If an interstitial is
 * loaded, it is shown and DismissCallback does the navigation when the ad closes. Otherwise the
 * target activity starts at once.
 */
package app.ads;

import android.content.Intent;

public class NavigateAfterAd implements Runnable {
    public final InterstitialAdHelper helper;
    public final boolean reloadAd;
    public final Class targetActivity;
    public final boolean finishCurrent;

    public NavigateAfterAd(InterstitialAdHelper helper, boolean reloadAd, Class targetActivity, boolean finishCurrent) {
        this.helper = helper;
        this.reloadAd = reloadAd;
        this.targetActivity = targetActivity;
        this.finishCurrent = finishCurrent;
    }

    @Override
    public void run() {
        // progressDialog is set only by showAdThenStart, so this Runnable must be scheduled from
        // there.
        helper.progressDialog.dismiss();
        if (helper.interstitialAd != null) {
            helper.interstitialAd.show(helper.activity);
            // Navigation is handed to DismissCallback, so nothing here runs after the ad is shown.
            helper.interstitialAd.setFullScreenCallback(new DismissCallback(this));
        }
        else {
            Intent intent = new Intent(helper.activity, targetActivity);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            helper.activity.startActivity(intent);
            if (finishCurrent) {
                helper.activity.finish();
            }
        }
    }
}
