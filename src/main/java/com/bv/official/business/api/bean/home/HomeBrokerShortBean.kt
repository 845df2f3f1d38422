/*
 * Serializable brief broker entry; only note lacks a default, so every construction must pass it.
 */
package com.bv.official.business.api.bean.home

import java.io.Serializable

data class HomeBrokerShortBean(
    val id: Long = 0,
    val image: String = "",
    val name: String = "",
    val riskLevel: Int = 0,
    var note: String,
    var website: String = ""
): Serializable
