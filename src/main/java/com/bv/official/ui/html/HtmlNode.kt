/*
 * Holds one parsed HTML piece: its tag name, outer HTML and source node.
 */
package com.bv.official.ui.html

import java.io.Serializable

import org.jsoup.nodes.Node

open class HtmlNode(
    var tagName: String = "text",
    var htmlText: String = "",
    var rawNode: Node//原始的node
) : Serializable
