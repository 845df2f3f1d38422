/*
 * Declares a source-only annotation that limits a String parameter, field or return value to the
 * three complaint result codes held in its companion object.
 */
package com.bv.official.business.api.subcode.right

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

@StringDef(value = [
    RightComplaintSubCode.CODE_SUCCESS,
    RightComplaintSubCode.CODE_ERROR,
    RightComplaintSubCode.CODE_ERROR_NOT_EXIST
])
/**
 * With SOURCE retention, lint checks the values at build time and nothing of the annotation
 * reaches runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class RightComplaintSubCode {

    companion object {

        /** 投诉成功 */
        const val CODE_SUCCESS = "C406400"

        /** 投诉失败 */
        const val CODE_ERROR = "C406401"

        /** 投诉失败，原因：被投诉人不存在 */
        const val CODE_ERROR_NOT_EXIST = "C406402"
    }
}
