/*
 * Collects every section of a broker comparison, with each section holding its own rows and two
 * sections holding their own fold flags.
 */
package com.bv.official.business.api.bean.broker

/**
 * Every field has a default, so a default instance has empty sections and no nulls, and both fold
 * flags start folded.
 */
data class BrokerVsComparedBean(
    var overallList:List<BrokerVsComparedMapBean> = emptyList(),
    var regulationList:List<BrokerVsComparedMapBean> = emptyList(),
    var accountCostBean:BrokerVsAccountCostBean = BrokerVsAccountCostBean(),
    var depositWithdrawalList:BrokerVsDepositWithdrawalBean= BrokerVsDepositWithdrawalBean(),
    var companyServiceList:List<BrokerVsComparedMapBean> = emptyList(),
    var reviewsList:List<BrokerVsComparedMapBean> = emptyList(),
    var regulationIsFold: Boolean = true,
    var companyServiceIsFold: Boolean = true
)
