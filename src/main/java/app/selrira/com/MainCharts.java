/*
 * Draws two charts for one bill whose id arrives in the "idBill" extra: a pie chart of each
 * concept's share, and a combined chart of per-concept bars with a line of the running total.
 * onCreate reads the bill and its concepts once and styles both charts. It then fills them through
 * setPieData, generateLineData and generateBarData, which share the pieChart, barChart and xAxis
 * fields. xAxis must be assigned before generateBarData runs, since that method installs the axis
 * labels on it. Nothing reloads after creation, so the charts show the data as it stood when the
 * screen opened.
 */
package app.selrira.com;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MainCharts extends AppCompatActivity {

    CombinedChart barChart;
    PieChart pieChart;
    DecimalFormat df;
    /**
     * Bottom axis of barChart, kept as a field so generateBarData can set its labels.
     */
    XAxis xAxis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charts_main);

        //BANNER
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        TextView currency = findViewById(R.id.currency);
        TextView totalText = findViewById(R.id.totalValue);
        df = new DecimalFormat("0.00");

        UsuarioDatabase appDb = UsuarioDatabase.getInstance(MainCharts.this);
        // A missing or non-numeric "idBill" extra makes parseInt throw NumberFormatException.
        final int idBill = Integer.parseInt(getIntent().getStringExtra("idBill"));

        Bill bill = appDb.BillDao().getBill(idBill);

        TextView billName = findViewById(R.id.billName);

        billName.setText(bill.getNameBill());

        // An unnamed bill gets focus on its name view, as MainBill does.
        if (bill.getNameBill().isEmpty()) {
            billName.setFocusableInTouchMode(true);
            billName.requestFocus();
        }

        currency.setText(Currency.getSymbol(bill.getIdCurrency()));

        float totalValue = appDb.BillConceptDao().getTotalValueFromBill(idBill).total;

        totalText.setText(df.format(totalValue));

        List<BillConcept> concepts = appDb.BillConceptDao().getConceptsByBill(idBill);

        pieChart = findViewById(R.id.pieChart);
        // Slices carry percentages of the whole rather than raw values; setPieData has a worked
        // case.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // The translucent ring at 61% of the radius sits just outside the 58% hole, leaving a thin
        // band around it.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setEntryLabelTextSize(12f);

        pieChart.getLegend().setEnabled(false);

        setPieData(concepts);

        barChart = findViewById(R.id.combinedChart);

        barChart.setBackgroundColor(Color.WHITE);
        barChart.setExtraTopOffset(-30f);
        barChart.setExtraBottomOffset(10f);
        barChart.setExtraLeftOffset(20f);
        barChart.setExtraRightOffset(20f);

        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);

        barChart.getDescription().setEnabled(false);

        barChart.setDrawGridBackground(false);

        barChart.getLegend().setEnabled(false);

        xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setTextSize(13f);

        xAxis.setLabelCount(5);
        xAxis.setCenterAxisLabels(false);

        xAxis.setGranularity(1f);

        // Bars sit at indices 0 to n-1, so a range of -1 to n leaves one empty slot on each side;
        // e.g. 3 concepts give bars at 0, 1 and 2 on an axis from -1 to 3, and granularity 1 keeps
        // labels on whole indices.
        xAxis.setAxisMinimum(-1f);
        xAxis.setAxisMaximum(concepts.size());

        YAxis leftAxis = barChart.getAxisLeft();

        leftAxis.setDrawLabels(false);
        // Reserves 25% extra space above the highest value and below the lowest.
        leftAxis.setSpaceTop(25f);
        leftAxis.setSpaceBottom(25f);

        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);

        // With axis labels and grid lines off, a grey zero line is the only mark separating
        // positive bars from negative ones.
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineColor(Color.GRAY);
        leftAxis.setZeroLineWidth(0.7f);

        leftAxis.setInverted(false);

        YAxis rightAxis = barChart.getAxisRight();

        rightAxis.setDrawLabels(false);
        rightAxis.setSpaceTop(25f);
        rightAxis.setSpaceBottom(25f);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);

        rightAxis.setDrawZeroLine(true);
        rightAxis.setZeroLineColor(Color.GRAY);
        rightAxis.setZeroLineWidth(0.7f);

        rightAxis.setInverted(false);

        // Both data sets use the list index as x, so line point i and bar i refer to the same
        // concept.
        CombinedData data = new CombinedData();
        data.setData(generateLineData(concepts));
        data.setData(generateBarData(concepts));

        barChart.setData(data);
        barChart.invalidate();
    }

    public void returnBack(View v){
        finish();
    }

    /**
     * Makes one bar per concept at its list index, green for values of zero or more and red for
     * negatives, with the value text in the same colour. The concept names become the x-axis
     * labels by index.
     */
    private BarData generateBarData(List<BillConcept> concepts) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        int green = Color.rgb(110, 190, 102);
        int red = Color.rgb(211, 74, 88);
        ArrayList<String> xValues = new ArrayList<>();

        for(int index = 0; index < concepts.size(); index++) {
            BillConcept concept = concepts.get(index);
            entries.add(new BarEntry(index, concept.getValue().floatValue()));
            xValues.add(concept.getNameConcept());
            if(concept.getValue() >= 0){
                colors.add(green);
            }else{
                colors.add(red);
            }
        }
        // IndexAxisValueFormatter maps a rounded axis value to the name at that index and returns
        // an empty label outside the list, so the padding slots at -1 and n stay blank.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xValues));
        // If the chart already has data, the existing bar set is reused and the method returns
        // null. From onCreate, barChart has no data yet, so a new BarData is built.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = ((BarDataSet) barChart.getData().getDataSetByIndex(0));
            set1.setValues(entries);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
            return null;
        }

        BarDataSet set1 = new BarDataSet(entries, "Values");
        set1.setColors(colors);
        set1.setValueTextColors(colors);

        BarData d = new BarData(set1);
        d.setValueTextSize(13f);
        d.setValueFormatter(new DefaultValueFormatter(2));
        // Each bar takes 0.8 of its one-unit slot, leaving a 0.2 gap between neighbours.
        d.setBarWidth(0.8f);
        return d;
    }

    /**
     * Plots the cumulative sum up to each concept: values 10, -4 and 6 give points 10, 6 and 12 at
     * indices 0, 1 and 2.
     */
    private LineData generateLineData(List<BillConcept> concepts) {

        LineData d = new LineData();

        ArrayList<Entry> entries = new ArrayList<>();
        float sum = 0;

        for (int index = 0; index < concepts.size(); index++) {
            sum += concepts.get(index).getValue();
            // BarEntry extends Entry, so it can go into this list for the line set.
            entries.add(new BarEntry(index, sum));
        }

        LineDataSet set = new LineDataSet(entries, "Line DataSet");
        set.setColor(Color.rgb(61, 165, 255));
        set.setLineWidth(2.5f);
        set.setCircleColor(Color.rgb(61, 165, 255));
        set.setCircleRadius(5f);
        set.setFillColor(Color.rgb(61, 165, 255));
        // Cubic Bezier mode draws a smooth curve through the cumulative points instead of straight
        // segments.
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawValues(true);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.rgb(61, 165, 255));

        // Binds the line to the left axis, whose zero line and 25% spacing are set in onCreate.
        set.setAxisDependency(YAxis.AxisDependency.LEFT);

        d.setValueFormatter(new DefaultValueFormatter(2));
        d.addDataSet(set);

        return d;
    }

    /**
     * Slices are sized by absolute value, so a negative concept still gets a slice of its
     * magnitude, coloured red. With percent values on, 10, -4 and 6 become 50%, 20% and 30% of
     * their absolute sum of 20.
     */
    private void setPieData(List<BillConcept> concepts) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        int green = Color.rgb(110, 190, 102);
        int red = Color.rgb(211, 74, 88);

        for(int index = 0; index < concepts.size(); index++) {
            entries.add(new PieEntry(Math.abs(concepts.get(index).getValue().floatValue()), concepts.get(index).getNameConcept(), null));
            if(concepts.get(index).getValue() >= 0){
                colors.add(green);
            }else{
                colors.add(red);
            }
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // The DefaultValueFormatter set three lines below replaces this one, so slice labels show
        // the percentage number with two decimals, e.g. "50.00".
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueFormatter(new DefaultValueFormatter(2));
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);

        pieChart.invalidate();
    }

    /**
     * Formats point and bar labels as two-decimal numbers with one DecimalFormat instance, e.g.
     * 3.456 becomes "3.46".
     */
    static class MyValueFormatter extends ValueFormatter {
        private DecimalFormat format = new DecimalFormat("0.00");
        @Override
        public String getPointLabel(Entry entry) {
            return format.format(entry.getY());
        }
        @Override
        public String getBarLabel(BarEntry barEntry) {
            return format.format(barEntry.getY());
        }
    }

    /**
     * Wraps the word "Distribution" in a SpannableString and applies size, style and colour spans
     * over character ranges counted from its start and from its end.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("Distribution");
        s.setSpan(new RelativeSizeSpan(1.7f), 0, 14, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 14, s.length() - 15, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 14, s.length() - 15, 0);
        s.setSpan(new RelativeSizeSpan(.8f), 14, s.length() - 15, 0);
        s.setSpan(new StyleSpan(Typeface.ITALIC), s.length() - 14, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length() - 14, s.length(), 0);
        return s;
    }
}
