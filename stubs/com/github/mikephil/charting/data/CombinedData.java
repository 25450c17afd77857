// Stand-in for the chart library's bar-and-line data: holds one bar data and one line data,
// and lists their sets together, bar sets first, then line sets.
package com.github.mikephil.charting.data;

import java.util.List;

public class CombinedData extends ChartData<DataSet<?>> {

    private BarData barData;
    private LineData lineData;

    public CombinedData() {
        super(List.of());
    }

    public void setData(BarData data) {
        barData = data;
        notifyDataChanged();
    }

    public void setData(LineData data) {
        lineData = data;
        notifyDataChanged();
    }

    public BarData getBarData() {
        return barData;
    }

    public LineData getLineData() {
        return lineData;
    }

    /** Rebuilds the combined list of sets from the bar and line data. */
    public void notifyDataChanged() {
        dataSets.clear();
        if (barData != null) {
            dataSets.addAll(barData.dataSets);
        }
        if (lineData != null) {
            dataSets.addAll(lineData.dataSets);
        }
    }
}
