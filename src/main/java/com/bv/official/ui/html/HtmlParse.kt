/*
 * Flattens an HTML body into a list of top-level pieces. It descends only into div and p blocks
 * that contain an image, so each such image lands in its own piece.
 */
package com.bv.official.ui.html

import com.bv.official.common.utils.LogUtils

import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode

object HtmlParse {
    fun parseHtml(responseHtml: String): List<HtmlNode> {
        // Input that is empty or only whitespace gives an empty list without being parsed.
        if (responseHtml.isBlank()) return emptyList()
        val element: Element = Jsoup.parse(responseHtml).body()
        val list = mutableListOf<HtmlNode>()
        //递归遍历body节点的所有子节点
        recursion(element, list)

        return list
    }

    private fun recursion(element: Element, htmlNodes: MutableList<HtmlNode>) {
        // Child nodes that are neither text nor elements, such as comments, are dropped.
        element.childNodes().forEach {
            val nodeName = it.nodeName()
            val htmlText = it.outerHtml()
            if (it is TextNode) {
                htmlNodes.add(HtmlNode(nodeName, htmlText, it))
                LogUtils.e("TextNode", "$nodeName      htmlText:$htmlText")
            } else if (it is Element) {
                val childElement: Element = it
                // A div or p with an img anywhere beneath it is split into its children. Any other
                // element, even one wrapping an image, stays as one piece.
                if (hasImg(childElement)) {
                    recursion(childElement, htmlNodes)
                } else {
                    htmlNodes.add(HtmlNode(nodeName, htmlText, it))
                    LogUtils.e("Element", "$nodeName      htmlText:$htmlText")
                }
            }
        }
    }

    /**
     * 是div或p -> 单独处理
     * 如果是div或p需要判断子节点有没有img
     */
    private fun hasImg(childElement: Element): Boolean {

        val tagName = childElement.tagName()
        if (tagName == "div" || tagName == "p")
            if (childElement.select("img").isNotEmpty()) {
                return true
            }
        return false
    }


    fun CharSequence.trimTrailingWhitespace(): CharSequence {

        var i = this.length
        // loop back to the first non-whitespace character
        while (--i >= 0 && Character.isWhitespace(this[i])) {
        }

        // Example: for "ab \n" the loop stops at i = 1, giving "ab". A sequence that is all
        // whitespace ends at i = -1 and returns an empty sequence.
        return this.subSequence(0, i + 1)
    }
}
