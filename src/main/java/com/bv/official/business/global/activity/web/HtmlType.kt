/*
 * Int constants for the page type. IntDef accepts only agreement and policy, and -1 marks no type.
 */
package com.bv.official.business.global.activity.web

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

@IntDef(HtmlType.HTML_TYPE_AGREEMENT, HtmlType.HTML_TYPE_POLICY)
@Retention(AnnotationRetention.SOURCE)
annotation class HtmlType {
    companion object {
        const val HTML_TYPE_AGREEMENT = 0
        const val HTML_TYPE_POLICY = 1
        const val HTML_TYPE_DEFAULT = -1
    }
}
