/*
 * Lists the three Int values allowed for the type argument of UserHelper.addLikeNum; @IntDef lets
 * lint check callers, and SOURCE retention keeps the annotation out of the compiled code.
 */
package com.bv.official.business.helper.login

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

@IntDef(MineLikeType.MINE_FAVORITES, MineLikeType.MINE_FOLLOWING, MineLikeType.MINE_CLAIMS)
@Retention(AnnotationRetention.SOURCE)
annotation class MineLikeType {
    companion object {
        /**
         * 我的收藏
         */
        const val MINE_FAVORITES = 0

        /**
         * 我的关注
         */
        const val MINE_FOLLOWING = 1

        /**
         * 我的认领
         */
        const val MINE_CLAIMS = 2
    }
}
