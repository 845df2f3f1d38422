/*
 * Maps question tags to TagKeyValue pairs in the same order; an empty list gives an empty list.
 */
@file:JvmName("QuestionTagBeanKt")

package com.bv.official.business.api.bean.right

import com.bv.official.ui.tag.TagKeyValue

fun List<QuestionTagBean>.toKeyValues(): List<TagKeyValue> {
    return this.map {
        it.toKeyValue
    }
}
