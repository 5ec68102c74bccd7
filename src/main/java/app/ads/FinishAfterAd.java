package app.ads;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

import adcore.LoadAdError;

/**
 * Finishes the activity, first showing the loaded interstitial if there is one. An ad that fails
 * to show is dropped and the activity finishes as after a dismissal.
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
            host.interstitialAd.setFullScreenCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("TAG", "The ad was dismissed.");
                    // When an ad is shown, the activity is finished only here or when the ad fails
                    // to show, so it stays open until then.
                    host.interstitialAd = null;
                    host.activity.finish();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(LoadAdError adError) {
                    onAdDismissedFullScreenContent();
                }
            });
        }
        else {
            host.activity.finish();
        }
    }
}
