/*
 * Serializable tag item: an integer key with its display text.
 */
package com.bv.official.ui.tag

import java.io.Serializable

data class TagKeyValue(
        var key: Int,
        var value: String,
        var selected: Boolean = false
) : Serializable
