/*
 * Data for a group header, where equality and hashing depend only on the title.
 */
package com.bv.official.ui.slideview

import com.galvenia.common.utils.BLStringUtils

import java.io.Serializable

/**
 * 分组头部数据
 * @property title String?
 */
data class SlideTipsHeaderBean(
    var title: String? = null
) : Serializable {
    /**
     * Other properties added later would be ignored here.
     */
    override fun equals(other: Any?): Boolean {
        if (other is SlideTipsHeaderBean) {
            return BLStringUtils.equals(title, other.title)
        }
        return false
    }

    override fun hashCode(): Int {
        // A null title hashes to 0 through Kotlin's null-safe hashCode.
        return title.hashCode()
    }
}
