package com.yesterselga.countrypicker;

import android.graphics.Color;

/**
 * Stand-in for the country picker library's theme (not served): the colours the picker list uses.
 */
public enum Theme {
    LIGHT(Color.WHITE, Color.BLACK);

    public final int background;
    public final int text;

    Theme(int background, int text) {
        this.background = background;
        this.text = text;
    }
}
