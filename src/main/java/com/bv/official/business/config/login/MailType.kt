/*
 * Marks an Int mail purpose as one of two lint-checked constants, 1 or 2, and the annotation is
 * kept only in source.
 */
package com.bv.official.business.config.login

import androidx.annotation.IntDef

/**
 * 发送邮箱类型
 */
@IntDef(MailType.TYPE_FORGET_PSD, MailType.TYPE_VERIFY_EMAIL)
@Retention(AnnotationRetention.SOURCE)
annotation class MailType {
    companion object {
        /**
         * 忘记密码发送邮箱
         */
        const val TYPE_FORGET_PSD = 1

        /**
         * 验证邮箱
         */
        const val TYPE_VERIFY_EMAIL = 2
    }
}
