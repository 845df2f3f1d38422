/*
 * Holds one complaint list entry. Every field has a non-null default, so missing values read as
 * empty strings or zeros, and the entry can be passed as a RightListBean.
 */
package com.bv.official.business.api.bean.right

import java.io.Serializable

data class ComplaintListBean(
    var avatar: String = "",
    var brokerId: Long = 0L,
    var brokerName: String = "",
    var content: String = "",
    var countryName: String = "",
    var createTime: Long = 0L,
    var detailPath: String = "",
    var firstImg: String = "",
    var id: Long = 0L,
    var money: Double = 0.0,
    var showStatus: Int = 0,
    var title: String = "",
    var uid: Long = 0L,
    var userName: String = ""
) : RightListBean, Serializable
