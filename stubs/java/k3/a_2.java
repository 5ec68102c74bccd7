package k3;

import android.app.Activity;
import android.support.v4.media.b_2;

import v2.k_2;

/** Stand-in for the Mobile Ads rewarded ad. */
public abstract class a_2 {
    public abstract void setFullScreenContentCallback(b_2 callback);

    public abstract void show(Activity activity, k_2 rewardListener);
}
