/*
 * Lists eleven regulatory states, numbered 0 through 10 with no gaps. Arguments annotated
 * @BrokerRegulatoryStatus are checked by lint, but at runtime the values are plain Ints.
 */
package com.bv.official.business.config.broker

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * 品牌监管状态-问号框显示
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    BrokerRegulatoryStatus.STATUS_NONE,
    BrokerRegulatoryStatus.STATUS_REGULATORY_ING,
    BrokerRegulatoryStatus.STATUS_REGULATORY_EEA,
    BrokerRegulatoryStatus.STATUS_AGENT,
    BrokerRegulatoryStatus.STATUS_REGISTERED,
    BrokerRegulatoryStatus.STATUS_CANCEL_REGISTERED,
    BrokerRegulatoryStatus.STATUS_CANCEL_REGULATORY,
    BrokerRegulatoryStatus.STATUS_CANCEL_AGENT,
    BrokerRegulatoryStatus.STATUS_SUSPENDED,
    BrokerRegulatoryStatus.STATUS_GIVE_UP_REGULATORY,
    BrokerRegulatoryStatus.STATUS_BANKRUPTCY,
)
/**
 * Because retention is SOURCE, nothing checks a value at runtime. A number outside 0 to 10 that
 * comes from elsewhere, such as parsed data, reaches callers unchecked, and callers have to handle
 * it.
 */
annotation class BrokerRegulatoryStatus {
    /**
     * The values start at 0 and have no gaps, so a status can index an 11-entry array, with
     * STATUS_NONE at index 0.
     */
    companion object {
        //无监管
        const val STATUS_NONE = 0
        //监管中
        const val STATUS_REGULATORY_ING = 1
        //EEA监管中
        const val STATUS_REGULATORY_EEA = 2
        //境外持牌（可代投）
        const val STATUS_AGENT = 3
        //境外已注册（未持牌）
        const val STATUS_REGISTERED = 4
        //已吊销注册
        const val STATUS_CANCEL_REGISTERED = 5
        //已取消监管
        const val STATUS_CANCEL_REGULATORY = 6
        //已取消持牌（已注册）
        const val STATUS_CANCEL_AGENT = 7
        //暂停监管
        const val STATUS_SUSPENDED = 8
        //放弃监管
        const val STATUS_GIVE_UP_REGULATORY = 9
        //破产
        const val STATUS_BANKRUPTCY = 10
    }
}
