/*
 * Keeps the search screen and a picker made elsewhere. On any click it shows that picker as a
 * dialog fragment through the screen's support fragment manager.
 */
package app.sysinfo;

import android.view.View;

import com.lansaria.location.fragments.SearchNumberFragment;
import com.yesterselga.countrypicker.CountryPicker;

/**
 * The search screen's country row: opens the country picker.
 */
public class CountryPickerClickListener implements View.OnClickListener {
    public final SearchNumberFragment fragment;
    public final CountryPicker picker;

    public CountryPickerClickListener(SearchNumberFragment fragment, CountryPicker picker) {
        this.fragment = fragment;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        // The tag names the picker's dialog fragment inside that manager.
        picker.show(fragment.getSupportFragmentManager(), "COUNTRY_PICKER");
    }
}
