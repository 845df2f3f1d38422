// Stand-in for MPAndroidChart (com.github.mikephil.charting).
package com.github.mikephil.charting.highlight;

/** A selected value: its x and y, its data set and (in combined charts) its data index. */
public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;
    private int dataIndex = -1;
    private float drawX;
    private float drawY;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public int getDataSetIndex() { return dataSetIndex; }
    public int getDataIndex() { return dataIndex; }
    public void setDataIndex(int dataIndex) { this.dataIndex = dataIndex; }
    public void setDraw(float x, float y) { drawX = x; drawY = y; }
    public float getDrawX() { return drawX; }
    public float getDrawY() { return drawY; }
}
