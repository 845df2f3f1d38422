/*
 * Looks up a string resource through StlCacheManager's application; with no application, the
 * result is the text "null".
 */
package com.galvenia.cache.utils

import com.galvenia.cache.StlCacheManager

object ResourceUtils {
    @JvmStatic
    fun getString(
        stringRes: Int?
    ): String {
        return StlCacheManager.application?.getString(stringRes ?: 0).toString()
    }
}
