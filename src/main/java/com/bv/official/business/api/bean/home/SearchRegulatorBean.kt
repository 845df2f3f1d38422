/*
 * Links a broker id to one regulator's String id and name.
 */
package com.bv.official.business.api.bean.home

data class SearchRegulatorBean(
    var brokerId: Long = 0,
    var regulatorId: String = "",
    var regulatorName: String = "",
)
