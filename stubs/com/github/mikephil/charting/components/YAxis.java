// Stand-in for MPAndroidChart (com.github.mikephil.charting).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency dependency;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
        setSpaceMin(0f);
    }

    public AxisDependency getAxisDependency() { return dependency; }

    /** Adds 10% of the data range above and below, as headroom. */
    @Override
    public void calculate(float dataMin, float dataMax) {
        float space = Math.abs(dataMax - dataMin) * 0.1f;
        setSpaceMin(space);
        setSpaceMax(space);
        super.calculate(dataMin, dataMax);
    }
}
