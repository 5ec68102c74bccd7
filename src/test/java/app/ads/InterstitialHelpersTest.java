/*
 * Robolectric tests that drive the ad helpers by idling the main looper for set times and checking
 * which activity is started, and when. One test holds the background executor with a latch to tell
 * whether a load ran inline or on it. The others check the 2 s wait, navigation only after the
 * ad's dismissal, the reload of a fresh ad, and that an ad failing to show is dropped and the
 * screen moves on.
 */
package app.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.internal.ads.q80;
import com.lansaria.location.Const.MapButtonsActivity;
import com.lansaria.location.StartScreen2;
import com.lansaria.location.activities.MapsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import ads.InterstitialLoader;
import ads.LoadCallback;
import adcore.LoadAdError;
import adsapi.AdResponse;
import ui.NumberDetailActivity;

/** InterstitialLoader.load's two paths, NavigateAfterAd/DismissCallback and FinishAfterAd, also with an ad that fails to show. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialHelpersTest {
    /**
     * Advancing this looper with idle or idleFor runs the main-thread tasks that are due at that
     * point in time.
     */
    final ShadowLooper looper = shadowOf(getMainLooper());
    /**
     * Cleared before each load, so a result left over from an earlier call is not counted.
     */
    Object loaded;

    /** Loads with the executor held: true when the ad only arrives once the executor runs. */
    boolean loadsOnExecutor(boolean formatFlag, boolean executorFlag) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("ads_flags", 0).edit()
                .putBoolean("gads:interstitial_load_in_background", formatFlag)
                .putBoolean("gads:background_executor", executorFlag).commit();
        final CountDownLatch hold = new CountDownLatch(1);
        // This task waits on the latch and so holds the executor until countDown.
        q80.b.execute(() -> { try { hold.await(); } catch (InterruptedException e) { } });
        loaded = null;
        InterstitialLoader.load(context, "unit", new AdRequest.Builder().build(), new LoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                loaded = ad;
            }
        });
        looper.idle();
        // A result that is already present after idling only the main looper means the load did
        // not wait for the executor.
        boolean inline = loaded != null;
        hold.countDown();
        // Waiting on an empty task's future lets the released load take its turn first. The second
        // idle then delivers any result posted back to the main thread.
        q80.b.submit(() -> { }).get();
        looper.idle();
        assertTrue(loaded instanceof InterstitialLoader);
        return !inline;
    }

    @Test
    public void loadRunsOnTheExecutorOnlyWhenBothFlagsAreOn() throws Exception {
        // Of the three flag pairs, only both on moves the load onto the executor. Either flag off
        // keeps it inline.
        assertTrue(loadsOnExecutor(true, true));
        assertFalse(loadsOnExecutor(true, false));
        assertFalse(loadsOnExecutor(false, true));
    }

    @Test
    public void navigationWaitsForTheAdsDismissalReloadsAndKeepsOrGoesWithoutAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAdHelper helper = new InterstitialAdHelper(activity);
        looper.idle();
        InterstitialLoader first = helper.interstitialAd;
        // The helper waits about 2 s and then shows the ad. It starts the next screen only when
        // the ad is dismissed, so nothing has started at 2.1 s and StartScreen2 starts 1 s later.
        helper.showAdThenStart(StartScreen2.class, false, true);
        looper.idleFor(Duration.ofMillis(2100));
        assertNull(shadowOf(activity).getNextStartedActivity());
        looper.idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartScreen2.class.getName(), next.getComponent().getClassName());
        assertFalse(activity.isFinishing());
        assertFalse(helper.progressDialog.isShowing());
        // reloadAd: a new ad replaces the used one
        assertNotNull(helper.interstitialAd);
        assertTrue(first != helper.interstitialAd);

        // no ad loaded: it goes right after the 2 s wait
        helper.interstitialAd = null;
        helper.showAdThenStart(StartScreen2.class, true, false);
        // With no ad there is no dismissal to wait for, so the 2000 ms wait alone is enough for
        // the start.
        looper.idleFor(Duration.ofMillis(2000));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnMapButtonsFinishesOnlyAfterTheAdOrAtOnceWithoutOne() {
        Intent intent = new Intent().putExtra("location", "Paris").putExtra("localformat", "01 23");
        MapButtonsActivity withAd = Robolectric.buildActivity(MapButtonsActivity.class, intent).setup().get();
        looper.idle();
        withAd.onBackPressed();
        // At 20 ms the ad is showing and the activity must still be open. Finishing comes with the
        // dismissal about 1 s later, after which the used ad is null.
        looper.idleFor(Duration.ofMillis(20));
        assertFalse(withAd.isFinishing());
        looper.idleFor(Duration.ofSeconds(1));
        assertTrue(withAd.isFinishing());
        assertNull(withAd.activityNavigator.interstitialAd);

        MapButtonsActivity noAd = Robolectric.buildActivity(MapButtonsActivity.class, intent).setup().get();
        looper.idle();
        // Clearing the ad takes the no-ad path, which finishes within 10 ms.
        noAd.activityNavigator.interstitialAd = null;
        noAd.onBackPressed();
        looper.idleFor(Duration.ofMillis(10));
        assertTrue(noAd.isFinishing());
    }

    /** An interstitial that reports it could not be shown, as an expired one does. */
    static class ExpiredAd extends InterstitialLoader {
        /**
         * Kept so that show can report its failure through the callback the helper installed.
         */
        FullScreenContentCallback callback;

        @Override
        public AdResponse getAdapter() {
            return null;
        }

        @Override
        public void setFullScreenCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            // Posted, so the failure reaches the helper on a later main-looper turn rather than
            // inside show.
            new Handler(getMainLooper()).post(() -> callback.onAdFailedToShowFullScreenContent(new LoadAdError()));
        }

        @Override
        public void setImmersive(boolean immersive) {
        }
    }

    @Test
    public void anAdThatFailsToShowIsDroppedAndTheScreenMovesOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAdHelper helper = new InterstitialAdHelper(activity);
        looper.idle();
        helper.interstitialAd = new ExpiredAd();
        helper.showAdThenStart(StartScreen2.class, false, false);
        // A failure to show is handled like a dismissal: the next screen starts right after the 2
        // s wait, and the ad is set to null.
        looper.idleFor(Duration.ofMillis(2100));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertNull(helper.interstitialAd);

        helper.interstitialAd = new ExpiredAd();
        new FinishAfterAd(helper).run();
        looper.idle();
        assertTrue(activity.isFinishing());
        assertNull(helper.interstitialAd);

        NumberDetailActivity detail = Robolectric.buildActivity(NumberDetailActivity.class,
                new Intent().putExtra("locator", "India")).setup().get();
        looper.idle();
        // The detail screen's button goes through the same failure path and still opens
        // MapsActivity.
        detail.mInterstitialAd = new ExpiredAd();
        detail.btnViewLoc.performClick();
        looper.idleFor(Duration.ofMillis(2100));
        assertEquals(MapsActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
