/*
 * A source-retained IntDef that limits annotated Int values to seven detail-page statistic types,
 * numbered 1 to 7. Lint checks the values at build time; nothing is enforced at runtime.
 */
package com.bv.official.business.helper

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
@IntDef(
    StatisticType.BROKER_DETAIL,
    StatisticType.NEWS_DETAIL,
    StatisticType.QUESTION_DETAIL,
    StatisticType.COMPLAIN_DETAIL,
    StatisticType.VIDEO_DETAIL,
    StatisticType.EVALUATE_DETAIL,
    StatisticType.REGULAR_DETAIL
)
annotation class StatisticType {
    companion object {
        const val BROKER_DETAIL = 1
        const val NEWS_DETAIL = 2
        const val QUESTION_DETAIL = 3
        const val COMPLAIN_DETAIL = 4
        const val VIDEO_DETAIL = 5
        const val EVALUATE_DETAIL = 6
        const val REGULAR_DETAIL = 7
    }
}
