// Stand-in for MPAndroidChart (com.github.mikephil.charting).
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    /**
     * The library's version returns String.valueOf(value).
     */
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
