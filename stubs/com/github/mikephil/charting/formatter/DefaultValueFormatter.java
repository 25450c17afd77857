// Stand-in for the chart library's default formatter: the value with a fixed number of decimals.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class DefaultValueFormatter extends ValueFormatter {

    private final DecimalFormat format;

    public DefaultValueFormatter(int digits) {
        format = new DecimalFormat(digits > 0 ? "0." + "0".repeat(digits) : "0");
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
