/*
 * RecyclerView adapter that shows an HTML string as rows. addHtml splits the string with
 * HtmlParse. Each img node becomes an image row and every other node becomes a text row. Tapping
 * an image row opens a preview of its src.
 */
package com.bv.official.ui.html

import android.view.View

import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.html.binder.UiImgBinder
import com.bv.official.ui.html.binder.UiTextBinder
import com.bv.official.ui.html.node.UiImageNode
import com.bv.official.ui.html.node.UiTextNode
import com.bv.official.ui.utils.ImagePreviewUtils
import com.chad.library.adapter.base.BaseBinderAdapter

import java.io.Serializable
import java.util.ArrayList

import org.jsoup.nodes.Element

class HtmlBinderAdapter : BaseBinderAdapter() {
    /**
     * Kept as a field so the init block can attach the tap listener to it after registering it.
     */
    val imageBinder=UiImgBinder()
    init {
        addItemBinder<UiImageNode>(imageBinder)
        addItemBinder<UiTextNode>(UiTextBinder())

        imageBinder.onItemChildClickListener= object : BaseItemBindingBinder.OnItemChildClickListener {
            override fun onItemChildClick(
                view: View,
                dataBean: Any?,
                position: Int,
                isLongClick: Boolean,

            ) {
                // The cast holds because this listener is set only on the image binder, whose
                // items are UiImageNode.
                ImagePreviewUtils.showPreview(context, (dataBean as UiImageNode).src)
            }
        }
    }

    fun addHtml(html: String){
        val nodes = HtmlParse.parseHtml(html)
        val newData=ArrayList<Serializable>(nodes.size)
        nodes.forEach {
            val rawNode = it.rawNode
            if (it.tagName == "img") {
                // Falls back to an empty string when the raw node is not an Element.
                val attr1 = (rawNode as? Element)?.attr("alt") ?: ""
                val attr2 = (rawNode as? Element)?.attr("src") ?: ""
                newData.add(UiImageNode(attr1, attr2))
            } else {
                newData.add(UiTextNode(it.htmlText))
            }
        }
        addData(newData)
    }
}
