/*
 * Marks an Int page mode as one of two lint-checked constants, 0 or 1; no @Retention is given, so
 * Kotlin keeps this annotation at runtime.
 */
package com.bv.official.business.config.login

import androidx.annotation.IntDef

/**
 * 绑定页面类型，是输入邮箱还是验证密码
 */
@IntDef(BindEmailPageType.TYPE_INPUT_EMAIL, BindEmailPageType.TYPE_INPUT_PASSWORD)
annotation class BindEmailPageType {
    companion object {
        /**
         * 输入邮箱账号
         */
        const val TYPE_INPUT_EMAIL = 0

        /**
         * 输入密码
         */
        const val TYPE_INPUT_PASSWORD = 1
    }
}
