/*
 * Keeps spread rows in a list in step with live quotes. filterAccount picks out one account's
 * SpreadOverviewBean.Data rows from a mixed list. refreshLiveSpreadBean finds the live quote with
 * the row's symbolId and writes its sell, buy and spread into the row. It also sets each trend
 * color by comparing each new value with the old one. The row is changed in place and nothing is
 * returned, so redrawing it is left to the caller.
 */
package com.bv.official.broker.account

import com.bv.official.broker.R
import com.bv.official.business.api.bean.home.SpreadOverviewBean
import com.bv.official.business.zmq.ZmqSpreadHelper.LiveSpreadZmqBean.LiveSpread
import com.bv.official.ui.utils.trend
import com.galvenia.common.utils.BLResUtils

class BrokerAccountManage {

    /**
     * Entries that are not Data rows are skipped. Input order is kept, and the result is empty
     * when no row has this accountId.
     */
    fun filterAccount(visibleItems: List<Any>, accountId: Long): List<SpreadOverviewBean.Data> {
        val symbolList = mutableListOf<SpreadOverviewBean.Data>()
        visibleItems.forEach {
            if (it is SpreadOverviewBean.Data && it.accountId == accountId) {
                symbolList.add(it)
            }
        }
        return symbolList
    }

    fun refreshLiveSpreadBean(
        data: List<Any>,
        itemAccount: SpreadOverviewBean.Data,
        symbolList: List<LiveSpread>
    ) {
        val symbolId = itemAccount.symbolId
        val buy = itemAccount.buy
        val sell = itemAccount.sell
        val spread = itemAccount.spread
        // Leaves the row untouched when no live quote has this symbolId.
        val itemSymbol = hasItemSymbol(symbolList, symbolId) ?: return
        val sell2 = itemSymbol.sell
        val buy2 = itemSymbol.buy
        val spread2 = itemSymbol.spread
        // The trends are computed before the row is overwritten, because they compare the new
        // values with the old ones still held in the locals above.
        val sellTrend = sell2.trend(sell)
        val buyTrend = buy2.trend(buy)
        val spreadTrend = spread2.trend(spread)
        //刷新数据
        itemAccount.sell = sell2
        itemAccount.buy = buy2
        itemAccount.spread = spread2

        //颜色
        itemAccount.sellTrendColor = getTrendColor(sellTrend, itemAccount.sellTrendColor)
        itemAccount.buyTrendColor = getTrendColor(buyTrend, itemAccount.buyTrendColor)
        itemAccount.spreadTrendColor = getTrendColor(spreadTrend, itemAccount.spreadTrendColor)
    }

    /**
     * Linear search that returns the first quote with a matching symbolId, or null.
     */
    private fun hasItemSymbol(visibleItems: List<LiveSpread>, symbolId: Long): LiveSpread? {
        visibleItems.forEach {
            if (it.symbolId == symbolId) {
                return it
            }
        }
        return null
    }

    /**
     * For example, a trend of -1111 gives ui_color_f55c5c and 1111 gives ui_color_00d476. Any
     * other value returns oldColor, so the row keeps its previous color.
     */
    private fun getTrendColor(trendType: Int, oldColor: Int): Int {
        var color = oldColor
        when (trendType) {
            -1111 -> {
                color = BLResUtils.getColor(R.color.ui_color_f55c5c)
            }
            1111 -> {
                color = BLResUtils.getColor(R.color.ui_color_00d476)
            }
        }
        return color
    }
}
