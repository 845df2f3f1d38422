/*
 * Pairs a tag id with its title, both nullable strings defaulting to empty.
 */
package com.bv.official.business.api.bean.broker

data class CompanyTag(
    var tagId: String? = "",
    // 标签
    var title: String? = ""
)
