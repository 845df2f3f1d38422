/*
 * Parses a JSON string into an object through BLJsonUtils; the reified overload takes the class
 * from the type argument.
 */
package com.galvenia.spush.core.utils

import com.galvenia.common.json.BLJsonUtils

fun <T> String.fromJson(clazz: Class<T>): T {
    return BLJsonUtils.fromJson(this, clazz)
}

inline fun <reified T> String.fromJson(): T = fromJson(T::class.java)
