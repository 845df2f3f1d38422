package com.bv.official.business.api.bean.home

import java.io.Serializable

/**
 * Regulator details: head info and the Q&A list.
 */
data class RegulatorDetailsBean(
    var headInfo: HeadInfo? = null,
    var items: List<RegulatorDetailsQa>? = null
) : Serializable
