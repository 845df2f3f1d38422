// Stand-in for MPAndroidChart (com.github.mikephil.charting).
package com.github.mikephil.charting.animation;

/** Animation phases; without animations both stay at 1 (everything shown). */
public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() { return mPhaseX; }
    public float getPhaseY() { return mPhaseY; }
}
