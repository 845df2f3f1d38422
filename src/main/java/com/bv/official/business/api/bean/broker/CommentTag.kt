/*
 * Mirrors CommentHeadTag's fields: nullable string count, id and name, each defaulting to empty.
 */
package com.bv.official.business.api.bean.broker

data class CommentTag(
    var count: String? = "",
    var id: String? = "",
    var name: String? = ""
)
