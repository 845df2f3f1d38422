/*
 * Holds the Int codes for the sort orders of the broker ranking list. Lint checks arguments
 * annotated @BrokerSortType against these codes at compile time only.
 */
package com.bv.official.business.config.broker

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * 品牌排行排序类型
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    BrokerSortType.ORDER_RECENTLY,
    BrokerSortType.ORDER_POPULAR,
    BrokerSortType.ORDER_SCORE,
    BrokerSortType.ORDER_PAYMENT,
    BrokerSortType.ORDER_LEVER,
    BrokerSortType.ORDER_REGULATOR,
    BrokerSortType.ORDER_SATISFACTION,
    BrokerSortType.ORDER_SATISFACTION_RED,
    BrokerSortType.ORDER_SATISFACTION_BLACK,
    BrokerSortType.ORDER_LOCATION
)
annotation class BrokerSortType {
    /**
     * The codes are not one continuous range. Newest (-1) and country or region (-2) are negative,
     * the rest run from 1 to 6, and the two deposit-satisfaction variants extend satisfaction 6 as
     * 61 and 62. A range check on the raw Int therefore would not match this set.
     */
    companion object {
        //最新
        const val ORDER_RECENTLY = -1

        //热评
        const val ORDER_POPULAR = 1

        //评分
        const val ORDER_SCORE = 2

        //入金方式
        const val ORDER_PAYMENT = 3

        //杠杆
        const val ORDER_LEVER = 4

        //监管
        const val ORDER_REGULATOR = 5

        //满意度
        const val ORDER_SATISFACTION = 6

        //入金满意度-RED
        const val ORDER_SATISFACTION_RED = 61

        //入金满意度-Black
        const val ORDER_SATISFACTION_BLACK = 62

        //国家/地区
        const val ORDER_LOCATION = -2
    }
}
