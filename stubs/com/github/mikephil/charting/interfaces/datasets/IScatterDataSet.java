// Stand-in for MPAndroidChart (com.github.mikephil.charting).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;

public interface IScatterDataSet extends ILineScatterCandleRadarDataSet<Entry> {
    float getScatterShapeSize();
    float getScatterShapeHoleRadius();
    int getScatterShapeHoleColor();
    IShapeRenderer getShapeRenderer();
}
