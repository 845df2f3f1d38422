package com.bv.official.business.global.activity.web.banner.bean

/**
 * Web platform communication -- sharing data
 */
data class H5ShareBean(
    val describe: String?,
    val img: String?,
    val status: Int?,
    val title: String?,
    val url: String?
)
