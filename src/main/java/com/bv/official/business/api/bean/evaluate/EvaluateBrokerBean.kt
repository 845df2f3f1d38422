package com.bv.official.business.api.bean.evaluate

/*
 *  accountId	int		账户ID
    brokerId	int		经纪商ID
    brokerName	string		经纪商名
    logo		string		经纪商图标
    rank		int		近3个月排名（>0有效；=0当前在前3个月有排名不在近3个月排名中；=-1前3个月无排名）
 * */
data class EvaluateBrokerBean(
    val accountId: Int,
    val brokerId: Int,
    val brokerName: String,
    val logo: String,
    val rank: Int
)
