/*
 * Email check: null or empty input returns false; otherwise the whole text must match the pattern.
 */
package com.bv.official.common.utils.blankj

/**
 * 正则校验
 */
object RegexUtils {
    private val REGEX_EMAIL = Regex("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")

    @JvmStatic
    fun isEmail(input: CharSequence?): Boolean = !input.isNullOrEmpty() && REGEX_EMAIL.matches(input)
}
