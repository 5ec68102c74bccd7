package app.ads;

import android.support.v4.media.b_2;
import android.util.Log;

/**
 * Finishes the activity, first showing the loaded interstitial if there is one.
 */
public class FinishAfterAd implements Runnable {
    public final InterstitialAdHelper host;

    public FinishAfterAd(InterstitialAdHelper host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host.interstitialAd != null) {
            host.interstitialAd.show(host.activity);
            host.interstitialAd.setFullScreenCallback(new b_2() {
                @Override
                public void c() {
                    Log.d("TAG", "The ad was dismissed.");
                    // When an ad is shown, the activity is finished only here, so it stays open
                    // until this runs.
                    host.interstitialAd = null;
                    host.activity.finish();
                }
            });
        }
        else {
            host.activity.finish();
        }
    }
}
