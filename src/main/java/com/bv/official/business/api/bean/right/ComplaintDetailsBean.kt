/*
 * Complaint detail record covering broker, user, amount, progress steps, tags and follow counters.
 */
package com.bv.official.business.api.bean.right

data class ComplaintDetailsBean(
    var appeal: String = "",
    var avatar: String = "",
    var brokerId: Long? = null,
    var brokerLogo: String = "",
    var brokerName: String = "",
    var countryName: String = "",
    var createTime: Long = 0,
    var follow: Boolean = false,
    var followCount: Int = 0,
    var id: Long = 0,
    var money: Double = 0.0,
    var progressList: List<ComplaintProgress>? = null,
    var regulatorName: List<String>? = null,
    var reviewCount: Int = 0,
    var scored: Boolean = false,
    var showStatus: Int = 0,
    var status: Int = 0,
    var tagList: List<Tag>? = null,
    var title: String = "",
    var uid: Long = 0,
    var userName: String = "",
    var h5ShareAddr:String = "",
    val remark: String?

)
