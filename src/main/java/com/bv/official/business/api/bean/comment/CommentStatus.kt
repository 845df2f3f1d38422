/*
 * Defines the two allowed comment states; source retention lets lint flag other ints where
 * CommentStatus annotates a value.
 */
package com.bv.official.business.api.bean.comment

import androidx.annotation.IntDef

/**
 * comment status
 */
@IntDef(CommentStatus.FAIL, CommentStatus.PASS)
@Retention(AnnotationRetention.SOURCE)
annotation class CommentStatus() {
    companion object{
        const val FAIL = 1
        const val PASS = 2
    }
}
