/*
 * Grades a broker's risk as Ints from 1 to 4, with LEVEL_NORMAL lowest and LEVEL_FAKE highest.
 * Lint checks them only at compile time.
 */
package com.bv.official.business.config.broker

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * 品牌风险级别
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    BrokerRiskLevel.LEVEL_NORMAL,
    BrokerRiskLevel.LEVEL_RISK_1,
    BrokerRiskLevel.LEVEL_RISK_2,
    BrokerRiskLevel.LEVEL_FAKE
)
annotation class BrokerRiskLevel {
    /**
     * Each risk value is one above its risk number. Risk level 1 is 2, level 2 is 3, and the
     * level-3 entry, LEVEL_FAKE, is 4.
     */
    companion object {
        //安全经营
        const val LEVEL_NORMAL = 1

        //风险等级1
        const val LEVEL_RISK_1 = 2

        //风险等级2
        const val LEVEL_RISK_2 = 3

        //风险等级3
        const val LEVEL_FAKE = 4
    }
}
