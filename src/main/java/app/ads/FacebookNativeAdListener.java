/*
 * Renders a Facebook Audience Network native ad into MapButtonsActivity once it loads. The
 * activity owns the NativeAd, the NativeAdLayout and the inflated LinearLayout, and this listener
 * writes its views into those fields. onAdLoaded makes the ad containers visible and inflates the
 * native_ads_fb layout into the ad layout. It then adds the AdChoices options view, fills the text
 * from the ad's metadata and registers the views for interaction. The error, click, impression and
 * media callbacks only log under the "adtrace" tag.
 */
package app.ads;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.lansaria.location.Const.MapButtonsActivity;
import com.lansaria.location.R;

import java.util.ArrayList;
import java.util.List;

public class FacebookNativeAdListener implements NativeAdListener {
    public final MapButtonsActivity activity;

    public FacebookNativeAdListener(MapButtonsActivity activity) {
        this.activity = activity;
    }

    // Native ad is loaded and ready to be displayed
    @Override
    public void onAdLoaded(Ad ad) {
        Log.i("adtrace", "Native ad is loaded and ready to be displayed!");

        // A callback for an ad that is no longer the activity's current one, or that arrives after
        // the field was cleared, is ignored, so only the ad the activity holds is drawn.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }
        // Drops any views registered for this ad earlier, before registerViewForInteraction binds
        // it to the newly inflated layout below.
        activity.nativeAd.unregisterView();
        // Add the Ad view into the ad container
        Log.i("adtrace", "Native ad inflateAd()!");

        View fbAdContainer = activity.findViewById(R.id.ll_fbad_container);
        fbAdContainer.setVisibility(View.VISIBLE);
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_container);
        activity.nativeAdLayout.setVisibility(View.VISIBLE);

        // Add the AdOptionsView
        activity.linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.native_ads_fb, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.linearLayout);
        // This lookup goes through the activity's whole window, so it finds the container inside
        // the layout that was just added.
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
        // Clearing first leaves exactly one AdOptionsView in the container, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = activity.linearLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.linearLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.linearLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity.linearLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.linearLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.linearLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.linearLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button react to clicks. The media and icon views
        // are passed separately so the ad can fill them.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        activity.nativeAd.registerViewForInteraction(activity.linearLayout, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    // Native ad failed to load
    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("adtrace", "Native ad failed to load: " + adError.getErrorMessage());
    }

    // Native ad clicked
    @Override
    public void onAdClicked(Ad ad) {
        Log.i("adtrace", "Native ad clicked!");
    }

    // Native ad impression
    @Override
    public void onLoggingImpression(Ad ad) {
        Log.i("adtrace", "Native ad impression logged!");
    }

    // Native ad downloaded all assets
    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.i("adtrace", "Native ad finished downloading all assets.");
    }
}
