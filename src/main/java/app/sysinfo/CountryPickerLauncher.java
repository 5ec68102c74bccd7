package app.sysinfo;

import android.graphics.drawable.Drawable;

import com.lansaria.location.fragments.SearchNumberFragment;
import com.yesterselga.countrypicker.CountryPickerListener;

import p7.d_2;

/**
 * The country picker's choice: fills the search screen's name, code and flag, sets the country
 * code the lookup sends, and closes the picker.
 */
public class CountryPickerLauncher implements CountryPickerListener {
    public final SearchNumberFragment fragment;
    public final d_2 picker;

    public CountryPickerLauncher(SearchNumberFragment fragment, d_2 picker) {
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
