/*
 * Groups deposit and withdrawal data: score rows as lists, and method rows in maps whose string
 * keys are method ids.
 */
package com.bv.official.business.api.bean.broker

/**
 * A new instance starts folded, with empty lists and maps.
 */
data class BrokerVsDepositWithdrawalBean(
    //入金分数
    var depositScoreList: List<BrokerVsComparedMapBean> = listOf(),
    //出金分数
    var withdrawalScoreList: List<BrokerVsComparedMapBean> = listOf(),
    //充值方式数据
    var depositMethodMap: MutableMap<String, List<BrokerVsComparedMapBean>> = mutableMapOf(),
    //提现方式数据
    var withdrawalMethodMap: MutableMap<String, List<BrokerVsComparedMapBean>> = mutableMapOf(),
    //充值方式选择的id
    var selectDeposit: String? = "",
    //提现方式选择的id
    var selectWithdrawal: String? = "",
    //是否折叠
    var isFold: Boolean = true,
)
