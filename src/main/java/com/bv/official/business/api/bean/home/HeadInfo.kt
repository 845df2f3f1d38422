/*
 * Serializable header data; every field has a default, so a no-argument instance can be built, and
 * isForexRegulate reads the integer flag.
 */
package com.bv.official.business.api.bean.home

import java.io.Serializable

data class HeadInfo(
    var backgroundImg: String = "",
    var forexRegulate: Int = 0,
    var found: Long = 0L,
    var fullName: String = "",
    var head_img: String = "",
    var id: Long = 0,
    var leverageLimit: String = "",
    var name: String = "",
    var nature: String = "",
    var officialSite: String = "",
    var rating: Int = 0,
    var regulatorLogo: String = "",
    var safeMode: String = ""
) : Serializable {
    /**
     * True only when forexRegulate equals 1, so the default 0 gives false.
     */
    fun isForexRegulate(): Boolean {
        return forexRegulate == 1
    }
}
