package com.bv.official.business.api.bean.home

/**
 * app 版本更新内容Bean
 */
data class AppVersionInfoBean(
    var downloadAddr: String,
    var forceUpdate: Boolean,
    var id: String,
    var versionDesc: String,
    var versionId: String,
    var versionTitle: String
)
