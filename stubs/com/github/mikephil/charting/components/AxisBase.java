// Stand-in for the chart library's common axis settings: nothing is drawn, so they are ignored.
package com.github.mikephil.charting.components;

public abstract class AxisBase {

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }
}
