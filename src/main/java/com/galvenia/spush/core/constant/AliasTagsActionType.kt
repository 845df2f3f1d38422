/*
 * Integer codes for alias and tag operations, with an IntDef annotation so lint flags Int
 * arguments outside these five values.
 */
package com.galvenia.spush.core.constant

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(
    AliasTagsActionType.ACTION_ADD,
    AliasTagsActionType.ACTION_SET,
    AliasTagsActionType.ACTION_DELETE,
    AliasTagsActionType.ACTION_CLEAN,
    AliasTagsActionType.ACTION_QUERY
)
@Retention(AnnotationRetention.SOURCE)
annotation class AliasTagsActionType {

    companion object {
        /**
         * Codes start at 1, so 0 is not a valid action here.
         */
        const val ACTION_ADD = 1
        const val ACTION_SET = 2
        const val ACTION_DELETE = 3
        const val ACTION_CLEAN = 4
        const val ACTION_QUERY = 5
    }
}
