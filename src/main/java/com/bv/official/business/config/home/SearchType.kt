/*
 * Limits an Int search category to the constants 1 through 7, and lint checks each use; 0 is not
 * among them.
 */
package com.bv.official.business.config.home

import androidx.annotation.IntDef

/**
 * A new category needs both a constant and an entry in this list, and the entries can go in any
 * order.
 */
@IntDef(
    SearchType.SEARCH_TYPE_ALL, SearchType.SEARCH_TYPE_BROKERS, SearchType.SEARCH_TYPE_COMPLAINTS,
    SearchType.SEARCH_TYPE_NEWS, SearchType.SEARCH_TYPE_QA, SearchType.SEARCH_TYPE_SCAM,
    SearchType.SEARCH_TYPE_TITLE
)
@Retention(AnnotationRetention.SOURCE)
annotation class SearchType {
    companion object {
        const val SEARCH_TYPE_ALL = 1
        const val SEARCH_TYPE_BROKERS = 2
        const val SEARCH_TYPE_SCAM = 3
        const val SEARCH_TYPE_QA = 4
        const val SEARCH_TYPE_COMPLAINTS = 5
        const val SEARCH_TYPE_NEWS = 6
        const val SEARCH_TYPE_TITLE = 7
    }
}
