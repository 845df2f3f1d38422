// Stand-in for MPAndroidChart (com.github.mikephil.charting).
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    /** Marks "no colour set". */
    public static final int COLOR_NONE = 0x00112233;
}
