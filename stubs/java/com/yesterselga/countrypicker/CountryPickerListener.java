package com.yesterselga.countrypicker;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the country picker library's selection listener (not served): told the country
 * picked by its display name, ISO code and flag.
 */
public interface CountryPickerListener {
    void onSelectCountry(String name, String code, Drawable flag);
}
