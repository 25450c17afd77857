// Stand-in for the chart library's pie chart data: one set of slices.
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(Arrays.asList(dataSet));
    }
}
