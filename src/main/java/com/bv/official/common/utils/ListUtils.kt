/*
 * Adds an item to a list capped at limit, first dropping the last element when the list is full.
 */
package com.bv.official.common.utils

fun <T> MutableList<T>.addLimitList (
    data: T,
    limit: Int,
    index: Int = -1
) {
    if (size >= limit) {
        removeAt(size-1)
    }
    if (index > -1) {
        add(index, data)
    } else {
        add(data)
    }
}
