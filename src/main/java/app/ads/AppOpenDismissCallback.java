package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.lansaria.location.Const.AppOpenManager;
import com.lansaria.location.StartScreen2;
import com.lansaria.location.activities.SpalshActivity;

import java.util.Objects;

import adcore.LoadAdError;

public class AppOpenDismissCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenDismissCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Dereference the ad and fetch another.
        manager.appOpenAd = null;
        // Clears the flag set in onAdShowedFullScreenContent() and drops the used ad before the next one is fetched.
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();

        // Runs only when the splash screen asked to navigate: it opens StartScreen2, finishes the
        // splash activity and clears the request, so this happens once.
        if(SpalshActivity.shouldNavigate) {
            Activity act = SpalshActivity.instance;
            // Throws if the splash activity reference is null.
            Objects.requireNonNull(act);
            Intent intent = new Intent(act.getBaseContext(), StartScreen2.class);
            act.startActivity(intent);
            act.finish();
            SpalshActivity.shouldNavigate = false;
        }
    }

    /**
     * Load errors are ignored here, and isShowingAd is left unchanged.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(LoadAdError adError) {}

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        AppOpenManager.isShowingAd = true;
    }

}
