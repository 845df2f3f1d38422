// Stand-in for MPAndroidChart (com.github.mikephil.charting).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** Line, bar, scatter, candle and bubble data drawn in one chart. */
public class CombinedData extends ChartData<IDataSet<? extends Entry>> {
    private LineData lineData;
    private BarData barData;
    private ScatterData scatterData;
    private CandleData candleData;
    private BubbleData bubbleData;

    /**
     * Only line and bar data have setters in this stub, so the scatter, candle and bubble getters
     * always return null; the library's CombinedData has setters for all five kinds.
     */
    public void setData(LineData data) { lineData = data; notifyDataChanged(); }
    public void setData(BarData data) { barData = data; notifyDataChanged(); }
    public LineData getLineData() { return lineData; }
    public BarData getBarData() { return barData; }
    public ScatterData getScatterData() { return scatterData; }
    public CandleData getCandleData() { return candleData; }
    public BubbleData getBubbleData() { return bubbleData; }

    public List<ChartData<?>> getAllData() {
        List<ChartData<?>> all = new ArrayList<>();
        for (ChartData<?> data : new ChartData<?>[]{lineData, barData, scatterData, candleData, bubbleData}) {
            if (data != null) all.add(data);
        }
        return all;
    }

    @Override
    public List<IDataSet<? extends Entry>> getDataSets() {
        List<IDataSet<? extends Entry>> sets = new ArrayList<>();
        for (ChartData<?> data : getAllData()) sets.addAll(data.getDataSets());
        return sets;
    }

    @Override
    public Entry getEntryForHighlight(com.github.mikephil.charting.highlight.Highlight highlight) {
        List<ChartData<?>> all = getAllData();
        int index = highlight.getDataIndex();
        return index < 0 || index >= all.size() ? null : all.get(index).getEntryForHighlight(highlight);
    }
}
