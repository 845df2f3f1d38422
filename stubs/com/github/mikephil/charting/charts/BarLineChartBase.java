// Stand-in for MPAndroidChart (com.github.mikephil.charting).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/** A chart with an x axis and left and right y axes; lays out the content area and draws axes and labels. */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T>
        implements BarLineScatterCandleBubbleDataProvider {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected boolean mScaleEnabled = true;
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mChartTouchListener = new BarLineChartTouchListener(this);
    }

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }

    /** At most this many x units are visible at once; the rest is reached by scrolling. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mViewPortHandler.setMinimumScaleX(mXAxis.getRange() / maxXRange);
    }

    public void setScaleMinima(float scaleX, float scaleY) {
        // scaleY is ignored here, while MPAndroidChart's setScaleMinima also sets the minimum y
        // scale.
        mViewPortHandler.setMinimumScaleX(scaleX);
    }

    public void fitScreen() {
        mViewPortHandler.fitScreen();
        invalidate();
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        mData.notifyDataChanged();
        calcMinMax();
        calculateOffsets();
    }

    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        // Both y axes take the range of all data sets, while MPAndroidChart gives each axis only
        // the sets that depend on it.
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    @Override
    protected void calculateOffsets() {
        // The right margin never grows for right-axis labels, and room for x labels is kept at the
        // bottom even with the axis at TOP; MPAndroidChart sizes each side from the enabled axes,
        // the x axis position and the legend.
        float pad = Utils.convertDpToPixel(8f);
        axisPaint.setTextSize(Utils.convertDpToPixel(mAxisLeft.getTextSize()));
        float left = pad + mExtraLeftOffset;
        if (mAxisLeft.isEnabled()) {
            left += Math.max(axisPaint.measureText(mAxisLeft.getValueFormatter().getFormattedValue(mAxisLeft.mAxisMinimum)),
                    axisPaint.measureText(mAxisLeft.getValueFormatter().getFormattedValue(mAxisLeft.mAxisMaximum))) + pad / 2f;
        }
        float right = pad + mExtraRightOffset;
        axisPaint.setTextSize(Utils.convertDpToPixel(mXAxis.getTextSize()));
        float bottom = pad + mExtraBottomOffset + (mXAxis.isEnabled() ? axisPaint.getTextSize() + pad / 2f : 0f);
        mViewPortHandler.restrainViewPort(left, pad, right, bottom);
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.getRange(), mAxisLeft.getRange(), mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.getRange(), mAxisRight.getRange(), mAxisRight.mAxisMinimum);
    }

    /** The value closest in x to the touched point. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        float xValue = mLeftAxisTransformer.getXValueForPixel(x);
        return closest(mData.getDataSets(), xValue, -1);
    }

    protected Highlight closest(List<? extends IDataSet<? extends Entry>> sets, float xValue, int dataIndex) {
        Entry best = null;
        int bestSet = -1;
        for (int i = 0; i < sets.size(); i++) {
            Entry e = sets.get(i).getEntryForXValue(xValue, 0f);
            if (e != null && (best == null || Math.abs(e.getX() - xValue) < Math.abs(best.getX() - xValue))) {
                best = e;
                bestSet = i;
            }
        }
        if (best == null) return null;
        Highlight h = new Highlight(best.getX(), best.getY(), bestSet);
        h.setDataIndex(dataIndex);
        return h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No value labels, legend or description are drawn here, which MPAndroidChart's onDraw
        // also draws.
        if (mData == null) return;
        calculateOffsets();
        drawYAxis(canvas, mAxisLeft, mLeftAxisTransformer, true);
        drawYAxis(canvas, mAxisRight, mRightAxisTransformer, false);
        drawXAxis(canvas);
        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(),
                mViewPortHandler.contentRight(), mViewPortHandler.contentBottom());
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
            if (valuesToHighlight()) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        canvas.restoreToCount(save);
        drawMarkers(canvas);
    }

    private void setUpPaint(AxisBase axis) {
        axisPaint.setStyle(Paint.Style.FILL);
        axisPaint.setPathEffect(null);
        axisPaint.setColor(axis.getTextColor());
        axisPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
    }

    private void drawYAxis(Canvas canvas, YAxis axis, Transformer trans, boolean left) {
        if (!axis.isEnabled()) return;
        int count = Math.max(2, axis.getLabelCount());
        float edge = left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        for (int i = 0; i < count; i++) {
            // Labels split the range into equal steps with no rounding, e.g. 0 to 10 with 6 labels
            // gives 0, 2, 4, 6, 8, 10; MPAndroidChart picks rounded intervals instead.
            float value = axis.mAxisMinimum + i * axis.getRange() / (count - 1);
            float y = (float) trans.getPixelForValues(mXAxis.mAxisMinimum, value).y;
            if (axis.isDrawGridLinesEnabled()) {
                axisPaint.setStyle(Paint.Style.STROKE);
                axisPaint.setColor(axis.getGridColor());
                axisPaint.setPathEffect(axis.getGridDashPathEffect());
                canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, axisPaint);
            }
            setUpPaint(axis);
            axisPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float gap = Utils.convertDpToPixel(4f);
            canvas.drawText(axis.getValueFormatter().getFormattedValue(value), left ? edge - gap : edge + gap,
                    y + axisPaint.getTextSize() / 3f, axisPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            axisPaint.setColor(axis.getAxisLineColor());
            canvas.drawLine(edge, mViewPortHandler.contentTop(), edge, mViewPortHandler.contentBottom(), axisPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) return;
        float step = mXAxis.getGranularity();
        float offset = mXAxis.isCenterAxisLabelsEnabled() ? step / 2f : 0f;
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float lineY = top ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
        float textY = top ? lineY - Utils.convertDpToPixel(4f)
                : lineY + Utils.convertDpToPixel(4f) + Utils.convertDpToPixel(mXAxis.getTextSize());
        int n = 0;
        for (float v = (float) Math.ceil(mXAxis.mAxisMinimum / step) * step; v <= mXAxis.mAxisMaximum && n < 500; v += step, n++) {
            float x = (float) mLeftAxisTransformer.getPixelForValues(v + offset, 0f).x;
            if (x < mViewPortHandler.contentLeft() - 1 || x > mViewPortHandler.contentRight() + 1) continue;
            if (mXAxis.isDrawGridLinesEnabled()) {
                axisPaint.setStyle(Paint.Style.STROKE);
                axisPaint.setColor(mXAxis.getGridColor());
                axisPaint.setPathEffect(mXAxis.getGridDashPathEffect());
                canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), axisPaint);
            }
            setUpPaint(mXAxis);
            axisPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(v), x, textY, axisPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            axisPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(mViewPortHandler.contentLeft(), lineY, mViewPortHandler.contentRight(), lineY, axisPaint);
        }
    }
}
