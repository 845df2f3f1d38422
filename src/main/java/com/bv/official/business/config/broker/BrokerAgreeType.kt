/*
 * Defines the allowed Int values for an agree or disagree choice. With SOURCE retention, lint
 * checks them at compile time and nothing checks them at runtime.
 */
package com.bv.official.business.config.broker

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * 是否推荐
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    BrokerAgreeType.TYPE_NONE,
    BrokerAgreeType.TYPE_AGREE,
    BrokerAgreeType.TYPE_DISAGREE
)
annotation class BrokerAgreeType {
    companion object {
        /**
         * Zero means no choice has been made.
         */
        const val TYPE_NONE = 0
        const val TYPE_AGREE = 1
        const val TYPE_DISAGREE = 2
    }
}
