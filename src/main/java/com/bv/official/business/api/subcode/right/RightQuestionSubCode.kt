/*
 * Declares a source-only annotation that limits a String value to the three question result codes
 * held in its companion object.
 */
package com.bv.official.business.api.subcode.right

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

@StringDef(value = [
    RightQuestionSubCode.CODE_SUCCESS,
    RightQuestionSubCode.CODE_ERROR_NOT_PASS,
    RightQuestionSubCode.CODE_ERROR_NOT_EXIST,
])
@Retention(AnnotationRetention.SOURCE)
annotation class RightQuestionSubCode {

    /**
     * Only these three strings satisfy the StringDef. Any other string is flagged by lint, not
     * rejected at runtime. Declaration order does not follow the numeric codes: NOT_PASS is
     * C405002 and NOT_EXIST is C405001.
     */
    companion object {

        /** 提问成功 */
        const val CODE_SUCCESS = "C405000"

        /** 提问失败，原因：未通过 */
        const val CODE_ERROR_NOT_PASS = "C405002"

        /** 提问失败，原因：被提问人不存在 */
        const val CODE_ERROR_NOT_EXIST = "C405001"
    }
}
