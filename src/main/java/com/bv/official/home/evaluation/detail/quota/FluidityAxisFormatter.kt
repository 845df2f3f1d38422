/*
 * Labels a chart's x axis. The float is truncated to an index into chart, so 2.7 shows entry 2's
 * axis text. An index outside the list, or a null axis, gives an empty string.
 */
package com.bv.official.home.evaluation.detail.quota

import com.bv.official.business.api.bean.evaluate.EvaluateCompareChart
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * 流动性柱状图 x 轴：x 为 chart 下标，显示该项的 axis 文本，越界为空
 */
class FluidityAxisFormatter(private val chart: List<EvaluateCompareChart>) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return chart.getOrNull(value.toInt())?.axis.orEmpty()
    }
}
