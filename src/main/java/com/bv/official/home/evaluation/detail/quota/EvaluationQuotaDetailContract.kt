/*
 * Declares the contract for the quota detail screen as three interfaces. The Presenter offers
 * helpers for level styling, date and time handling, chart sizing and marker data, and switches
 * the slippage, spread, fluidity and swap data by position. The Model declares no members. The
 * View receives chart datasets of the charting library's types, each paired with its detail bean,
 * and receives symbol lists and filter changes. Fluidity, slippage, spread and swap each have a
 * symbol-list callback; speed and stability have only chart callbacks.
 */
package com.bv.official.home.evaluation.detail.quota

import com.bv.official.business.api.bean.evaluate.EvaluateDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluateFluidityDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluateSlippageDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluateSpeedDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluateSpreadDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluateStabilityDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluateSwapDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluationFilterBean
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import com.bv.official.ui.chart.BVBarChart
import com.bv.official.ui.chart.MarkerData
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.ScatterData

interface EvaluationQuotaDetailContract {
    interface Presenter : IBasePresenter {
        fun v2pGetTime(dateStr: String): Long
        /**
         * The level is nullable in all three level helpers, so implementations have to handle a
         * missing level.
         */
        fun v2pGetLevelTextColor(level: Int?): Int
        fun v2pGetLevelBgColor(level: Int?): Int
        fun v2pGetLevelText(level: Int?): String?
        fun v2pFormatTime(time: String): String
        /**
         * Takes the chart itself together with the current and maximum counts, so the width can
         * depend on the chart's state as well as on the data size.
         */
        fun v2pGetBarWidth(chart: BVBarChart, size: Int, maxSize: Int): Float
        fun v2pCalculateLineGranularity(entryCount: Int, dataSetCount: Int): Float
        fun v2pCalculateOneBarGranularity(size: Int): Float
        fun v2pCalculateBarScaleX(entryCount: Int, dataSetCount: Int): Float
        fun v2pSetEvaluateDetail(evaluateDetailBean: EvaluateDetailBean)
        /**
         * The hit entry may be null, so the marker has to be built from the entry list alone in
         * that case.
         */
        fun v2pGetSlippageMarkerData(entryList: List<Entry>, hitEntry: Entry?): MarkerData
        /**
         * These getters return nullable beans, so callers must handle the case where nothing is
         * selected.
         */
        fun p2vGetSelectFluidityDetailData(): EvaluateFluidityDetailBean?
        fun p2vGetSelectSlippageDetailData(): EvaluateSlippageDetailBean?
        fun p2vChangeSlippageData(position: Int)
        fun p2vChangeSpreadData(position: Int)
        fun p2vChangeFluidityData(position: Int)
        fun p2vChangeSwapData(position: Int)
        fun p2vGetBrokerName(): String?


    }

    /**
     * The Model adds nothing to IBaseModel.
     */
    interface Model : IBaseModel {

    }

    /**
     * Every chart callback accepts a null dataset and a null detail bean, so the View must cope
     * with either one being absent.
     */
    interface View : IBaseView {
        fun p2vGetChartFluidityDataSuccess(
        data: BarData?,
        fluidityDetailBean: EvaluateFluidityDetailBean?)

        fun p2vGetChartSpreadDataSuccess(
        data: BarData?,
        spreadDetailBean: EvaluateSpreadDetailBean?)

        fun p2vGetChartSwapDataSuccess(
        data: LineData?,
        swapDetailBean: EvaluateSwapDetailBean?)

        fun p2vGetChartSlippageDataSuccess(
        data: ScatterData?,
        slippageDetail: EvaluateSlippageDetailBean?)

        /**
         * The symbol lists are plain strings, one callback per metric that offers a symbol choice.
         */
        fun p2vGetFluiditySymbolDataSuccess(symbolList: List<String>)

        fun p2vGetSlippageSymbolDataSuccess(symbolList: List<String>)

        fun p2vGetSpreadSymbolDataSuccess(symbolList: List<String>)

        fun p2vGetSwapSymbolDataSuccess(symbolList: List<String>)

        fun p2vGetChartSpeedDataSuccess(
        data: LineData?,
        speedDetail: EvaluateSpeedDetailBean?)

        fun p2vGetChartStabilityDataSuccess(
        data: CombinedData?,
        stabilityDetail: EvaluateStabilityDetailBean?)

        /**
         * Hands a complete filter bean to the View rather than individual fields.
         */
        fun p2vChangeFilter(filterBean: EvaluationFilterBean)

    }
}
