/*
 * Mutable data holder for one searched question entry.
 */
package com.bv.official.business.api.bean.home

/**
 * Every field has a default; brokerName starts as a bare Any object, not null.
 */
data class SearchQuestion(
    var answerContent: String = "",
    var avatar:String ="",
    var brokerName:Any? = Any(),
    var country: String = "",
    var createTime: String = "",
    var firstImg: String = "",
    var id: Long = 0,
    var nickname: String = "",
    var title: String = "",
)
