package app.sysinfo;

import android.content.DialogInterface;

import com.lansaria.location.fragments.SearchNumberFragment;

/**
 * Continue in the search screen's Confirm dialog: shows the rewarded ad when one is loaded and
 * runs the number lookup.
 */
public class AdDialogClickListener implements DialogInterface.OnClickListener {
    public final SearchNumberFragment fragment;

    public AdDialogClickListener(SearchNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.rewardedAd != null) {
            fragment.rewardedAd.show(fragment, fragment);
        }
        SearchNumberFragment.searchNumber(fragment);
    }
}
