/*
 * Holds one video's text, link, count and time fields, all defaulting to empty or zero, and is
 * Java-serializable.
 */
package com.bv.official.business.api.bean.right

data class RightVideoBean(
    var commentCount: Int = 0,
    var coverUrl: String = "",
    var detailPath: String = "",
    var id: Long = 0L,
    var introduction: String = "",
    var lastSortId: String = "",
    var publishTime: Long = 0L,
    var title: String = "",
    var url: String = "",
    var videoTime: Long = 0L
) : java.io.Serializable
