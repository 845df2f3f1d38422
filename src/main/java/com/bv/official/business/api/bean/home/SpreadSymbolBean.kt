/*
 * Holds a serializable symbol id and name, defaulting to zero and empty.
 */
package com.bv.official.business.api.bean.home

import java.io.Serializable

data class SpreadSymbolBean(
    var id: Long = 0,
    var name: String = "",


) : Serializable
