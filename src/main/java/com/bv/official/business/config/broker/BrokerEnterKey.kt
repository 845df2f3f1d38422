/*
 * Lists the Int keys, 1 through 6, that request the different sections of broker data. Lint flags
 * an Int annotated @BrokerEnterKey whose value falls outside this set.
 */
package com.bv.official.business.config.broker

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * 品牌列表数据请求key
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    BrokerEnterKey.KEY_ACCOUNT,
    BrokerEnterKey.KEY_DEPOSIT_IO,
    BrokerEnterKey.KEY_SERVICE,
    BrokerEnterKey.KEY_NEWS,
    BrokerEnterKey.KEY_SAFE_GUARD,
    BrokerEnterKey.KEY_BROKER_DYNAMIC
)
annotation class BrokerEnterKey {
    /**
     * No key uses 0, so a zero Int is never a valid key here.
     */
    companion object {
        //真实账户
        const val KEY_ACCOUNT = 1
        //存取资金
        const val KEY_DEPOSIT_IO = 2
        //客户服务
        const val KEY_SERVICE = 3
        //市场新闻
        const val KEY_NEWS = 4
        //安全安全
        const val KEY_SAFE_GUARD = 5
        //品牌动态
        const val KEY_BROKER_DYNAMIC = 6
    }
}
