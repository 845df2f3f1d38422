// Stand-in for MPAndroidChart (com.github.mikephil.charting).
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each visible entry with the data set's shape renderer. */
public class ScatterChartRenderer extends LineScatterCandleRadarRenderer {
    protected ScatterDataProvider mChart;

    public ScatterChartRenderer(ScatterDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        if (mChart.getScatterData() == null) return;
        // Hidden sets are drawn here too, while MPAndroidChart draws only sets whose isVisible()
        // is true.
        for (IScatterDataSet set : mChart.getScatterData().getDataSets()) {
            if (set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    protected void drawDataSet(Canvas c, IScatterDataSet dataSet) {
        IShapeRenderer renderer = dataSet.getShapeRenderer();
        if (renderer == null) return;
        // The X animation phase is ignored, so every entry is visited. MPAndroidChart stops after
        // about entryCount × phaseX entries.
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            Entry e = dataSet.getEntryForIndex(i);
            float[] pt = {e.getX(), e.getY() * mAnimator.getPhaseY()};
            mChart.getTransformer(dataSet.getAxisDependency()).pointValuesToPixel(pt);
            if (!mViewPortHandler.isInBoundsRight(pt[0])) break;
            if (!mViewPortHandler.isInBoundsLeft(pt[0]) || !mViewPortHandler.isInBoundsY(pt[1])) continue;
            mRenderPaint.setColor(dataSet.getColor(i));
            renderer.renderShape(c, dataSet, mViewPortHandler, pt[0], pt[1], mRenderPaint);
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        if (indices == null || mChart.getScatterData() == null) return;
        for (Highlight high : indices) {
            IScatterDataSet set = mChart.getScatterData().getDataSetByIndex(high.getDataSetIndex());
            // Sets with highlighting disabled are still highlighted here, while MPAndroidChart
            // skips them.
            if (set == null) continue;
            Entry e = set.getEntryForXValue(high.getX(), high.getY());
            if (e == null) continue;
            MPPointD pix = mChart.getTransformer(set.getAxisDependency())
                    .getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
            high.setDraw((float) pix.x, (float) pix.y);
            drawHighlightLines(c, (float) pix.x, (float) pix.y, set);
        }
    }
}
