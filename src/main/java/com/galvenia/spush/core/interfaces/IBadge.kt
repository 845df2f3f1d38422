/*
 * Sets a badge number and reports whether setting badges is supported.
 */
package com.galvenia.spush.core.interfaces

/**
 * @Description : 角标 Interface
 */
interface IBadge {
    fun setBadge(badgeNumber: Int)

    fun isSupport(): Boolean
}
