/*
 * Turns text into a SpannableString with every case-insensitive occurrence of a keyword coloured
 * in the theme colour.
 */
package com.bv.official.ui.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.bv.official.ui.R
import com.galvenia.common.utils.BLResUtils

/**
 * 搜索结果关键字高亮
 */
object TextHighLightUtils {

    /** 把 content 中所有 keyword (不区分大小写) 标成主题色 */
    @JvmStatic
    fun matcherSearchContent(content: String?, keyword: String?): CharSequence {
        val text = content.orEmpty()
        val spannable = SpannableString(text)
        // Also avoids an endless loop, since an empty keyword would match at the same index
        // forever.
        if (keyword.isNullOrEmpty()) return spannable
        val color = BLResUtils.getColor(R.color.ui_theme_c0)
        var index = text.indexOf(keyword, ignoreCase = true)
        while (index >= 0) {
            spannable.setSpan(ForegroundColorSpan(color), index, index + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Searching resumes after each match, so matches never overlap: keyword "aa" in "aaaa"
            // colours 0..2 and 2..4, and in "aaa" only 0..2.
            index = text.indexOf(keyword, index + keyword.length, ignoreCase = true)
        }
        return spannable
    }
}
