// Stand-in for the chart library's colour helpers.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    private ColorTemplate() {
    }

    /** The light holo blue, #33B5E5, as an opaque ARGB int. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
