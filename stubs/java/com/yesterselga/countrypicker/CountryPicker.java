package com.yesterselga.countrypicker;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * Stand-in for the country picker library's dialog (not served): lists the countries this JVM
 * knows by display name, titled by the "dialogTitle" argument, coloured by the theme, and tells
 * the listener the country picked.
 */
public class CountryPicker extends DialogFragment {
    public static Theme theme = Theme.LIGHT;
    public CountryPickerListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setTitle(getArguments().getString("dialogTitle"));
        TreeMap<String, String> byName = new TreeMap<>();
        for (String code : Locale.getISOCountries()) {
            byName.put(new Locale("", code).getDisplayCountry(), code);
        }
        final List<String> names = new ArrayList<>(byName.keySet());
        final List<String> codes = new ArrayList<>(byName.values());
        ListView list = new ListView(getContext());
        list.setBackgroundColor(theme.background);
        list.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(theme.text);
                return view;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onSelectCountry(names.get(position), codes.get(position), flag(codes.get(position)));
            }
        });
        return list;
    }

    /** The country's flag, drawn as its two regional-indicator letters. */
    private static Drawable flag(String code) {
        final String letters = new StringBuilder().appendCodePoint(0x1F1E6 + code.charAt(0) - 'A')
                .appendCodePoint(0x1F1E6 + code.charAt(1) - 'A').toString();
        return new Drawable() {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            public void draw(Canvas canvas) {
                Rect bounds = getBounds();
                paint.setTextSize(bounds.height() * 0.8f);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(letters, bounds.exactCenterX(), bounds.bottom - bounds.height() * 0.2f, paint);
            }

            @Override
            public void setAlpha(int alpha) {
                paint.setAlpha(alpha);
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
                paint.setColorFilter(colorFilter);
            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        };
    }
}
