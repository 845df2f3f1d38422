/*
 * Section header data: a title, whether "more" shows, and an index.
 */
package com.bv.official.home.search.binder

data class TitleMoreBean(
    var title: String = "",
    var isShowMore: Boolean = true,
    var index: Int = 0,
)
