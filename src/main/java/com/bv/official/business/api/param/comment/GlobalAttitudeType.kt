/*
 * Annotation kept only in source, so absent at runtime; its companion holds the integer attitude
 * codes 0, 1 and 2.
 */
package com.bv.official.business.api.param.comment

import kotlin.annotation.AnnotationRetention

/**
 * 态度
 */
@Retention(AnnotationRetention.SOURCE)
annotation class GlobalAttitudeType {
    companion object {
        const val ATTITUDE_CANCEL = 0   // 无
        const val ATTITUDE_LIKE = 1     // 喜欢
        const val ATTITUDE_DISLIKE = 2  // 不喜欢
    }
}
