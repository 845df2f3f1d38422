/*
 * Extends the rich-text web editor with prepare(), which applies a fixed set of defaults for zoom,
 * hint colour, text size, padding, line spacing, emoji map and word breaking.
 */
package com.bv.official.ui.richeditor

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import com.caldazo.editorview.RichView
import java.util.HashMap

class RichEditor @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RichView(context, attrs, defStyleAttr) {

    fun prepare() {
        settings.textZoom = 100
        // This lets pages loaded over HTTPS also load HTTP resources.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        setHintTextColor("#CCCCCC", 1f)
        setTextSize(16)
        setPadding(16, 8, 16, 0)
        setLineSpacingMultiplier(1.4f)
        setCustomEmojiResourceMap(HashMap())
        setWordBreak("normal")
    }

}
