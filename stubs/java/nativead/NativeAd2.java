package nativead;

/** Stand-in for the Mobile Ads native ad: its texts. */
public class NativeAd2 {
    public final String headline, body, callToAction;

    public NativeAd2(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd2 nativeAd);
    }
}
