/*
 * Shows a broker's evaluation detail as six charts (speed, stability, fluidity, slippage, spread,
 * swap), each with summary texts, a level badge and an empty state. initView styles every chart,
 * attaches its tap marker and wires the four symbol lists. Afterwards the presenter pushes results
 * through the p2v callbacks, and each callback either fills its chart and texts or shows the empty
 * state. Symbol taps and marker contents go back to the presenter. The selected filter comes from
 * the fragment arguments or from an RxBus area-change event, and is shown in the bottom bar.
 */
package com.bv.official.home.evaluation.detail.quota

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bv.official.business.api.bean.evaluate.EvaluateChart
import com.bv.official.business.api.bean.evaluate.EvaluateCompareChart
import com.bv.official.business.api.bean.evaluate.EvaluateDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluateFluidityDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluateSlippageDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluateSpeedDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluateSpreadDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluateStabilityDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluateSwapDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluationFilterBean
import com.bv.official.business.base.mvp.BaseMvpFragment
import com.bv.official.business.event.RxEvent
import com.bv.official.common.rxbus.RxBus
import com.bv.official.common.utils.ext.roundToString
import com.bv.official.common.utils.ext.toStringAsFixed
import com.bv.official.common.utils.ext.toStringAsFixedWithSign
import com.bv.official.common.utils.ext.toStringWithPercentSign
import com.bv.official.common.utils.ext.toStringWithPlaceholder
import com.bv.official.home.R
import com.bv.official.home.databinding.HomeFragmentEvaluationDetailQuotaBinding
import com.bv.official.home.evaluation.detail.quota.binder.EvaluationSymbolBinder
import com.bv.official.ui.chart.AxisValueFormatter
import com.bv.official.ui.chart.BVBarChart
import com.bv.official.ui.chart.BVEvaluationQuotaMarkerView
import com.bv.official.ui.chart.DayAxisValueFormatter
import com.bv.official.ui.chart.MarkerData
import com.bv.official.ui.utils.getColor
import com.chad.library.adapter.base.BaseBinderAdapter
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.listener.BarLineChartTouchListener
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * View half of the evaluation quota contract: it only renders what the presenter hands it, and it
 * asks the presenter for formatting, granularity, level styling and bar widths instead of
 * computing them itself.
 */
