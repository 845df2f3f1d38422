/*
 * Source-retained annotation holding two integer constants, 0 and 1.
 */
package com.bv.official.mine.qalist

@Retention(AnnotationRetention.SOURCE)
annotation class FollowingType {

    companion object {
        const val MINE_FOLLOWING = 0
        const val MINE_COMPLAINT = 1
    }
}
