// Stand-in for the chart library's description label: nothing is drawn, so it only takes settings.
package com.github.mikephil.charting.components;

public class Description {

    public void setEnabled(boolean enabled) {
    }
}
