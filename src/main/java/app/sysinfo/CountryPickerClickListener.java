package app.sysinfo;

import android.view.View;

import com.lansaria.location.fragments.SearchNumberFragment;

import p7.d_2;

/**
 * The search screen's country row: opens the country picker.
 */
public class CountryPickerClickListener implements View.OnClickListener {
    public final SearchNumberFragment fragment;
    public final d_2 picker;

    public CountryPickerClickListener(SearchNumberFragment fragment, d_2 picker) {
        this.fragment = fragment;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.show(fragment.getSupportFragmentManager(), "COUNTRY_PICKER");
    }
}
