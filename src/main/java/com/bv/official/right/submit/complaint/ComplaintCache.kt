package com.bv.official.right.submit.complaint

/**
 * @Description: 用于缓存的数据模型
 */
data class ComplaintCache(
    var brokerId: Long = 0,
    var brokerName: String? = null,
    var complaintType: String? = null,
    var complaintTypeValues: String? = null,
    var countryName: String? = null,
    var countryCode: String? = null,
    var title: String? = null,
    var content: String? = null
)
