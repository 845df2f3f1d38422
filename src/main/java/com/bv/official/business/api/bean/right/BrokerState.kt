/*
 * Source-only annotation grouping the broker listing-state codes 1 and 2.
 */
package com.bv.official.business.api.bean.right

@Retention(AnnotationRetention.SOURCE)
annotation class BrokerState {
    companion object
    {
        /**
         * 已上架
         */
        const val ON_THE_SHELF = 1
        /**
         * 已下架
         */
        const val TAKE_DOWN = 2
    }
}
