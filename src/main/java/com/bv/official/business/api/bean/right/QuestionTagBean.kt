/*
 * Holds a question tag's id and name and converts it to TagKeyValue.
 */
package com.bv.official.business.api.bean.right

import com.bv.official.ui.tag.TagKeyValue
import java.io.Serializable

/**
 * 质询标签 Bean
 */
data class QuestionTagBean(
    var id: Int = 0,
    var name: String = ""
) : Serializable {
    /**
     * Builds a new TagKeyValue on every read.
     */
    val toKeyValue: TagKeyValue
        get() = TagKeyValue(id, name)
}
