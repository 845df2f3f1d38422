/*
 * Serializable, mutable holder for one block of HTML text.
 */
package com.bv.official.ui.html.node

import java.io.Serializable

data class UiTextNode(
    var htmlText: String = "",
) : Serializable
