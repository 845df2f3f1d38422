/*
 * Holds a tag's id, name and count as nullable strings, each defaulting to empty.
 */
package com.bv.official.business.api.bean.broker

data class CommentHeadTag(
    var count: String? = "",
    var id: String? = "",
    var name: String? = ""
)
