/*
 * Turns one EvaluateDetailBean into MPAndroidChart data for six metric sections (speed, stability,
 * fluidity, slippage, spread, swap) and hands each result to the view. v2pSetEvaluateDetail stores
 * the bean and builds every section in a fixed order. Each list-based section first sends its
 * symbol names, then builds the chart for index 0. Later the view calls the p2vChange methods with
 * a chosen position, and the stored bean plus the two remembered positions are read back by the
 * getters and the slippage marker builder. Date axes become whole-day offsets from the first
 * point, and the remaining helpers size bars, pick axis granularity and map evaluation levels to
 * colours.
 */
package com.bv.official.home.evaluation.detail.quota

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.bv.official.business.api.bean.evaluate.EvaluateCompareChart
import com.bv.official.business.api.bean.evaluate.EvaluateDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluateFluidityDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluateLevel
import com.bv.official.business.api.bean.evaluate.EvaluateSlippageChart
import com.bv.official.business.api.bean.evaluate.EvaluateSlippageDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluateSpeedDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluateSpreadDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluateStabilityDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluateSwapDetailBean
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.common.utils.ext.toStringWithSign
import com.bv.official.home.R
import com.bv.official.ui.chart.BVBarChart
import com.bv.official.ui.chart.BVCircleShapeRenderer
import com.bv.official.ui.chart.BVScatterEntry
import com.bv.official.ui.chart.MarkerData
import com.bv.official.ui.utils.BlurMaskSpan
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLTimeUtils
import kotlin.math.ceil
import kotlin.math.roundToInt
import me.jessyan.autosize.utils.AutoSizeUtils

