/*
 * Describes one regulatory license by rating, name and string id.
 */
package com.bv.official.business.api.bean.broker

data class BrokerVsRegulationBean(
    //监管牌照的评级
    var rating: String? = "",
    //监管牌照的名称
    var regulator: String = "asdad",
    //监管牌照的ID
    var regulatorId: String = "0",
)
