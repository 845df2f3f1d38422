/*
 * Holds one complaint tied to a broker; BrokerRelatedRightsBean copies it into a
 * ComplaintListBean, dropping keyword.
 */
package com.bv.official.business.api.bean.broker

data class BrokerRelatedComplainBean(
    var avatar: String,
    var complainMoney: Double,
    var complainStatus: Int,
    var content: String,
    var country: String,
    var createTime: Long,
    var detailPath: String,
    var firstImg: String,
    var id: Long,
    var keyword: String,
    var nickname: String,
    var title: String
)
