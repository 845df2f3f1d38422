/*
 * Holds one complaint search result as mutable fields; each has a default, so it can be built with
 * no arguments.
 */
package com.bv.official.business.api.bean.home

data class SearchComplainBean(
    var avatar: String = "",
    var complainMoney: Float = 0f,
    var complainStatus: Int = 0,
    var content: String = "",
    var country: String = "",
    var createTime: String = "",
    var firstImg: String = "",
    var id: Long = 0L,
    var keyword: String = "",
    var nickname: String = "",
    var title: String = ""
)