class EvaluationQuotaDetailFragment : BaseMvpFragment<EvaluationQuotaDetailContract.View, EvaluationQuotaDetailPresenter>(),
    EvaluationQuotaDetailContract.View{

    companion object {
        @JvmStatic
        fun newInstance(filterBean: EvaluationFilterBean): EvaluationQuotaDetailFragment {
            val fragment = EvaluationQuotaDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable("KEY_PARCELABLE", filterBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in createContentView, so any access before the content view is created throws.
     */
    private lateinit var binding: HomeFragmentEvaluationDetailQuotaBinding
    /**
     * Current filter. It is filled from the arguments only while still null, and replaced on every
     * p2vChangeFilter.
     */
    private var selectFilterBean: EvaluationFilterBean? = null
    /**
     * One adapter per symbol list. Each is filled by its matching p2v…SymbolDataSuccess callback,
     * which replaces the whole list.
     */
    private val fluiditySymbolAdapter = BaseBinderAdapter()
    private val slippageSymbolAdapter = BaseBinderAdapter()
    private val spreadSymbolAdapter = BaseBinderAdapter()
    private val swapSymbolAdapter = BaseBinderAdapter()

    override fun createPresenter(): EvaluationQuotaDetailPresenter {
        return EvaluationQuotaDetailPresenter()
    }

    override fun createContentView(): View {
        binding = HomeFragmentEvaluationDetailQuotaBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // Registers for area-change events so that onReceiveRxEvent receives the new filter picked
        // in the area dialog.
        addReceiveEventTag("EVENT_EVALUATION_CHANGE_AREA")
        // Styling and markers are set up here, before any data arrives, so the data callbacks only
        // have to swap data, formatters and axis limits.
        initChartSpeed()
        initChartStability()
        initChartFluidity()
        initChartSlippage()
        initChartSpread()
        initChartSwap()
        // Each list passes the tapped position to its own presenter method, which decides what
        // data to reload for that symbol.
        initRecyclerView(
            binding.includeFluidity.rvSymbol,
            fluiditySymbolAdapter,
            { presenter.p2vChangeFluidityData(it) }
        )
        initRecyclerView(
            binding.includeSlippage.rvSymbol,
            slippageSymbolAdapter,
            { presenter.p2vChangeSlippageData(it) }
        )
        initRecyclerView(
            binding.includeSpread.rvSymbol,
            spreadSymbolAdapter,
            { presenter.p2vChangeSpreadData(it) }
        )
        initRecyclerView(
            binding.includeSwap.rvSymbol,
            swapSymbolAdapter,
            { presenter.p2vChangeSwapData(it) }
        )
        // Shows the filter taken from the arguments in the bottom bar. If no filter was passed,
        // the bar keeps its layout text until an area event arrives.
        selectFilterBean?.let {
            p2vChangeFilter(it)
        }
    }

    override fun initArgumentsData(arguments: Bundle) {
        // The null check keeps a filter already set by p2vChangeFilter from being overwritten by
        // the original arguments if this runs again.
        if(selectFilterBean == null){
            selectFilterBean = arguments.getParcelable("KEY_PARCELABLE")
        }
    }

    override fun initData() {

    }

    /**
     * Common look for all six charts: pinch zoom off, no legend or description, x labels at the
     * bottom without vertical grid lines, a dashed horizontal grid on the left axis, and no right
     * axis.
     */
    private fun initAxisStyle(chart: BarLineChartBase<*>){
        chart.setScaleEnabled(false)
        chart.legend.isEnabled = false
        chart.description.isEnabled = false
        val gridColor = BLResUtils.getColor(R.color.system_gray_ececec)
        val textColor = BLResUtils.getColor(R.color.system_main_c3)
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.axisLineColor = gridColor
        chart.xAxis.textColor = textColor
        chart.xAxis.textSize = 10f
        chart.axisLeft.gridColor = gridColor
        chart.axisLeft.axisLineColor = gridColor
        chart.axisLeft.textColor = textColor
        chart.axisLeft.textSize = 10f
        chart.axisLeft.setDrawAxisLine(false)
        // Dash length and gap are both 5dp converted to pixels, with a phase of 0.
        chart.axisLeft.enableGridDashedLine(
            AutoSizeUtils.dp2px(BLAndroidUtils.app(), 5f).toFloat(),
            AutoSizeUtils.dp2px(BLAndroidUtils.app(), 5f).toFloat(), 0f
        )
        chart.axisRight.isEnabled = false
    }

    /**
     * Extra setup for the two line charts: one label per whole x step, 0.1 of padding at each end
     * so edge points are not cut off, and extra room on the right.
     */
    private fun initLineChartStyle(chart: BarLineChartBase<*>){
        initAxisStyle(chart)
        chart.xAxis.granularity = 1f
        chart.xAxis.spaceMin = 0.1f
        chart.xAxis.spaceMax = 0.1f
        chart.setExtraRightOffset(30f)
    }

    private fun initChartSpeed() {
        binding.includeSpeed.chartSpeed.apply {
            // The presenter must attach an EvaluateCompareChart as entry data. entryList[0] is
            // read as the broker series and entryList[1] as the industry series, so at least two
            // entries must be highlighted.
            val markerView = BVEvaluationQuotaMarkerView(context){ entryList, _ ->
                val data = entryList.first().data as EvaluateCompareChart
                MarkerData(
                    title = presenter.v2pFormatTime(data.axis),
                    legendTitle1 = getString(R.string.evaluation_detail_quota_mark_legend,
                        presenter.p2vGetBrokerName()
                    ),
                    legendValue1 = getString(R.string.evaluation_detail_order_time, entryList[0].y.roundToString()),
                    legendTitle2 = getString(R.string.evaluation_detail_quota_speed_mark_industry),
                    legendValue2 = getString(R.string.evaluation_detail_order_time, entryList[1].y.roundToString()),
                )
            }
            markerView.setChartView(this)
            marker = markerView
            // Pins the y axis at zero. initLineChartStyle runs last, and it does not touch this
            // minimum.
            axisLeft.setStartAtZero(true)
            initLineChartStyle(this)
        }
    }

    private fun initChartStability() {
        binding.includeStability.chartStability.apply {
            initAxisStyle(this)
            xAxis.granularity = 1f
            // Half a unit of padding at each end leaves room for the bars at the edges.
            xAxis.spaceMin = 0.5f
            xAxis.spaceMax = 0.5f
            xAxis.setDrawAxisLine(false)
            // The y minimum sits slightly below zero instead of exactly at zero.
            axisLeft.axisMinimum = -0.1f
            // Unlike the speed marker, the broker value here is read from entryList[1] with no
            // decimals and the industry value from entryList[0] with one decimal. Each gets its
            // own legend colour.
            val markerView = BVEvaluationQuotaMarkerView(context){ entryList, _ ->
                val data = entryList.first().data as EvaluateCompareChart
                MarkerData(
                    title = presenter.v2pFormatTime(data.axis),
                    legendTitle1 = getString(R.string.evaluation_detail_quota_mark_legend,
                        presenter.p2vGetBrokerName()
                    ),
                    legendValue1 = getString(R.string.evaluation_detail_quota_mark_times,
                        entryList[1].y.toStringAsFixed(0)
                    ),
                    legendColor1 = BLResUtils.getColor(R.color.ui_theme_c0),
                    legendTitle2 = getString(R.string.evaluation_detail_quota_speed_mark_industry),
                    legendValue2 = getString(R.string.evaluation_detail_quota_mark_times,
                        entryList[0].y.toStringAsFixed(1)
                    ),
                    legendColor2 = BLResUtils.getColor(R.color.ui_status_link)
                )
            }
            markerView.setChartView(this)
            marker = markerView
        }
    }

    private fun initChartFluidity() {
        binding.includeFluidity.chartFluidity.apply {
            initAxisStyle(this)
            xAxis.granularity = 1f
            // Centred labels line up with the middle of each bar group that setBarData creates.
            xAxis.setCenterAxisLabels(true)
            axisLeft.setStartAtZero(true)
            setExtraBottomOffset(10f)
            // The title is the bvSymbol of the symbol currently selected in the presenter (null if
            // none is selected). The first legend is labelled with the entry's axis value, not the
            // broker name.
            val markerView = BVEvaluationQuotaMarkerView(context){ entryList, _ ->
                val selectBean = presenter.p2vGetSelectFluidityDetailData()
                val data = entryList.first().data as EvaluateCompareChart
                MarkerData(
                    title = selectBean?.bvSymbol,
                    legendTitle1 = getString(R.string.evaluation_detail_quota_mark_legend,
                        data.axis
                    ),
                    legendValue1 = getString(R.string.evaluation_detail_quota_times_minute,
                        entryList[0].y.roundToString()
                    ),
                    legendTitle2 = getString(R.string.evaluation_detail_quota_speed_mark_industry),
                    legendValue2 = getString(R.string.evaluation_detail_quota_times_minute,
                        entryList[1].y.roundToString()
                    ),
                )
            }
            markerView.setChartView(this)
            marker = markerView
        }
    }

    private fun initChartSlippage() {
        binding.includeSlippage.chartSlippage.apply {
            initAxisStyle(this)
            xAxis.granularity = 1f
            // Builds the whole marker in the presenter, which also receives the highlighted entry
            // so that scatter points can be resolved.
            val markerView = BVEvaluationQuotaMarkerView(context){ entryList, highLightEntry ->
                presenter.v2pGetSlippageMarkerData(entryList, highLightEntry)
            }
            markerView.setChartView(this)
            marker = markerView
        }
    }

    private fun initChartSpread() {
        binding.includeSpread.chartSpread.apply {
            // Single-series marker. Entry data must be an EvaluateChart, and only the average
            // spread of the first entry is shown, with one decimal.
            val markerView = BVEvaluationQuotaMarkerView(context){ entryList, _ ->
                val data = entryList.first().data as EvaluateChart
                MarkerData(
                    title = presenter.v2pFormatTime(data.axis),
                    legendTitle1 = getString(R.string.evaluation_detail_legend_average_spread,
                        entryList[0].y.toStringAsFixed(1)
                    )
                )
            }
            markerView.setChartView(this)
            marker = markerView
            axisLeft.valueFormatter = AxisValueFormatter(1)
            xAxis.granularity = 1f
            setExtraRightOffset(30f)
            axisLeft.setStartAtZero(true)
            // initAxisStyle runs last here. It changes none of the formatter, granularity, zero
            // start or offset set above, so the order is harmless.
            initAxisStyle(this)
        }
    }

    private fun initChartSwap() {
        binding.includeSwap.chartSwap.apply {
            // Same broker/industry layout as the speed marker, with both values shown to two
            // decimals in the swap unit string.
            val markerView = BVEvaluationQuotaMarkerView(context){ entryList, _ ->
                val data = entryList.first().data as EvaluateCompareChart
                MarkerData(
                    title = presenter.v2pFormatTime(data.axis),
                    legendTitle1 = getString(R.string.evaluation_detail_quota_mark_legend,
                        presenter.p2vGetBrokerName()
                    ),
                    legendValue1 = getString(
                        R.string.evaluation_detail_legend_swap_unit,
                        entryList[0].y.toStringAsFixed(2)
                    ),
                    legendTitle2 = getString(R.string.evaluation_detail_quota_speed_mark_industry),
                    legendValue2 = getString(
                        R.string.evaluation_detail_legend_swap_unit,
                        entryList[1].y.toStringAsFixed(2)
                    ),
                )
            }
            axisLeft.valueFormatter = AxisValueFormatter(2)
            markerView.setChartView(this)
            marker = markerView
            setExtraLeftOffset(10f)
            initLineChartStyle(this)
        }
    }

    /**
     * Registers EvaluationSymbolBinder for String items, so the adapter takes List<String>. Child
     * clicks are routed through SymbolItemClickListener, which gets the binder and the callback;
     * despite its name, the callback differs per list.
     */
    private fun initRecyclerView(
        recyclerView: RecyclerView,
        adapter: BaseBinderAdapter,
        onChangeFluidityData:((Int) -> Unit)
    ){
        val binder = EvaluationSymbolBinder()
        adapter.addItemBinder(String::class.java, binder, null)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(SymbolItemDecoration())
        binder.setOnItemChildClickListener(SymbolItemClickListener(binder, onChangeFluidityData))
    }

    override fun initListener() {
        binding.includeBottom.llArea.setOnClickListener {
            // Only asks for the area dialog. The chosen filter comes back as
            // EVENT_EVALUATION_CHANGE_AREA in onReceiveRxEvent.
            RxBus.getDefault().post(RxEvent(), "EVENT_EVALUATION_SHOW_AREA_DIALOG")
        }
    }

    override fun onPresenterCreated() {

    }

    override fun p2vGetChartSpeedDataSuccess(
        data: LineData?,
        speedDetail: EvaluateSpeedDetailBean?
    ) {
        // The level badge is updated before the null check, so it is refreshed (with a null level)
        // even when the empty state is shown.
        setLevelStyle(binding.includeSpeed.tvSpeedLevel, speedDetail?.levelNum)
        val chart = speedDetail?.chart
        // Content needs the line data, the detail and its chart list; if any of them is missing,
        // the section switches to its empty view.
        if(data != null && speedDetail != null && chart != null){
            binding.includeSpeed.apply {
                stateViewSpeed.showContent()
                chartSpeed.data = data
                // Time labels are built from the axis of the first chart point, which the
                // presenter turns into the list DayAxisValueFormatter indexes into.
                val formatTimeIntList = presenter.v2pGetTime(chart.first().axis)
                chartSpeed.xAxis.valueFormatter = DayAxisValueFormatter(
                    chartSpeed, formatTimeIntList)
                // Granularity comes from the total entry count and the series count, so labels
                // thin out as the number of points grows.
                chartSpeed.xAxis.granularity = presenter.v2pCalculateLineGranularity(
                        data.entryCount,
                        data.dataSetCount
                )
                // Applied after the data is set, so that the five-unit visible window is measured
                // against the new x range.
                chartSpeed.setVisibleXRangeMaximum(5f)
                chartSpeed.invalidate()
                tvLegendSpeedAverage.text = presenter.p2vGetBrokerName()
                tvAverageSpeed.text = speedDetail.avgTradeSpeed.roundToString()
                tvBetterBroker.text = getString(R.string.evaluation_detail_quota_better_broker
                    , speedDetail.top.toStringWithPercentSign()
                )
                tvSpeedSummary.text = getString(
                    R.string.evaluation_detail_quota_speed_summary,
                    speedDetail.minTradeSpeed.roundToString(),
                    speedDetail.maxTradeSpeed.roundToString(),
                )
            }
        }else{
            binding.includeSpeed.stateViewSpeed.showEmpty()
        }
    }

    /**
     * The presenter maps a possibly null level to text, a text colour resource and a background
     * colour resource, which the view's getColor extension resolves.
     */
    private fun setLevelStyle(textView: TextView, level: Int?){
        textView.text = presenter.v2pGetLevelText(level)
        textView.setTextColor(textView.getColor(presenter.v2pGetLevelTextColor(level)))
        textView.setBackgroundColor(textView.getColor(presenter.v2pGetLevelBgColor(level)))
    }

    override fun p2vGetChartStabilityDataSuccess(
        data: CombinedData?,
        stabilityDetail: EvaluateStabilityDetailBean?
    ) {
        setLevelStyle(binding.includeStability.tvStabilityLevel, stabilityDetail?.levelNum)
        val chart = stabilityDetail?.chart
        // Same content/empty rule as the speed section: data, detail and chart list must all be
        // present.
        if(data != null && stabilityDetail != null && chart != null){
            binding.includeStability.apply {
                stateViewStability.showContent()
                chartStability.apply {
                    // Only for a refresh: drops the previous y maximum, stops any ongoing fling
                    // and undoes zoom, so old limits and viewport do not carry over to the new
                    // data.
                    if(this.data != null){
                        axisLeft.resetAxisMaximum()
                        (onTouchListener as BarLineChartTouchListener)
                            .stopDeceleration()
                        fitScreen()
                    }
                    val formatTimeIntList = presenter.v2pGetTime(chart.first().axis)
                    xAxis.valueFormatter = DayAxisValueFormatter(this, formatTimeIntList)
                    // Integer division gives the bars per series. For example, 14 entries across 2
                    // series give 7.
                    xAxis.granularity = presenter.v2pCalculateOneBarGranularity(
                        data.entryCount / data.dataSetCount
                    )
                    // The formatter and granularity are set before the data here, and the visible
                    // range is limited after it.
                    this.data = data
                    setVisibleXRangeMaximum(5f)
                    invalidate()
                    tvLegendStabilityAverage.text = presenter.p2vGetBrokerName()
                    tvAverageDropout.text = stabilityDetail.avgDisconnectTimes.toStringAsFixed(1)
                    tvBetterBroker.text = getString(R.string.evaluation_detail_quota_better_broker,
                        stabilityDetail.top.toStringWithPercentSign())
                    // reconnect cost is shown in seconds
                    tvReconnectCost.text = getString(R.string.evaluation_detail_stability_time_summary,
                        stabilityDetail.avgReconnectCost?.div(1000f).roundToString()
                    )
                }
            }
        }else{
            binding.includeStability.stateViewStability.showEmpty()
        }
    }

    override fun p2vGetChartFluidityDataSuccess(
        data: BarData?,
        fluidityDetailBean: EvaluateFluidityDetailBean?
    ) {
        setLevelStyle(binding.includeFluidity.tvFluidityLevel, fluidityDetailBean?.levelNum)
        // Unlike the other sections, the chart list is not required here; it is passed to
        // FluidityAxisFormatter as it stands.
        if(data != null && fluidityDetailBean != null){
            val chart = fluidityDetailBean.chart
            binding.includeFluidity.apply {
                stateViewFluidity.showContent()
                val axisFormatter = FluidityAxisFormatter(chart)
                chartFluidity.xAxis.valueFormatter = axisFormatter
                // Goes through setBarData below, which groups the broker and industry bars side by
                // side and fixes the x range.
                chartFluidity.setBarData(data)
                tvLegendFluidityAverage.text = presenter.p2vGetBrokerName()
                tvAverageFrequency.text = fluidityDetailBean.avgOfferTimes.roundToString()
                tvBetterBroker.text = getString(R.string.evaluation_detail_quota_better_broker
                    ,fluidityDetailBean.top?.toStringWithPercentSign()
                )
            }
        }else {
            binding.includeFluidity.stateViewFluidity.showEmpty()
        }
    }

    override fun p2vGetChartSlippageDataSuccess(
        data: ScatterData?,
        slippageDetail: EvaluateSlippageDetailBean?
    ) {
        setLevelStyle(binding.includeSlippage.tvSlippageLevel, slippageDetail?.levelNum)
        val chart = slippageDetail?.chart
        // Content needs the scatter data, the detail and a non-null chart list, although the list
        // may be empty.
        if(data != null && slippageDetail != null && chart != null){
            binding.includeSlippage.apply {
                stateViewSlippage.showContent()
                // On a refresh, clears all four manual axis limits that the previous call may have
                // set below, then stops any fling and resets zoom.
                if(chartSlippage.data != null){
                    chartSlippage.xAxis.resetAxisMinimum()
                    chartSlippage.xAxis.resetAxisMaximum()
                    chartSlippage.axisLeft.resetAxisMinimum()
                    chartSlippage.axisLeft.resetAxisMaximum()
                    (chartSlippage.onTouchListener as BarLineChartTouchListener).stopDeceleration()
                    chartSlippage.fitScreen()
                }
                // With no points, a fixed window is used: y from -5 to 5 and x from 1 to 5.
                if(chart.isEmpty()){
                    chartSlippage.axisLeft.axisMaximum = 5f
                    chartSlippage.axisLeft.axisMinimum = -5f
                    chartSlippage.xAxis.axisMaximum = 5f
                    chartSlippage.xAxis.axisMinimum = 1f
                }else if(data.yMax - data.yMin < chartSlippage.axisLeft.labelCount){
                    chartSlippage.axisLeft.axisMaximum = data.yMax + 3f
                    chartSlippage.axisLeft.axisMinimum = data.yMin - 3f
                }
                chartSlippage.data = data
                // Minimum horizontal zoom is the point count divided by 30. For example, 90 points
                // give 3x, about 30 points on screen. Fewer than 30 points give a value below 1
                // and no forced zoom.
                val chartScale = chart.size / 30f
                chartSlippage.setScaleMinima(chartScale, 1f)
                chartSlippage.invalidate()
                tvAverageSlippage.text = slippageDetail.avgSlippage.toStringAsFixedWithSign(1)
                // The fraction is turned into a percentage with no decimals. For example, 0.123
                // becomes 12.3 and is shown as "12".
                tvSlippageProbability.text = (slippageDetail.slippagePr?.times(100F)).toStringAsFixed(0)
                // positiveSlippagePr is formatted with its own percent sign, unlike the
                // probability above, which is shown as a bare number.
                tvPositiveSlippage.text = getString(R.string.evaluation_detail_quota_positive_slippage,
                    slippageDetail.positiveSlippagePr.toStringWithPercentSign())
            }
        }else{
            binding.includeSlippage.stateViewSlippage.showEmpty()
        }
    }

    override fun p2vGetChartSpreadDataSuccess(
        data: BarData?,
        spreadDetailBean: EvaluateSpreadDetailBean?,
    ) {
        setLevelStyle(binding.includeSpread.tvSpreadsLevel, spreadDetailBean?.levelNum)
        if(data != null && spreadDetailBean != null){
            binding.includeSpread.stateViewSpread.showContent()
            val chart = spreadDetailBean.chart
            binding.includeSpread.apply {
                chartSpread.apply {
                    // This resets the left-axis maximum, the x-axis limits, fling and zoom from the
                    // previous data before the new data is applied.
                    if(this.data != null){
                        axisLeft.resetAxisMaximum()
                        xAxis.resetAxisMinimum()
                        xAxis.resetAxisMaximum()
                        (onTouchListener as BarLineChartTouchListener).stopDeceleration()
                        fitScreen()
                    }
                    setData(data)
                    // A single x value would give a zero-width axis, so the axis is padded by two
                    // granularity steps on each side. For example, x 3 with granularity 1 gives 1
                    // to 5. The granularity used is the one left from initChartSpread or the
                    // previous call, since it is only updated further down.
                    if(data.xMin == data.xMax){
                        xAxis.axisMaximum = data.xMax + xAxis.granularity * 2f
                        xAxis.axisMinimum = data.xMin - xAxis.granularity * 2f
                        setExtraLeftOffset(10f)
                    }
                    // Adds a fifth of the range as headroom above the tallest bar. With the
                    // minimum fixed at zero in initChartSpread, a yMax of 10 gives an axis maximum
                    // of 12.
                    axisLeft.axisMaximum = data.yMax +  (data.yMax - axisLeft.axisMinimum)/5f
                    val formatTimeIntList = presenter.v2pGetTime(chart!!.first().axis)
                    xAxis.valueFormatter = DayAxisValueFormatter(
                        chartSpread, formatTimeIntList)
                    // The full entry count is passed here, not a per-series count as in the
                    // stability chart.
                    xAxis.granularity = presenter.v2pCalculateOneBarGranularity(
                        data.entryCount
                    )
                    setVisibleXRangeMaximum(5f)
                    invalidate()
                    // The average is rounded to one decimal and the worst spread by roundToString,
                    // before each goes through toStringWithPlaceholder.
                    tvAverageSpread.text = spreadDetailBean.avgSpread.toStringAsFixed(1).toStringWithPlaceholder()
                    tvWorstSpread.text = spreadDetailBean.maxSpread.roundToString().toStringWithPlaceholder()
                    tvAverageMultiple.text = getString(
                        R.string.evaluation_detail_average_spread_multiple,
                        spreadDetailBean.multipleOfAvg.toStringAsFixed(1)
                    )
                }
            }
        }else{
            binding.includeSpread.stateViewSpread.showEmpty()
        }
    }

    override fun p2vGetChartSwapDataSuccess(
        data: LineData?,
        swapDetailBean: EvaluateSwapDetailBean?
    ) {
        setLevelStyle(binding.includeSwap.tvSwapLevel, swapDetailBean?.levelNum)
        // The chart list is not checked for null in the condition and is only dereferenced further
        // down.
        if(data != null && swapDetailBean != null){
            binding.includeSwap.stateViewSwap.showContent()
            binding.includeSwap.apply {
                // The data is replaced directly, without the axis and zoom reset that the
                // stability and spread charts perform first.
                chartSwap.data = data
                val chart = swapDetailBean.chart
                val formatTimeIntList = presenter.v2pGetTime(chart!!.first().axis)
                chartSwap.xAxis.valueFormatter = DayAxisValueFormatter(
                    chartSwap, formatTimeIntList)
                // Uses the same presenter granularity rule as the speed line chart.
                chartSwap.xAxis.granularity = presenter.v2pCalculateLineGranularity(
                        data.entryCount,
                        data.dataSetCount
                )
                chartSwap.setVisibleXRangeMaximum(5f)
                chartSwap.invalidate()
                tvLegendSwapAverage.text = presenter.p2vGetBrokerName()
                tvAverageSwap.text = swapDetailBean.avgSwap.toStringAsFixed(2)
                    .toStringWithPlaceholder()
                tvBetterBroker.text = getString(R.string.evaluation_detail_quota_better_broker
                    ,swapDetailBean.top?.toStringWithPercentSign()
                )
            }
        }else{
            binding.includeSwap.stateViewSwap.showEmpty()
        }
    }

    /**
     * Groups one bar per series at each x position. Each group fills exactly one x unit, because
     * the group space is 1 minus the bar widths and the space between bars is 0.
     */
    private fun BVBarChart.setBarData(data: BarData){
        setData( data)
        xAxis.axisMinimum = 0f
        // The presenter sizes the bars from the chart and the number of groups (entries per
        // series); 4 is passed through to it as it stands.
        val barWidth = presenter.v2pGetBarWidth(this, data.entryCount / data.dataSetCount, 4)
        // For example, 2 series with bar width 0.3 leave a group space of 0.4, so each group is
        // 1.0 wide.
        val groupSpace = 1 - data.dataSetCount * barWidth
        val startX = data.dataSets.first().xMin
        val groupCount = data.entryCount / data.dataSetCount
        barData.barWidth = barWidth
        barData.groupBars(startX, groupSpace, 0f)
        // The axis ends right after the last group. For example, startX 0, group width 1 and 6
        // groups give a maximum of 6. axisMinimum 0 set above keeps the start fixed.
        xAxis.axisMaximum = startX + barData.getGroupWidth(groupSpace, 0f) * groupCount
        // The chart-level call groups the data again and notifies the chart that it changed,
        // before the redraw.
        groupBars(startX, groupSpace, 0f)
        invalidate()
    }

    override fun p2vGetFluiditySymbolDataSuccess(symbolList: List<String>) {
        fluiditySymbolAdapter.setList(symbolList)
    }

    override fun p2vGetSlippageSymbolDataSuccess(symbolList: List<String>) {
        slippageSymbolAdapter.setList(symbolList)
    }

    override fun p2vGetSpreadSymbolDataSuccess(symbolList: List<String>) {
        spreadSymbolAdapter.setList(symbolList)
    }

    override fun p2vGetSwapSymbolDataSuccess(symbolList: List<String>) {
        swapSymbolAdapter.setList(symbolList)
    }

    override fun p2vChangeFilter(filterBean: EvaluationFilterBean) {
        selectFilterBean = filterBean
        // Shows the period's date format and the area text, separated by a comma.
        binding.includeBottom.tvArea.text = String.format("%s,%s", filterBean.evaluatePeriod?.getDateFormat(), filterBean.evaluateArea?.areaStr)
    }

    /**
     * Public entry point for the parent screen. It hands the full detail to the presenter, which
     * answers through the p2v callbacks above.
     */
    fun setEvaluateDetail(evaluateDetailBean: EvaluateDetailBean){
        presenter.v2pSetEvaluateDetail(evaluateDetailBean)
    }

    override fun onReceiveRxEvent(rxEvent: RxEvent, rxEventTag: String) {
        // Only the area-change tag is handled, and its parcelable payload must be an
        // EvaluationFilterBean. Any other tag is ignored.
        when (rxEventTag) {
            "EVENT_EVALUATION_CHANGE_AREA" -> {
                p2vChangeFilter(rxEvent.dataParcelable as EvaluationFilterBean)
            }
        }
    }

}
