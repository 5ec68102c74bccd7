package app.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.lansaria.location.Const.AppOpenManager;
import com.lansaria.location.StartScreen;
import com.lansaria.location.StartScreen2;
import com.lansaria.location.activities.MyApplication;
import com.lansaria.location.activities.SpalshActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** The launcher's interstitial and the app-open ads around it. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdsTest {
    final ShadowLooper looper = shadowOf(getMainLooper());

    @Test
    public void splashShowsInterstitialThenOpensStartScreen2After8s() {
        SpalshActivity splash = Robolectric.buildActivity(SpalshActivity.class).setup().get();
        looper.idleFor(Duration.ofMillis(7900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // 8 s wait, then the helper's 2 s: the interstitial is up, nothing is opened yet
        looper.idleFor(Duration.ofMillis(2200));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        looper.idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartScreen2.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NO_ANIMATION, next.getFlags());
        assertTrue(splash.isFinishing());
        assertNull(splash.screenNavigator.interstitialAd);
    }

    @Test
    public void appOpenAdShowsOnLaterStartsButNotOnSplashAndItsDismissLeavesTheSplash() {
        SpalshActivity splash = Robolectric.buildActivity(SpalshActivity.class).setup().get();
        AppOpenManager manager = MyApplication.appOpenManager;
        // ProcessLifecycleOwner is one per JVM and keeps every earlier test's observers and
        // counters, so its events are sent here through a registry of this test's own, which
        // reaches onStart through the same generated adapter.
        LifecycleRegistry process = new LifecycleRegistry(ProcessLifecycleOwner.get());
        process.addObserver(manager);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        looper.idle();
        assertTrue(manager.isAdAvailable());
        AppOpenAd ad = manager.appOpenAd;
        // back to the foreground on the splash: the ad is kept for later
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        looper.idle();
        assertFalse(AppOpenManager.isShowingAd);
        assertSame(ad, manager.appOpenAd);

        Robolectric.buildActivity(StartScreen.class).setup();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        looper.idle();
        assertTrue(AppOpenManager.isShowingAd);
        looper.idleFor(Duration.ofSeconds(1));
        assertFalse(AppOpenManager.isShowingAd);
        // dismissed while the splash waits: it opens StartScreen2 itself, once
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartScreen2.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(SpalshActivity.shouldNavigate);
        // and a fresh ad is fetched for the next start
        assertTrue(manager.isAdAvailable());
        assertTrue(ad != manager.appOpenAd);
        looper.idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
