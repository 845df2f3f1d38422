/*
 * Names the host environments as source-only string constants, and @StringDef lets lint limit
 * annotated string parameters to these five values.
 */
package com.bv.official.business.config.api

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

/**
 * Host请求的域名环境
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    ApiEnv.DEV,
    ApiEnv.TEST,
    ApiEnv.GRAY,
    ApiEnv.PRE_RELEASE,
    ApiEnv.RELEASE
)
annotation class ApiEnv {
    companion object {
        const val DEV = "DEV" // 开发环境
        const val TEST = "TEST" // 测试环境
        const val PRE_RELEASE = "PRE_RELEASE" // 预发布环境
        const val RELEASE = "RELEASE" // 正式环境
        const val GRAY = "GRAY" // 灰度环境
    }
}
