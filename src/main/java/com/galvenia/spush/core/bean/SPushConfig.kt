/*
 * Holds the push settings, which can only be created through the nested Builder. The Builder
 * starts with badge on and debug, global, log and icon off. Each setter changes one field and
 * returns the same Builder for chaining, and build copies the current values into a new config.
 */
package com.galvenia.spush.core.bean

import androidx.annotation.DrawableRes

/**
 * The constructor is private, so every instance comes from Builder.build.
 */
class SPushConfig private constructor(
    val appId: String,
    val isDebug: Boolean,
    val isGlobal: Boolean,
    val enableBadge: Boolean,
    val enableLog: Boolean,
    @DrawableRes val smallIcon: Int = 0
) {

    /**
     * build reads the fields at call time, so one Builder can be reused and later setter calls
     * affect only configs built afterwards.
     */
    class Builder(val appId: String) {
        private var isDebug = false
        private var isGlobal = false
        private var enableBadge = true
        private var enableLog = false

        @DrawableRes
        private var smallIcon = 0

        fun setDebug(isDebug: Boolean): Builder {
            this.isDebug = isDebug
            return this
        }

        fun setGlobal(isGlobal: Boolean): Builder {
            this.isGlobal = isGlobal
            return this
        }

        fun enableBadge(enableBadge: Boolean): Builder {
            this.enableBadge = enableBadge
            return this
        }

        fun enableLog(enableLog: Boolean): Builder {
            this.enableLog = enableLog
            return this
        }

        fun setSmallIcon(@DrawableRes iconId: Int): Builder {
            smallIcon = iconId
            return this
        }

        fun build(): SPushConfig {
            return SPushConfig(
                appId = appId,
                isDebug = isDebug,
                isGlobal = isGlobal,
                enableBadge = enableBadge,
                enableLog = enableLog,
                smallIcon = smallIcon
            )
        }
    }
}
