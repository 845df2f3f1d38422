/*
 * Holds one news search result; every field is defaulted, allowing a no-argument constructor.
 */
package com.bv.official.business.api.bean.home

data class SearchNewsBean(
    var categoryContent: String = "",
    var content: String = "",
    var cover: String = "",
    var id: Long = 0L,
    var publishTime: String = "",
    var title: String = "",
    var topLevel: Int = 0
)
