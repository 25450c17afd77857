// Stand-in for the chart library's horizontal axis: nothing is drawn, so styling is ignored.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
    }

    public void setPosition(XAxisPosition position) {
    }

    public void setTextColor(int color) {
    }

    public void setTextSize(float size) {
    }

    public void setLabelCount(int count) {
    }

    public void setCenterAxisLabels(boolean enabled) {
    }

    public void setGranularity(float granularity) {
    }

    /**
     * Ignored here; the library would fix the axis start at min.
     */
    public void setAxisMinimum(float min) {
    }

    public void setAxisMaximum(float max) {
    }
}
