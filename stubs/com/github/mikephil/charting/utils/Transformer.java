// Stand-in for MPAndroidChart (com.github.mikephil.charting).
package com.github.mikephil.charting.utils;

/** Maps values to pixels for one axis pair, following the view port's zoom and scroll. */
public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin, xRange = 1f, yMin, yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xRange = deltaX == 0f ? 1f : deltaX;
        yMin = yChartMin;
        yRange = deltaY == 0f ? 1f : deltaY;
    }

    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = viewPortHandler.contentLeft() + viewPortHandler.getTransX()
                    + (pts[i] - xMin) / xRange * viewPortHandler.contentWidth() * viewPortHandler.getScaleX();
            // Vertical zoom and scroll are not applied here. MPAndroidChart's view port matrix
            // scales and translates Y as well.
            pts[i + 1] = viewPortHandler.contentBottom() - (pts[i + 1] - yMin) / yRange * viewPortHandler.contentHeight();
        }
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return new MPPointD(pts[0], pts[1]);
    }

    public float getXValueForPixel(float px) {
        return xMin + (px - viewPortHandler.contentLeft() - viewPortHandler.getTransX())
                / (viewPortHandler.contentWidth() * viewPortHandler.getScaleX()) * xRange;
    }
}
