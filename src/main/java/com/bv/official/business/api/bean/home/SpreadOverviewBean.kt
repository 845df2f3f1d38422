/*
 * Carries per-account spread quotes for one symbol and can be serialized whole. Each Data row
 * holds a broker, prices kept as nullable strings, swaps and display colors.
 */
package com.bv.official.business.api.bean.home

import com.bv.official.business.R
import com.galvenia.common.utils.BLResUtils
import java.io.Serializable

/**
 * The list and each row both carry a symbolId, set independently. Nothing here checks that they
 * match.
 */
data class SpreadOverviewBean(
    var dataList: List<Data>? = emptyList(),
    val symbolId: Long = 0,

) : Serializable {
    /**
     * Any row built without explicit colors calls BLResUtils.getColor for each of the three
     * trend-color defaults.
     */
    data class Data(
        var accountId: Long = 0,
        var subscribeId: Long = 0,
        var accountTypeId: Long = 0,
        var broker: HomeBrokerShortBean? = null,
        var accountTypeName: String = "",
        var averageOfDay: String = "",
        var buy: String? = null,
        var sell: String? = null,
        var spread: String? = null,
        var swapLong: Double = 0.0,
        var swapShort: Double = 0.0,
        var symbolId: Long = 0,
        var stopsLevel: Int = 0,
        var maxSpreadOfDay: Int = 0,

        var leftTitle: String = "",// 平均点差/最大点差
        var buyTrendColor: Int = BLResUtils.getColor(R.color.ui_text_c1), //买价 涨跌颜色
        var sellTrendColor: Int = BLResUtils.getColor(R.color.ui_text_c1),//卖价 涨跌颜色
        var spreadTrendColor: Int = BLResUtils.getColor(R.color.ui_text_c1),//点差 颜色
    ) : Serializable


}
