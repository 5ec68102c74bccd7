package app.sysinfo;

import android.graphics.drawable.Drawable;

import com.lansaria.location.fragments.SearchNumberFragment;
import com.yesterselga.countrypicker.CountryPicker;
import com.yesterselga.countrypicker.CountryPickerListener;

/**
 * The country picker's choice: fills the search screen's name, code and flag, sets the country
 * code the lookup sends, and closes the picker.
 */
public class CountrySelectedListener implements CountryPickerListener {
    public final SearchNumberFragment fragment;
    public final CountryPicker picker;

    public CountrySelectedListener(SearchNumberFragment fragment, CountryPicker picker) {
        this.fragment = fragment;
        this.picker = picker;
    }

    @Override
    public void onSelectCountry(String name, String code, Drawable flag) {
        fragment.countryNameView.setText(name);
        fragment.countryCodeView.setText(code);
        fragment.countryFlagView.setImageDrawable(flag);
        fragment.countryCode = code;
        picker.dismiss();
    }
}
