package callbacks;

import adcore.AdError;

/** Stand-in for the Mobile Ads load callback: told the loaded ad or the error. */
public abstract class BaseLoadCallback {
    public void onAdLoaded(Object ad) {}

    public void onAdFailedToLoad(AdError error) {}
}
