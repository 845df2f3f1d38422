// Stand-in for MPAndroidChart (com.github.mikephil.charting).
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Axis settings and the range computed from the data (or the custom minimum and maximum). */
public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private int axisLineColor = Color.GRAY;
    private int gridColor = Color.GRAY;
    private DashPathEffect gridDash;
    private float granularity = 1f;
    private boolean centerAxisLabels;
    private float spaceMin;
    private float spaceMax;
    private int labelCount = 6;
    private boolean startAtZero;
    private Float customMin;
    private Float customMax;
    private ValueFormatter valueFormatter;
    public float mAxisMinimum;
    public float mAxisMaximum;

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public int getAxisLineColor() { return axisLineColor; }
    public void setAxisLineColor(int color) { axisLineColor = color; }
    public int getGridColor() { return gridColor; }
    public void setGridColor(int color) { gridColor = color; }
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }
    public DashPathEffect getGridDashPathEffect() { return gridDash; }
    public float getGranularity() { return granularity; }
    /**
     * Clamped above zero here, while MPAndroidChart stores the value as given and also turns
     * granularity on.
     */
    public void setGranularity(float granularity) { this.granularity = Math.max(granularity, Float.MIN_NORMAL); }
    public boolean isCenterAxisLabelsEnabled() { return centerAxisLabels; }
    public void setCenterAxisLabels(boolean enabled) { centerAxisLabels = enabled; }
    public float getSpaceMin() { return spaceMin; }
    public void setSpaceMin(float space) { spaceMin = space; }
    public float getSpaceMax() { return spaceMax; }
    public void setSpaceMax(float space) { spaceMax = space; }
    public int getLabelCount() { return labelCount; }
    /**
     * Only lowers the computed minimum to 0 when no custom minimum is set; MPAndroidChart's setter
     * sets or resets a custom minimum of 0.
     */
    public void setStartAtZero(boolean startAtZero) { this.startAtZero = startAtZero; }
    public float getAxisMinimum() { return mAxisMinimum; }
    public void setAxisMinimum(float min) { customMin = min; mAxisMinimum = min; }
    public void resetAxisMinimum() { customMin = null; }
    public float getAxisMaximum() { return mAxisMaximum; }
    public void setAxisMaximum(float max) { customMax = max; mAxisMaximum = max; }
    public void resetAxisMaximum() { customMax = null; }
    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) valueFormatter = new ValueFormatter();
        return valueFormatter;
    }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

    /** Sets the range from the data bounds, keeping a custom minimum or maximum. */
    public void calculate(float dataMin, float dataMax) {
        float min = customMin != null ? customMin : dataMin - spaceMin;
        float max = customMax != null ? customMax : dataMax + spaceMax;
        if (startAtZero && customMin == null) min = Math.min(0f, min);
        // A zero range keeps a custom minimum, e.g. custom min 5 and data max 5 give 5 to 6;
        // MPAndroidChart also lowers the minimum by 1.
        if (max - min == 0f) {
            max += 1f;
            if (customMin == null) min -= 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    public float getRange() { return mAxisMaximum - mAxisMinimum; }
}
