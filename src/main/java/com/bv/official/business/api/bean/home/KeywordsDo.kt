package com.bv.official.business.api.bean.home

import java.io.Serializable

/**
 * Keyword tag of a news article.
 */
data class KeywordsDo(
    var name: String? = ""
) : Serializable
