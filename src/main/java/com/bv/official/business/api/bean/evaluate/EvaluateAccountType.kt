/*
 * Limits an Int to the evaluated account kinds 1 (real) and 2 (analog) through Android lint's
 * IntDef check, kept only in source.
 */
package com.bv.official.business.api.bean.evaluate

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

@IntDef(EvaluateAccountType.REAL, EvaluateAccountType.ANALOG)
@Retention(AnnotationRetention.SOURCE)
annotation class EvaluateAccountType {
    companion object {
        //评测账户类型 1真实账户 2模拟账户
        const val REAL = 1
        const val ANALOG = 2
    }
}
