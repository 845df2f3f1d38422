/*
 * Source-only annotation that limits Int arguments, such as setView's type, to the seven guide
 * layouts below.
 */
package com.bv.official.business.helper

@Retention(AnnotationRetention.SOURCE)
annotation class OrientationType {
    companion object {
        const val HOME = 0
        const val HOME_2 = 1
        const val BROKER = 2
        const val BROKER_2 = 3
        const val LIVE_SPREAD = 4
        const val LIVE_SPREAD_2 = 5
        const val CLAIMS = 6
    }
}
