/*
 * Marks an Int login platform as one of nine lint-checked constants in the companion object; only
 * the IntDef list below decides which values lint accepts, so adding a platform needs both a
 * constant and a list entry.
 */
package com.bv.official.business.config.login

import androidx.annotation.IntDef

/**
 * 登录平台类型
 */
@IntDef(
    LoginPlatformType.PLATFORM_QQ,
    LoginPlatformType.PLATFORM_WX,
    LoginPlatformType.PLATFORM_WB,
    LoginPlatformType.PLATFORM_FACEBOOK,
    LoginPlatformType.PLATFORM_LINE,
    LoginPlatformType.PLATFORM_GOOGLE,
    LoginPlatformType.PLATFORM_HL,
    LoginPlatformType.PLATFORM_TWITTER,
    LoginPlatformType.PLATFORM_LINKEDIN,
)
@Retention(AnnotationRetention.SOURCE)
annotation class LoginPlatformType {
    companion object {

        /**
         * QQ
         */
        const val PLATFORM_QQ = 1

        /**
         * 微信
         */
        const val PLATFORM_WX = 2

        /**
         * 微博
         */
        const val PLATFORM_WB = 3

        /**
         * FaceBook
         */
        const val PLATFORM_FACEBOOK = 4

        /**
         * Line
         */
        const val PLATFORM_LINE = 5

        /**
         * Google
         */
        const val PLATFORM_GOOGLE = 6

        /**
         * The values run 1 through 7, then 9 and 10; 8 is not a member, so lint flags it wherever
         * this annotation applies.
         */
        const val PLATFORM_HL = 7

        /**
         * twitter
         */
        const val PLATFORM_TWITTER = 9

        /**
         * linkedin
         */
        const val PLATFORM_LINKEDIN = 10

    }
}
