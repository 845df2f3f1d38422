// Stand-in for MPAndroidChart (com.github.mikephil.charting).
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.highlight.Highlight;

/** A tap highlights the nearest value (a second tap on it clears it); a drag scrolls a zoomed chart. */
public class BarLineChartTouchListener extends ChartTouchListener<BarLineChartBase<?>> {
    public BarLineChartTouchListener(BarLineChartBase<?> chart) {
        super(chart);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Highlight h = mChart.getHighlightByTouchPoint(e.getX(), e.getY());
        Highlight last = mChart.getHighlighted() == null || mChart.getHighlighted().length == 0
                ? null : mChart.getHighlighted()[0];
        boolean same = h != null && last != null && h.getX() == last.getX()
                && h.getDataSetIndex() == last.getDataSetIndex() && h.getDataIndex() == last.getDataIndex();
        mChart.highlightValue(same ? null : h);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (mChart.getParent() != null) mChart.getParent().requestDisallowInterceptTouchEvent(true);
        // Only x moves; unlike MPAndroidChart, vertical drag and pinch zoom are not handled.
        mChart.getViewPortHandler().translateX(-distanceX);
        mChart.invalidate();
        return true;
    }

    /** Scrolling follows the finger only (no fling), so there is no deceleration to stop. */
    public void stopDeceleration() {
    }
}
