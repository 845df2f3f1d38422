// Stand-in for MPAndroidChart (com.github.mikephil.charting).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.List;

public class ScatterDataSet extends LineScatterCandleRadarDataSet<Entry> implements IScatterDataSet {
    private float shapeSize = 15f;
    private float holeRadius;
    private int holeColor = ColorTemplate.COLOR_NONE;
    /**
     * This starts null here; the library's ScatterDataSet defaults to a square shape renderer.
     */
    private IShapeRenderer shapeRenderer;

    public ScatterDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    @Override public float getScatterShapeSize() { return shapeSize; }
    public void setScatterShapeSize(float size) { shapeSize = size; }
    @Override public float getScatterShapeHoleRadius() { return holeRadius; }
    public void setScatterShapeHoleRadius(float radius) { holeRadius = radius; }
    @Override public int getScatterShapeHoleColor() { return holeColor; }
    public void setScatterShapeHoleColor(int color) { holeColor = color; }
    @Override public IShapeRenderer getShapeRenderer() { return shapeRenderer; }
    public void setShapeRenderer(IShapeRenderer renderer) { shapeRenderer = renderer; }
}
