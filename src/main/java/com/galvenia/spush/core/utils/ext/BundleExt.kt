/*
 * Turns each Bundle entry into one "key, value" text line for logging.
 */
package com.galvenia.spush.core.utils.ext

import android.os.Bundle

fun Bundle.log(): String {
    val builder = StringBuilder()
    val set = keySet()
    set.forEach {
        builder.append("key: $it , value: ${get(it)}")
        builder.appendLine()
    }
    return builder.toString()
}
