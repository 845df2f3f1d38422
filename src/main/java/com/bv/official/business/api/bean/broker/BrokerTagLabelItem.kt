/*
 * Serializable, mutable label entry that can also carry local country text; both isEquals
 * overloads compare only id and type and ignore name, count and selection.
 */
package com.bv.official.business.api.bean.broker

import java.io.Serializable

data class BrokerTagLabelItem(
    var id: Long = 0L,
    var name: String = "",
    var type: Int = 0,
    var count: Int = 0,
    var selected: Boolean = false,
    var localCountry: Boolean = false,
    var localCountryLabel: String? = null,
    var localCountryValue: String? = null,
) : Serializable {

    fun isEquals(other: BrokerTagLabelItem): Boolean =
        other.id == id && other.type == type

    fun isEquals(otherId: Long, otherType: Int): Boolean =
        otherId == id && otherType == type
    /**
     * Clears the selection and country text but keeps id, name, type, count and the localCountry
     * flag.
     */
    fun resetItem() {
        selected = false
        localCountryLabel = null
        localCountryValue = null
    }
}
