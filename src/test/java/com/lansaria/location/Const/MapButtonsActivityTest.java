/*
 * Checks MapButtonsActivity, built from a location and a formatted number in its intent. The
 * Facebook native ad must fill its container, the adaptive banner's height must follow the screen
 * size, Back must wait for an interstitial before finishing, and the go-to-number button must
 * forward both extras to MapsActivity. start() drains the main looper after setup, so ad loads
 * posted while the screen was created have run before anything is asserted.
 */
package com.lansaria.location.Const;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lansaria.location.R;
import com.lansaria.location.activities.MapsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;


/** MapButtonsActivity's banner size, Facebook native ad, Back and GoToNumber. */
@RunWith(RobolectricTestRunner.class)
public class MapButtonsActivityTest {

    private MapButtonsActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapButtonsActivity.class)
                .putExtra("location", "Paris, France").putExtra("localformat", "01 23 45 67 89");
        MapButtonsActivity activity = Robolectric.buildActivity(MapButtonsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void facebookNativeAdFillsContainerWithOneAdOptionsView() {
        MapButtonsActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_fbad_container).getVisibility());
        // Exactly one child means the ad layout was inflated into the container once, not appended
        // again.
        assertEquals(1, activity.nativeAdLayout.getChildCount());
        ViewGroup choices = activity.findViewById(R.id.ad_choices_container);
        assertEquals(1, choices.getChildCount());
        assertTrue(choices.getChildAt(0) instanceof AdOptionsView);
        TextView title = activity.linearLayout.findViewById(R.id.native_ad_title);
        assertEquals(activity.nativeAd.getAdvertiserName(), title.getText().toString());
        assertEquals(View.VISIBLE, activity.linearLayout.findViewById(R.id.native_ad_call_to_action).getVisibility());

        // A load for another ad leaves the container as it is.
        activity.linearLayout.setTag("first");
        // A listener for this activity receives a different NativeAd. The tag set just before
        // survives, showing the container was not rebuilt for an ad it did not request.
        new app.ads.FacebookNativeAdListener(activity).onAdLoaded(new NativeAd(activity, "other"));
        assertEquals("first", activity.linearLayout.getTag());
    }

    @Test
    public void adaptiveBannerSizeFollowsScreen() {
        // width dp, height dp -> banner width x height
        int[][] cases = {
                {700, 800, 87},  // 728x90 ratio
                {640, 800, 81},  // fixed 81
                {600, 800, 77},  // 468x60 ratio
                {500, 800, 68},  // fixed 68
                {392, 800, 61},  // 320x50 ratio
                {700, 400, 60},  // capped at 15% of the screen height
                {400, 300, 50},  // never under 50
        };
        // Each case sets the size through qualifiers before starting a new activity. For 700 dp
        // wide, 700*90/728 is 86.5, giving 87. For a 400 dp high screen, 15% is 60. For 300 dp
        // high, 15% is 45, which the floor raises to 50.
        for (int[] c : cases) {
            RuntimeEnvironment.setQualifiers("w" + c[0] + "dp-h" + c[1] + "dp");
            MapButtonsActivity activity = start();
            ViewGroup banner = activity.findViewById(R.id.banner_container);
            AdSize size = ((AdView) banner.getChildAt(0)).adSize;
            assertEquals(c[0], size.width);
            // The message names the case as width x height, so a failure shows which screen size
            // broke.
            assertEquals(c[0] + "x" + c[1], c[2], size.height);
            assertTrue(size.anchoredAdaptive);
        }
    }

    @Test
    public void backFinishesAfterInterstitial() {
        MapButtonsActivity activity = start();
        // An interstitial is already loaded once setup and the looper drain are done.
        assertTrue(activity.activityNavigator.interstitialAd != null);
        activity.onBackPressed();
        // Half a second after Back the screen is still open, and by one and a half seconds it has
        // finished and dropped its interstitial, so the finish comes somewhere in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        assertNull(activity.activityNavigator.interstitialAd);
    }

    @Test
    public void goToNumberOpensMapsActivityWithSameExtras() {
        MapButtonsActivity activity = start();
        activity.findViewById(R.id.go_to_number).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Paris, France", next.getStringExtra("location"));
        assertEquals("01 23 45 67 89", next.getStringExtra("localformat"));
    }
}
