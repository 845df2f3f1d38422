/*
 * Marks an Int review result as 2 or 3, the only values lint accepts; the check exists only at
 * build time.
 */
package com.bv.official.business.config.message

import androidx.annotation.IntDef

/**
 * 投诉问答用户通过审核状态：2,通过；3,不通过
 */
@IntDef(PassState.STATE_PASS, PassState.STATE_NO_PASS)
@Retention(AnnotationRetention.SOURCE)
annotation class PassState {
    companion object {
        /**
         * 用户通过审核状态：通过
         */
        const val STATE_PASS = 2

        /**
         * 用户通过审核状态：不通过
         */
        const val STATE_NO_PASS = 3
    }
}
