// Stand-in for MPAndroidChart (com.github.mikephil.charting).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    int getColor();
    int getColor(int index);
    int getEntryCount();
    T getEntryForIndex(int index);
    /** The entry whose x is closest to xValue (null when the set is empty). */
    T getEntryForXValue(float xValue, float closestToY);
    float getXMin();
    float getXMax();
    float getYMin();
    float getYMax();
    void calcMinMax();
    YAxis.AxisDependency getAxisDependency();
    int getHighLightColor();
}
