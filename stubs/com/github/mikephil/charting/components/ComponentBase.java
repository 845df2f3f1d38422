// Stand-in for MPAndroidChart (com.github.mikephil.charting).
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { textColor = color; }
    /** Text size in dp. */
    public float getTextSize() { return textSize; }
    /**
     * Kept in dp as given, while MPAndroidChart clamps it to 6 to 24 dp and stores pixels.
     */
    public void setTextSize(float size) { textSize = size; }
}
