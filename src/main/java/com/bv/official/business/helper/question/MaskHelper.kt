package com.bv.official.business.helper.question

/**
 * 用户名脱敏：保留首尾字符，中间以 * 代替
 */
object MaskHelper {

    @JvmStatic
    fun maskName(name: String?): String? {
        // Null and blank input is returned as given.
        if (name.isNullOrBlank()) return name
        // Longer names always get exactly two stars, e.g. "alice" becomes "a**e".
        return when (name.length) {
            1 -> "*"
            2 -> "${name[0]}*"
            else -> "${name.first()}**${name.last()}"
        }
    }
}
