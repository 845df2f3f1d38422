/*
 * Mutable data holder for one searched complaint entry.
 */
package com.bv.official.business.api.bean.home

/**
 * Every field has a default, so it can be built with no arguments; complainStatus and contentType
 * stay raw Int codes.
 */
data class SearchQuestionComplainBean(
    var title: String = "",
    var content: String = "",
    var avatar:String ="",
    var country: String = "",
    var createTime: String = "",
    var id: Long = 0,
    var nickname: String = "",
    var complainMoney: Float = 0f,
    var complainStatus: Int = 0,
    var firstImg: String = "",
    var contentType: Int = 0,
)
