/*
 * Codes how long a user has used a broker as Ints from 1 to 5. The value rises with duration, from
 * never used up to more than three years.
 */
package com.bv.official.business.config.broker

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * 品牌使用时长
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    BrokerTradingLevel.TIME_NO_USAGE,
    BrokerTradingLevel.TIME_MONTH_0_6,
    BrokerTradingLevel.TIME_MONTH_6_12,
    BrokerTradingLevel.TIME_YEAR_0_3,
    BrokerTradingLevel.TIME_YEAR_3_X
)
annotation class BrokerTradingLevel {
    /**
     * Zero is not in the set. "Never used" is 1, not 0, so a zero value matches none of these
     * durations.
     */
    companion object {
        //未使用
        const val TIME_NO_USAGE = 1
        //0-6个月
        const val TIME_MONTH_0_6 = 2
        //6-12个月
        const val TIME_MONTH_6_12 = 3
        //一年-三年
        const val TIME_YEAR_0_3 = 4
        //三年以上
        const val TIME_YEAR_3_X = 5
    }
}
