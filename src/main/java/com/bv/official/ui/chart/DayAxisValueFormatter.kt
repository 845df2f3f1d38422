/*
 * Turns an axis value into a yyyy/MM/dd date by treating it as whole days after startTime.
 */
package com.bv.official.ui.chart

import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.galvenia.common.utils.BLTimeUtils

// 时间戳，代表1天
const val DAY = 86400000L

open class DayAxisValueFormatter(
    val chart: BarLineChartBase<*>,
    val startTime: Long
) :
    ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // Truncation drops fractions, so 2.7 becomes day 2, which is startTime + 172800000 ms. DAY
        // is a Long, so the product cannot overflow Int.
        val days = value.toInt()
        return BLTimeUtils.millis2String(startTime + days * DAY, "yyyy/MM/dd")
    }

}
