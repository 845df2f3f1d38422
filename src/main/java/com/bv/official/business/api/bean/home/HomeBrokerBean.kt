/*
 * Holds three broker lists in one Serializable object; each defaults to empty but may be set to
 * null.
 */
package com.bv.official.business.api.bean.home

import java.io.Serializable

data class HomeBrokerBean(
    var compareList: List<HomeBrokerCompareBean>? = emptyList(),
    var fakeList: List<HomeBrokerShortBean>? = emptyList(),
    var spreadList: List<HomeSpreadBean>? = emptyList()
): Serializable
