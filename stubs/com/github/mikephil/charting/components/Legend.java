// Stand-in for the chart library's legend: nothing is drawn, so it only takes settings.
package com.github.mikephil.charting.components;

public class Legend {

    public void setEnabled(boolean enabled) {
    }
}
