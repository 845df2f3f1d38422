/*
 * Marks an Int bottom-tab position as one of four lint-checked constants, which run from 0 to 3
 * with no gaps in declaration order; the annotation is kept only in source.
 */
package com.bv.official.business.config.main

import androidx.annotation.IntDef

/**
 * 主页底部按钮index
 */
@IntDef(MainBottomTabIndex.HOME_PAGE, MainBottomTabIndex.BROKER_PAGE, MainBottomTabIndex.RIGHT_PAGE, MainBottomTabIndex.MINE_PAGE)
@Retention(AnnotationRetention.SOURCE)
annotation class MainBottomTabIndex {
    companion object {

        /**
         * 首页
         */
        const val HOME_PAGE = 0
        /**
         * 交易商
         */
        const val BROKER_PAGE = 1
        /**
         * 消费者权益
         */
        const val RIGHT_PAGE = 2
        /**
         * 我的
         */
        const val MINE_PAGE = 3
    }

}
