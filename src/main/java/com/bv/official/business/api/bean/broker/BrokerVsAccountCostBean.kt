/*
 * Groups the account rows for a comparison, the per-type lists keyed by string, the selected type
 * and a fold flag.
 */
package com.bv.official.business.api.bean.broker

data class BrokerVsAccountCostBean(
    var accountScoreList:List<BrokerVsComparedMapBean> = emptyList(),
    val accountTypeMap: MutableMap<String, List<BrokerVsComparedMapBean>> = mutableMapOf(),
    var selectType: String?="",
    var isFold:Boolean = true
)
