/*
 * Marker popup for the evaluation-scale line chart that shows a title, a description and up to two
 * legend rows for the highlighted x. On each refresh it collects the entry at that x from every
 * data set and passes them, together with the touched entry, to the onRefreshContent callback. It
 * then shows only the text fields that the returned MarkerData fills in. Each legend swatch
 * follows its title's visibility and takes the callback's color, or falls back to its data set's
 * color.
 */
package com.bv.official.ui.chart

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible

import com.bv.official.ui.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.galvenia.common.utils.BLAndroidUtils

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 测评量表折线图 marker
 */
class BVEvaluationQuotaMarkerView(
    context: Context,
    val onRefreshContent: (List<Entry>, Entry?) -> MarkerData,
) : MarkerView(context, R.layout.ui_view_evaluation_quota_chart_marker) {

    /**
     * The views are looked up once, when the marker inflates its layout.
     */
    private val tvTitle: TextView = findViewById(R.id.tv_title)
    private val tvDesc: TextView = findViewById(R.id.tv_desc)
    private val tvLegendTitle1: TextView = findViewById(R.id.tv_legend_title_1)
    private val tvLegendTitle2: TextView = findViewById(R.id.tv_legend_title_2)
    private val tvLegendValue1: TextView = findViewById(R.id.tv_legend_title_value_1)
    private val tvLegendValue2: TextView = findViewById(R.id.tv_legend_title_value_2)
    private val vLegend1: View = findViewById(R.id.v_legend_1)
    private val vLegend2: View = findViewById(R.id.v_legend_2)


    /**
     * Shifts the marker 3 dp to the right of the touch point, with no vertical shift.
     */
    override fun getOffset(): MPPointF {
        return MPPointF(AutoSizeUtils.dp2px(BLAndroidUtils.app(), 3f).toFloat(), 0f)
    }

    override fun refreshContent(e: Entry?, highlight: Highlight) {
        // 获取指定x值对应的所有图表数据
        val dataSets = chartView.data.dataSets
        // From each set, takes the entry at the highlighted x that is closest to the highlighted
        // y, in data set order.
        val entries = dataSets.map {
            it.getEntryForXValue(highlight.x, highlight.y)
        }
        val markerData = onRefreshContent.invoke(entries, e)

        // 刷新title
        tvTitle.visibility = if (markerData.title.isNullOrBlank()) GONE else VISIBLE
        tvTitle.text = markerData.title

        // 刷新描述显示
        tvDesc.visibility = if (markerData.desc.isNullOrBlank()) GONE else VISIBLE
        tvDesc.text = markerData.desc

        // 显示图例
        tvLegendTitle1.visibility = if (markerData.legendTitle1.isNullOrBlank()) GONE else VISIBLE
        tvLegendTitle1.text = markerData.legendTitle1

        tvLegendValue1.visibility = if (markerData.legendValue1.isNullOrBlank()) GONE else VISIBLE
        tvLegendValue1.text = markerData.legendValue1
        // A swatch shows only when its title shows, even if its value is present.
        vLegend1.visibility = if (tvLegendTitle1.isVisible) VISIBLE else GONE

        tvLegendTitle2.visibility = if (markerData.legendTitle2.isNullOrBlank()) GONE else VISIBLE
        tvLegendTitle2.text = markerData.legendTitle2

        tvLegendValue2.visibility = if (markerData.legendValue2.isNullOrBlank()) GONE else VISIBLE
        tvLegendValue2.text = markerData.legendValue2
        vLegend2.visibility = if (tvLegendTitle2.isVisible) VISIBLE else GONE

        // This reads dataSets[0], so the chart needs at least one data set.
        vLegend1.backgroundTintList = ColorStateList.valueOf(markerData.legendColor1 ?: dataSets[0].color)
        // With only one set, the second swatch keeps whatever tint it had before.
        if (dataSets.size > 1)
            vLegend2.backgroundTintList = ColorStateList.valueOf(markerData.legendColor2 ?: dataSets[1].color)

        // Called last so the base MarkerView measures and lays out the view after the text and
        // visibility changes.
        super.refreshContent(e, highlight)
    }
}
