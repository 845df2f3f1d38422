/*
 * Holds a tag's id and title, both nullable and defaulting to empty strings.
 */
package com.bv.official.business.api.bean.broker

data class AccountTag(
    var tagId: String? = "",
    var title: String? = "",
)
