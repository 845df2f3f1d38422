/*
 * Mutable broker news entry whose fields default to empty, zero or false.
 */
package com.bv.official.business.api.bean.broker

/**
 * Equality covers every field, so changing isClick makes otherwise identical items unequal.
 */
data class BrokerNewsBean(
    var categoryContent: String = "",
    var cover: String = "",
    var detailPath: String = "",
    var id: Long = 0,
    var originCategory: String = "",
    var originDesc: String = "",
    var publishTime: String = "",
    var summary: String = "",
    var title: String = "",
    var top: Boolean = false,
    var typeId: String = "",
    var isClick: Boolean = false,
    var typeName: String = "",
)
