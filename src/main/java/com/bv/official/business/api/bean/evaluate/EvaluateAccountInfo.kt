package com.bv.official.business.api.bean.evaluate

/*
 *  tradingAccount	   String		是	交易账户
    currency		   String		是	币种
    tradingAccountType string		是	账户类型
    tradingServer	   string		是	交易服务器
 * */
data class EvaluateAccountInfo(
    val currency: String,
    val tradingAccount: String,
    val tradingAccountType: String,
    val tradingServer: String
)
