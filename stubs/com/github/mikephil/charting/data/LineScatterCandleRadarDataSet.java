// Stand-in for MPAndroidChart (com.github.mikephil.charting).
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet;

import java.util.List;

public class LineScatterCandleRadarDataSet<T extends Entry> extends DataSet<T> implements ILineScatterCandleRadarDataSet<T> {
    /**
     * There is no setter, so this stays on, unlike the library's
     * setDrawVerticalHighlightIndicator.
     */
    private boolean drawVertical = true;
    private boolean drawHorizontal = true;
    private float highlightLineWidth = 0.5f;
    private DashPathEffect highlightDash;

    public LineScatterCandleRadarDataSet(List<T> entries, String label) {
        super(entries, label);
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) { drawHorizontal = enabled; }
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        highlightDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }
    @Override public boolean isVerticalHighlightIndicatorEnabled() { return drawVertical; }
    @Override public boolean isHorizontalHighlightIndicatorEnabled() { return drawHorizontal; }
    @Override public float getHighlightLineWidth() { return highlightLineWidth; }
    /**
     * Stored as given; the library converts the width from dp to pixels.
     */
    public void setHighlightLineWidth(float width) { highlightLineWidth = width; }
    @Override public DashPathEffect getDashPathEffectHighlight() { return highlightDash; }
}
