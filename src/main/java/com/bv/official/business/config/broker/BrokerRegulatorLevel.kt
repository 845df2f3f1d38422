/*
 * Grades broker regulation as Ints that rise as the letter grade drops, from AAA at 1 to C at 5.
 */
package com.bv.official.business.config.broker

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * 品牌安全级别-问号框显示
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    BrokerRegulatorLevel.LEVEL_AAA,
    BrokerRegulatorLevel.LEVEL_AA,
    BrokerRegulatorLevel.LEVEL_A,
    BrokerRegulatorLevel.LEVEL_B,
    BrokerRegulatorLevel.LEVEL_C,
)
annotation class BrokerRegulatorLevel {
    /**
     * The set has no zero or "none" value, so a missing level cannot be expressed with it.
     */
    companion object {
        //AAA级
        const val LEVEL_AAA = 1
        //AA级
        const val LEVEL_AA = 2
        //A级
        const val LEVEL_A = 3
        //B级
        const val LEVEL_B = 4
        //C级
        const val LEVEL_C = 5
    }
}
