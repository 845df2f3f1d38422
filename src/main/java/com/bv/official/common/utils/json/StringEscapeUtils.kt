/*
 * Turns Java-style escape sequences back into the characters they stand for, scanning from left to
 * right and copying any sequence it does not recognise unchanged.
 */
package com.bv.official.common.utils.json

/**
 * Java 字符串转义还原 (如 \n, \t, \", \\uXXXX), 用于日志显示中文
 */
object StringEscapeUtils {

    @JvmStatic
    fun unescapeJava(str: String?): String? {
        str ?: return null
        val out = StringBuilder(str.length)
        var i = 0
        while (i < str.length) {
            val c = str[i]
            // A backslash that is the last character is copied as it is.
            if (c != '\\' || i + 1 >= str.length) {
                out.append(c)
                i++
                continue
            }
            val next = str[i + 1]
            when (next) {
                'u' -> {
                    val hex = str.substring(i + 2, minOf(i + 6, str.length))
                    val code = if (hex.length == 4) hex.toIntOrNull(16) else null
                    if (code != null) {
                        out.append(code.toChar())
                        i += 6
                    } else {
                        out.append(c).append(next)
                        i += 2
                    }
                    continue
                }
                'n' -> out.append('\n')
                't' -> out.append('\t')
                'r' -> out.append('\r')
                'b' -> out.append('\b')
                'f' -> out.append('\u000C')
                '\\', '"', '\'', '/' -> out.append(next)
                else -> out.append(c).append(next)
            }
            // Each two-character escape consumes both the backslash and the character after it.
            i += 2
        }
        return out.toString()
    }
}