class EvaluationQuotaDetailPresenter :
    ImplBasePresenter<EvaluationQuotaDetailContract.View>(),
    EvaluationQuotaDetailContract.Presenter {

    private val model = EvaluationQuotaDetailModel()

    /**
     * Last bean passed to v2pSetEvaluateDetail; null until then, so every getter and change method
     * yields null data before the first call.
     */
    private var evaluateDetailBean: EvaluateDetailBean? = null
    /**
     * Index into fluidityDetail set by p2vChangeFluidityData; reset to 0 only when a new bean has
     * a non-empty fluidity list.
     */
    private var curSelectFluiditySymbolPosition = 0
    /**
     * Index into slippageDetail that p2vGetSelectSlippageDetailData and the marker title read, so
     * it must match the chart currently shown.
     */
    private var curSelectSlippageSymbolPosition = 0

    /**
     * The bean is stored before any section is built because the change methods triggered below
     * read it back through evaluateDetailBean.
     */
    override fun v2pSetEvaluateDetail(evaluateDetailBean: EvaluateDetailBean) {
        this.evaluateDetailBean = evaluateDetailBean
        setChartSpeedData(evaluateDetailBean.speedDetail)
        setChartStabilityData(evaluateDetailBean.stabilityDetail)
        setChartFluidityData(evaluateDetailBean.fluidityDetail)
        setChartSlippageData(evaluateDetailBean.slippageDetail)
        setChartSpreadData(evaluateDetailBean.spreadDetail)
        setChartSwapData(evaluateDetailBean.swapDetail)
    }

    /**
     * Uses List.get, so a position outside the fluidity list throws; with an empty or missing
     * chart the view still receives the detail bean, with null bar data.
     */
    override fun p2vChangeFluidityData(position: Int) {
        curSelectFluiditySymbolPosition = position
        val data = evaluateDetailBean?.fluidityDetail?.get(position)
        val chart = data?.chart
        if (chart.isNullOrEmpty()) {
            requireView.p2vGetChartFluidityDataSuccess(null, data)
        } else {
            val barData = getBarData(chart)
            requireView.p2vGetChartFluidityDataSuccess(barData, data)
        }
    }

    override fun p2vChangeSlippageData(position: Int) {
        curSelectSlippageSymbolPosition = position
        val data = evaluateDetailBean?.slippageDetail?.get(position)
        val chartData = if (data == null) {
            null
        } else {
            // When an average slippage exists but no chart, an empty list is substituted so the
            // view gets an empty ScatterData rather than null and can still show the average.
            data.copy(chart = if (data.avgSlippage != null && data.chart == null) emptyList() else data.chart)
        }
        val chartList = chartData?.chart
        if (chartList == null) {
            view.p2vGetChartSlippageDataSuccess(null, chartData)
        } else {
            // X is index + 1, so the first point sits at 1; points without a self value are
            // dropped but keep their slot, e.g. self values 2, null, -1 give points at x = 1 and x
            // = 3.
            val entryList = chartList.mapIndexedNotNull { index, entry ->
                entry.self?.toFloat()
                    ?.let { selfNumber -> BVScatterEntry(index + 1f, selfNumber, entry) }
            }
            val scatterDataSet = getScatterDataSet(entryList)
            val greenColor = BLResUtils.getColor(R.color.ui_theme_c0)
            scatterDataSet.setScatterShapeHoleColor(greenColor)
            scatterDataSet.setColor(greenColor)
            val scatterData = ScatterData(listOf(scatterDataSet))
            requireView.p2vGetChartSlippageDataSuccess(scatterData, chartData)
        }
    }

    /**
     * Spread bars use whole days since the first chart date as x: 86400000 ms per day with Long
     * division, so a point two days after the first lands at x = 2.
     */
    override fun p2vChangeSpreadData(position: Int) {
        val data = evaluateDetailBean?.spreadDetail?.get(position)
        val chart = data?.chart
        if (chart.isNullOrEmpty()) {
            requireView.p2vGetChartSpreadDataSuccess(null, data)
        } else {
            val zeroData = v2pGetTime(chart.first().axis)
            val entryList = chart
                .map {
                    val dayIndex = v2pGetTime(it.axis)
                    val xIndex = ((dayIndex - zeroData) / 86400000).toFloat()
                    BarEntry(xIndex, it.value.toFloat(), it)
                }
            val set = BarDataSet(entryList, "A").apply {
                color = BLResUtils.getColor(R.color.ui_theme_c0)
                setDrawValues(false)
                highLightColor = BLResUtils.getColor(R.color.system_main_c3)
            }
            val barData = BarData(set)
            val barWidth = getBarWidth(entryList.size)
            barData.barWidth = barWidth
            requireView.p2vGetChartSpreadDataSuccess(barData, data)
        }
    }

    /**
     * Width in x-axis units: an 18dp bar times the entry count capped at 5, over a 319dp chart.
     * For example, 3 entries give 18 * 3 / 319 ≈ 0.17. A single entry is treated like 5, giving
     * the same ≈ 0.28 as five or more; zero entries give 0.
     */
    private fun getBarWidth(size: Int): Float {
        val baseEntryWidth = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 18f).toFloat()
        val maxIndex = if (size == 1) 5f else minOf(size, 5).toFloat()
        val chartWidth = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 319f).toFloat()
        return baseEntryWidth * maxIndex / chartWidth
    }

    /**
     * Same ratio as getBarWidth, but it divides by the chart's measured content width and uses a
     * cap chosen by the caller, so it depends on the chart having been laid out.
     */
    override fun v2pGetBarWidth(chart: BVBarChart, size: Int, maxSize: Int): Float {
        val baseEntryWidth = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 18f).toFloat()
        val maxIndex = minOf(size, maxSize).toFloat()
        val chartWidth = chart.viewPortHandler.contentWidth()
        return baseEntryWidth * maxIndex / chartWidth
    }

    /**
     * Reads the first entry only and casts its data to EvaluateSlippageChart, so the list must be
     * non-empty and built by p2vChangeSlippageData; the title comes from the currently selected
     * slippage symbol.
     */
    override fun v2pGetSlippageMarkerData(entryList: List<Entry>, hitEntry: Entry?): MarkerData {
        val entry = entryList[0]
        val data = entry.data as EvaluateSlippageChart
        val selectData = p2vGetSelectSlippageDetailData()
        val symbol = selectData?.bvSymbol
        val value = "#${data.dispAxis}"
        val realValue =
            BLResUtils.getString(R.string.evaluation_detail_quota_slippage_order, value)
        val markerTypeText = SpannableStringBuilder().apply {
            // blur the text from the second character after '#' to the end
            val startSpan = realValue.indexOf(value) + 2
            // The text is appended before setSpan because the span range must already exist in the
            // builder.
            append(realValue)
            setSpan(
                BlurMaskSpan(BLResUtils.getColor(com.bv.official.business.R.color.ui_color_0d000000)),
                startSpan, realValue.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val compareData = data.compareData
        val openText =
            BLResUtils.getString(R.string.evaluation_detail_quota_slippage_open, entry.y.roundToInt().toStringWithSign())
        // Only BVScatterEntry carries a colour; a plain Entry leaves the first legend colour null.
        val scoreBgColor = if (entry is BVScatterEntry) entry.entryColor else null
        // The close line and its colour appear only when compareData is present.
        val closeText = compareData
            ?.let { BLResUtils.getString(R.string.evaluation_detail_quota_slippage_close, it.roundToInt().toStringWithSign()) }
        val closeColor = compareData?.let { getLegendColor(it.toFloat()) }
        val markerData = MarkerData(
            title = symbol,
            legendTitle1 = openText,
            legendTitle2 = closeText,
            desc = markerTypeText,
            legendColor1 = scoreBgColor,
            legendColor2 = closeColor
        )

        return markerData
    }

    /**
     * The text uses the rounded value, but the colour uses the unrounded one, so a compareData of
     * 0.4 shows as zero yet takes the positive colour.
     */
    private fun getLegendColor(y: Float): Int {
        val color = if (y > 0f) com.bv.official.ui.R.color.ui_theme_c0
        else if (y < 0f) com.bv.official.ui.R.color.ui_status_link
        else com.bv.official.ui.R.color.ui_system_c4
        return BLResUtils.getColor(color)
    }

    /**
     * Same flow as spread and fluidity: an empty or missing chart sends null line data together
     * with the detail.
     */
    override fun p2vChangeSwapData(position: Int) {
        val data = evaluateDetailBean?.swapDetail?.get(position)
        val chart = data?.chart
        if (chart.isNullOrEmpty()) {
            requireView.p2vGetChartSwapDataSuccess(null, data)
        } else {
            val lineData = getLineData(chart)
            requireView.p2vGetChartSwapDataSuccess(lineData, data)
        }
    }

    override fun p2vGetBrokerName(): String? {
        return evaluateDetailBean?.brokerName
    }

    /**
     * Reads the stored position back; null when no bean or no fluidity list is set.
     */
    override fun p2vGetSelectFluidityDetailData(): EvaluateFluidityDetailBean? {
        return evaluateDetailBean?.fluidityDetail?.get(curSelectFluiditySymbolPosition)
    }

    override fun p2vGetSelectSlippageDetailData(): EvaluateSlippageDetailBean? {
        return evaluateDetailBean?.slippageDetail?.get(curSelectSlippageSymbolPosition)
    }

    /**
     * An empty chart sends null for both the data and the detail, unlike the change methods, which
     * still pass the detail.
     */
    private fun setChartSpeedData(speedDetail: EvaluateSpeedDetailBean?) {
        val chart = speedDetail?.chart
        if (chart.isNullOrEmpty()) {
            view.p2vGetChartSpeedDataSuccess(null, null)
        } else {
            //  准备曲线图数据
            val lineData = getLineData(chart)
            view.p2vGetChartSpeedDataSuccess(lineData, speedDetail)
        }
    }

    /**
     * Builds a combined chart in which compareData is a line on the left axis and self is a bar
     * series; both share day-offset x values measured from the first date.
     */
    private fun setChartStabilityData(stabilityDetail: EvaluateStabilityDetailBean?) {
        val chart = stabilityDetail?.chart
        if (chart.isNullOrEmpty()) {
            view.p2vGetChartStabilityDataSuccess(null, null)
        } else {
            //  准备曲线图数据
            val combinedData = CombinedData()
            val compareEntryList = ArrayList<Entry>()
            val selfEntryList = ArrayList<BarEntry>()
            val zeroData = v2pGetTime(chart.first().axis)
            chart.forEach {
                val dayIndex = v2pGetTime(it.axis)
                val xIndex = ((dayIndex - zeroData) / 86400000).toFloat()
                // Both values are force-unwrapped, so any point missing compareData or self throws
                // a NullPointerException and aborts the whole section.
                compareEntryList.add(Entry(xIndex, it.compareData!!.toFloat(), it))
                selfEntryList.add(BarEntry(xIndex, it.self!!.toFloat(), it))
            }
            val lineDataSet = getLineDataSet(compareEntryList)
            lineDataSet.color = BLResUtils.getColor(R.color.ui_status_link)
            lineDataSet.axisDependency = YAxis.AxisDependency.LEFT
            lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            val barDataSet = BarDataSet(selfEntryList, "A").apply {
                color = BLResUtils.getColor(R.color.ui_theme_c0)
                setDrawValues(false)
                highLightColor = BLResUtils.getColor(R.color.system_main_c3)
            }
            val lineData = LineData(lineDataSet)
            // Bar width comes from the entry count through getBarWidth, e.g. 3 points give ≈ 0.17.
            val barData = BarData(barDataSet).apply {
                barWidth = getBarWidth(selfEntryList.size)
            }
            // CombinedData keeps one LineData and one BarData separately, so both setData calls
            // are needed for both series to draw.
            combinedData.setData(lineData)
            combinedData.setData(barData)
            view.p2vGetChartStabilityDataSuccess(combinedData, stabilityDetail)
        }
    }

    /**
     * Symbol names go out before the first chart so the view has its selector before data for
     * index 0 arrives.
     */
    private fun setChartFluidityData(fluidityDetail: List<EvaluateFluidityDetailBean>?) {
        if (fluidityDetail.isNullOrEmpty()) {
            view.p2vGetChartFluidityDataSuccess(null, null)
        } else {
            requireView.p2vGetFluiditySymbolDataSuccess(fluidityDetail.map { it.bvSymbol })
            p2vChangeFluidityData(0)
        }
    }

    private fun setChartSlippageData(slippageDetail: List<EvaluateSlippageDetailBean>?) {
        if (slippageDetail.isNullOrEmpty()) {
            view.p2vGetChartSlippageDataSuccess(null, null)
        } else {
            // Missing slippage symbols become empty strings here, so the list length still matches
            // slippageDetail positions.
            requireView.p2vGetSlippageSymbolDataSuccess(slippageDetail.map { it.bvSymbol ?: "" })
            p2vChangeSlippageData(0)
        }
    }

    private fun setChartSpreadData(spreadDetail: List<EvaluateSpreadDetailBean>?) {
        if (spreadDetail.isNullOrEmpty()) {
            view.p2vGetChartSpreadDataSuccess(null, null)
        } else {
            requireView.p2vGetSpreadSymbolDataSuccess(spreadDetail.map { it.bvSymbol })
            p2vChangeSpreadData(0)
        }
    }

    private fun setChartSwapData(swapDetail: List<EvaluateSwapDetailBean>?) {
        if (swapDetail.isNullOrEmpty()) {
            view.p2vGetChartSwapDataSuccess(null, null)
        } else {
            requireView.p2vGetSwapSymbolDataSuccess(swapDetail.map { it.bvSymbol })
            p2vChangeSwapData(0)
        }
    }

    /**
     * Two line series share day-offset x values: self (dataset 0) in the theme colour with a
     * drawable fill, and compareData (dataset 1) in the link colour. Every point needs both values
     * non-null.
     */
    private fun getLineData(chart: List<EvaluateCompareChart>): LineData {
        val selfEntryList = ArrayList<Entry>()
        val compareEntryList = ArrayList<Entry>()
        val zeroData = v2pGetTime(chart.first().axis)
        chart.forEach {
            val dayIndex = v2pGetTime(it.axis)
            val xIndex = ((dayIndex - zeroData) / 86400000).toFloat()
            selfEntryList.add(Entry(xIndex, it.self!!.toFloat(), it))
            compareEntryList.add(Entry(xIndex, it.compareData!!.toFloat(), it))
        }
        val dataSets = ArrayList<ILineDataSet>()
        val selfDataSet = getLineDataSet(selfEntryList)
        selfDataSet.color = BLResUtils.getColor(R.color.ui_theme_c0)
        selfDataSet.setDrawFilled(true)
        val drawable = BLResUtils.getDrawable(R.drawable.home_shape_evaluation_detail_quota_speed)
        selfDataSet.fillDrawable = drawable
        dataSets.add(selfDataSet)

        val compareDataSet = getLineDataSet(compareEntryList)
        compareDataSet.color = BLResUtils.getColor(R.color.ui_status_link)
        dataSets.add(compareDataSet)

        return LineData(dataSets)
    }

    /**
     * Unlike the date-based charts, x here is the list index, so bars sit at 0, 1, 2… regardless
     * of their dates; self and compare are two bar sets at the same x.
     */
    private fun getBarData(chart: List<EvaluateCompareChart>): BarData {
        val selfEntryList = ArrayList<BarEntry>()
        val compareEntryList = ArrayList<BarEntry>()
        chart.forEachIndexed { index, it ->
            selfEntryList.add(BarEntry(index.toFloat(), it.self!!.toFloat(), it))
            compareEntryList.add(BarEntry(index.toFloat(), it.compareData!!.toFloat(), it))
        }
        val selfDataSet = BarDataSet(selfEntryList, "A").apply {
            color = BLResUtils.getColor(R.color.ui_theme_c0)
            setDrawValues(false)
            highLightColor = BLResUtils.getColor(R.color.system_main_c3)
        }
        val compareDataSet = BarDataSet(compareEntryList, "B").apply {
            color = BLResUtils.getColor(R.color.ui_status_link)
            setDrawValues(false)
        }
        return BarData(selfDataSet, compareDataSet)
    }

    /**
     * Shared line style: smoothed curve 1.5 wide, with no circles or value labels, and only a
     * vertical dashed highlight (10 on, 10 off).
     */
    private fun getLineDataSet(yVals: List<Entry>): LineDataSet {
        return LineDataSet(yVals, "Label").apply {
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            lineWidth = 1.5F
            setDrawCircles(false)
            setDrawHorizontalHighlightIndicator(false)
            setDrawValues(false)

            enableDashedHighlightLine(10f, 10f, 0f)
            highlightLineWidth = 1f
            highLightColor = BLResUtils.getColor(R.color.system_main_c3)
        }
    }

    /**
     * Scatter points are drawn by BVCircleShapeRenderer at size 8 with a hole radius of 4; the
     * caller sets the colours afterwards.
     */
    private fun getScatterDataSet(yVals: List<Entry>): ScatterDataSet {
        return ScatterDataSet(yVals, "DS 1").apply {
            shapeRenderer = BVCircleShapeRenderer()
            scatterShapeHoleRadius = 4F
            scatterShapeSize = 8F
            setDrawHorizontalHighlightIndicator(false)

            enableDashedHighlightLine(10f, 10f, 0f)
            highlightLineWidth = 1f
            highLightColor = BLResUtils.getColor(R.color.system_main_c3)
            setDrawValues(false)
        }
    }

    /**
     * Parses a "yyyy-MM-dd" string to epoch millis; every x offset in this presenter is measured
     * from values returned here.
     */
    override fun v2pGetTime(dateStr: String): Long {
        return BLTimeUtils.string2Date(dateStr, "yyyy-MM-dd").time
    }

    /**
     * Reformats a dashed date to slash form by parsing and printing it again.
     */
    override fun v2pFormatTime(time: String): String {
        return BLTimeUtils.millis2String(v2pGetTime(time), "yyyy/MM/dd")
    }

    override fun v2pGetLevelText(level: Int?): String? {
        return EvaluateLevel.getLevelText(level)
    }

    /**
     * Returns a colour resource id, not a resolved colour; null or unknown levels fall back to
     * system_main_c1.
     */
    override fun v2pGetLevelTextColor(level: Int?): Int {
        return if (level == EvaluateLevel.LEVEL_PERFECT) R.color.ui_theme_c0
        else if (level == EvaluateLevel.LEVEL_GOOD) R.color.ui_color_7ba1ff
        else if (level == EvaluateLevel.LEVEL_POOR) R.color.ui_color_f55c5c
        else R.color.system_main_c1
    }

    /**
     * Returns a background colour resource id; any level other than the three listed gets
     * ui_white.
     */
    override fun v2pGetLevelBgColor(level: Int?): Int {
        return if (level == EvaluateLevel.LEVEL_PERFECT) R.color.ui_color_60c86d_6
        else if (level == EvaluateLevel.LEVEL_GOOD) R.color.ui_color_1453f0_6
        else if (level == EvaluateLevel.LEVEL_POOR) R.color.ui_color_f55e5e_6
        else R.color.ui_white
    }

    /**
     * Entries per data set are computed with integer division first, then divided by 5 for one set
     * or 4 otherwise. For example, 12 entries over 2 sets give 6 / 4 = 1.5. A dataSetCount of 0
     * throws ArithmeticException.
     */
    override fun v2pCalculateBarScaleX(entryCount: Int, dataSetCount: Int): Float {
        val value = entryCount / dataSetCount
        return if (dataSetCount == 1) value.toFloat() / 5f
        else value.toFloat() / 4f
    }

    /**
     * About seven labels per view: 20 entries in one set give ceil(20 / 7) = 3.
     */
    override fun v2pCalculateLineGranularity(entryCount: Int, dataSetCount: Int): Float {
        return ceil((entryCount / dataSetCount) / 7f)
    }

    /**
     * Steps by entry count, e.g. 10 entries give 2 and 25 give 5; counts above 31, and negative
     * counts, fall through to 7.
     */
    override fun v2pCalculateOneBarGranularity(size: Int): Float {
        return if (size in 0..5) 1f
        else if (size in 6..15) 2f
        else if (size in 16..20) 4f
        else if (size in 21..31) 5f
        else 7f
    }
}
