/*
 * Pairs a tag's numeric id with its name, both defaulted.
 */
package com.bv.official.business.api.bean.right

data class Tag(
    var tagId: Long = 0,
    var tagName: String = ""
)
