/*
 * Serializes any object to a JSON string through BLJsonUtils.
 */
package com.galvenia.spush.core.utils

import com.galvenia.common.json.BLJsonUtils

fun Any.toJson(): String {
    return BLJsonUtils.toJson(this)
}
