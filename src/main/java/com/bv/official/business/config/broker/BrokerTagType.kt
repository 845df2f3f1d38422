/*
 * Numbers the categories that can label or filter a broker, from 0 through 11 with no gaps. Lint
 * checks Ints annotated @BrokerTagType against this list. At runtime the values are ordinary Ints.
 */
package com.bv.official.business.config.broker

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * 品牌标签&筛选标签
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    BrokerTagType.TAG_LOCAL_TYPE_COUNTRY,
    BrokerTagType.TAG_TYPE_RATING,
    BrokerTagType.TAG_TYPE_REGULATOR,
    BrokerTagType.TAG_TYPE_ACCOUNT_TYPE,
    BrokerTagType.TAG_TYPE_ACCOUNT_CURRENCY,
    BrokerTagType.TAG_TYPE_TRADE_VARIETY,
    BrokerTagType.TAG_TYPE_PAYMENT,
    BrokerTagType.TAG_TYPE_DEPOSIT,
    BrokerTagType.TAG_TYPE_LEVER,
    BrokerTagType.TAG_TYPE_FEE,
    BrokerTagType.TAG_TYPE_SPREAD_TYPE,
    BrokerTagType.TAG_TYPE_SPREAD_LEVEL,
)
/**
 * Retention is SOURCE, so the set is not visible at runtime. An unknown type read from data
 * reaches the code as an ordinary Int, and nothing rejects it.
 */
annotation class BrokerTagType {
    /**
     * The country or region entry is the only one with LOCAL in its name, and it takes 0. An Int
     * left at 0 therefore reads as the country or region type rather than as "unset".
     */
    companion object {
        //国家/地区
        const val TAG_LOCAL_TYPE_COUNTRY = 0

        //评分
        const val TAG_TYPE_RATING = 1

        //监管
        const val TAG_TYPE_REGULATOR = 2

        //账户类型
        const val TAG_TYPE_ACCOUNT_TYPE = 3

        //账户币种
        const val TAG_TYPE_ACCOUNT_CURRENCY = 4

        //品种
        const val TAG_TYPE_TRADE_VARIETY = 5

        //支付方式
        const val TAG_TYPE_PAYMENT = 6

        //最低存款
        const val TAG_TYPE_DEPOSIT = 7

        //杠杠
        const val TAG_TYPE_LEVER = 8

        //费用
        const val TAG_TYPE_FEE = 9

        //点差类型
        const val TAG_TYPE_SPREAD_TYPE = 10

        //点差数据
        const val TAG_TYPE_SPREAD_LEVEL = 11
    }
}
