/*
 * Picks which data a selector dialog shows, as Ints 0 to 3. Three values select broker lists and
 * one selects the country or region list.
 */
package com.bv.official.business.config.common

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * 数据选择器弹框，数据格式
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    SelectorDataType.PAGE_SELECTOR_BROKERS,
    SelectorDataType.PAGE_SELECTOR_COUNTRY,
    SelectorDataType.PAGE_SELECTOR_BROKERS_NO_SCAM,
    SelectorDataType.PAGE_SELECTOR_BROKERS_ALL
)
annotation class SelectorDataType {
    /**
     * Broker selection has three variants: 0 is plain, 2 leaves out scam brokers and 3 includes
     * them. Country or region at 1 sits between them, so a test for broker data has to match 0, 2
     * or 3.
     */
    companion object {

        /**
         * 品牌选择
         */
        const val PAGE_SELECTOR_BROKERS = 0

        /**
         * 国家/地区选择
         */
        const val PAGE_SELECTOR_COUNTRY = 1

        /**
         * 品牌选择（去除诈骗品牌）
         */
        const val PAGE_SELECTOR_BROKERS_NO_SCAM = 2

        /**
         * 品牌选择（包含诈骗品牌）
         */
        const val PAGE_SELECTOR_BROKERS_ALL = 3
    }
}
