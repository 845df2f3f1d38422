/*
 * Formats chart axis values as text with a fixed number of decimal places, whole numbers by
 * default.
 */
package com.bv.official.ui.chart

import com.bv.official.common.utils.ext.toStringAsFixed
import com.github.mikephil.charting.formatter.ValueFormatter

class AxisValueFormatter(val digits: Int = 0) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return value.toStringAsFixed(digits)
    }
}
