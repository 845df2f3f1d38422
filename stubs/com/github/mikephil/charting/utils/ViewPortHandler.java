// Stand-in for MPAndroidChart (com.github.mikephil.charting).
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The content area of a chart and its horizontal zoom (scale) and scroll (translation). */
public class ViewPortHandler {
    private final RectF content = new RectF();
    private float chartWidth;
    private float chartHeight;
    private float scaleX = 1f;
    private float minScaleX = 1f;
    private float transX;

    public void setChartDimens(float width, float height) {
        chartWidth = width;
        chartHeight = height;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        content.set(offsetLeft, offsetTop, chartWidth - offsetRight, chartHeight - offsetBottom);
        limitTrans();
    }

    public float contentTop() { return content.top; }
    public float contentBottom() { return content.bottom; }
    public float contentLeft() { return content.left; }
    public float contentRight() { return content.right; }
    public float contentWidth() { return content.width(); }
    public float contentHeight() { return content.height(); }
    public boolean isInBoundsLeft(float x) { return content.left <= x + 1; }
    public boolean isInBoundsRight(float x) { return content.right >= ((int) (x * 100f)) / 100f - 1; }
    public boolean isInBoundsY(float y) { return content.top <= y && content.bottom >= y; }

    public float getScaleX() { return scaleX; }
    public float getTransX() { return transX; }

    public void setMinimumScaleX(float min) {
        minScaleX = Math.max(1f, min);
        scaleX = Math.max(scaleX, minScaleX);
        limitTrans();
    }

    public void fitScreen() {
        minScaleX = 1f;
        scaleX = 1f;
        transX = 0f;
    }

    public void translateX(float dx) {
        transX += dx;
        limitTrans();
    }

    private void limitTrans() {
        float maxTrans = content.width() * (scaleX - 1f);
        transX = Math.min(0f, Math.max(-maxTrans, transX));
    }
}
