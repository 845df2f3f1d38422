/*
 * Serializable data holder for one question-and-answer entry, linked to a regulator by
 * regulatorId.
 */
package com.bv.official.business.api.bean.home

import java.io.Serializable

data class RegulatorDetailsQa(
    var content: String = "",
    var id: Long = 0L,
    var regulatorId: Long = 0L,
    var title: String = "",
    var type: Int = 0
) : Serializable
