/*
 * Marks an Int back-button target as one of two lint-checked constants, 0 or 1, and the annotation
 * is kept only in source.
 */
package com.bv.official.business.config.login

import androidx.annotation.IntDef

/**
 * 登录界面点击返回按钮跳转到哪里
 */
@IntDef(JumpType.JUMP_TYPE_MAIN, JumpType.JUMP_TYPE_FINISH)
@Retention(AnnotationRetention.SOURCE)
annotation class JumpType {
    companion object {

        /**
         * 跳转到首页
         */
        const val JUMP_TYPE_MAIN = 0

        /**
         * 关闭当前页面
         */
        const val JUMP_TYPE_FINISH = 1
    }
}
