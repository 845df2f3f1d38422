/*
 * Holds one record of mutable properties with defaults; top is the only non-nullable one and
 * starts false.
 */
package com.bv.official.business.api.bean.broker

data class News(
    var categoryContent: Any? = Any(),
    var cover: String? = "",
    var detailPath: String? = "",
    var id: String? = "",
    var originCategory: Any? = Any(),
    var originDesc: String? = "",
    var publishTime: String? = "",
    var summary: String? = "",
    var title: String? = "",
    var top: Boolean = false,
    var typeId: String? = "",
    var typeName: String? = ""
)
