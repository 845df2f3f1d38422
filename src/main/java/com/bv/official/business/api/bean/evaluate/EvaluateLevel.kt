/*
 * Defines three integer evaluation levels as an annotation and maps each level to a display string
 * and a color resource id. Both mappers accept null or any unlisted value and fall back to a
 * placeholder text or white.
 */
package com.bv.official.business.api.bean.evaluate

import androidx.annotation.IntDef
import com.bv.official.business.R
import com.galvenia.common.utils.BLResUtils

@IntDef(
    EvaluateLevel.LEVEL_PERFECT,
    EvaluateLevel.LEVEL_GOOD,
    EvaluateLevel.LEVEL_POOR
)
/**
 * Source retention means only lint checks callers, so other ints can still arrive at runtime; that
 * is why both mappers need their else branches.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class EvaluateLevel {
    companion object {

        const val LEVEL_PERFECT = 1

        const val LEVEL_GOOD = 2

        const val LEVEL_POOR = 3

        /**
         * Looks up the text through BLResUtils on each call. For example, level 2 yields the
         * evaluation_list_ordinary string.
         */
        fun getLevelText(@EvaluateLevel level: Int?): String {
            return when (level) {
                LEVEL_PERFECT -> {
                    BLResUtils.getString(R.string.evaluation_list_outstanding)
                }

                LEVEL_GOOD -> {
                    BLResUtils.getString(R.string.evaluation_list_ordinary)

                }

                LEVEL_POOR -> {

                    BLResUtils.getString(R.string.evaluation_list_barely)
                }

                else -> {
                    BLResUtils.getString(R.string.common_text_placeholder)
                }

            }
        }

        /**
         * Returns a color resource id, not a resolved color value. For example, level 3 gives
         * R.color.ui_color_f55c5c.
         */
        fun getLevelTextColor(@EvaluateLevel level: Int?): Int {
            return when (level) {
                LEVEL_PERFECT -> {
                    R.color.ui_theme_c0
                }

                LEVEL_GOOD -> {
                    R.color.ui_color_7ba1ff
                }

                LEVEL_POOR -> {
                    R.color.ui_color_f55c5c
                }

                else -> {
                    R.color.ui_white
                }


            }
        }
    }
}
