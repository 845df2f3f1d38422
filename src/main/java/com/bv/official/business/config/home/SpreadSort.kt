/*
 * Marks an Int sort state as one of three lint-checked constants, 1 through 3, and the annotation
 * is discarded after compilation.
 */
package com.bv.official.business.config.home

import androidx.annotation.IntDef

/**
 * 默认不排序:1
 *
 * 向下:2
 *
 * 向上:3
 */
@IntDef(
    SpreadSort.DEFAULT, SpreadSort.SORT_DOWN,
    SpreadSort.SORT_UP
)
@Retention(AnnotationRetention.SOURCE)
annotation class SpreadSort {
    companion object {
        const val DEFAULT = 1
        const val SORT_DOWN = 2
        const val SORT_UP = 3
    }
}
