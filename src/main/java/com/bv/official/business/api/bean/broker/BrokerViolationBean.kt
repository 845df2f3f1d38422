/*
 * Holds one broker violation record that can be serialized, and turns its picture entries into
 * usable image addresses.
 */
package com.bv.official.business.api.bean.broker

import android.webkit.URLUtil
import com.bv.official.ui.utils.findImgUrl
import java.io.Serializable

data class BrokerViolationBean(
    var brokerId: Long=0,
    var content: String="",
    var contentWords: String="",
    var id: Long=0,
    var occurTime: Long=0,
    var title: String="",
    private val pictureList: List<String>? = emptyList()
) : Serializable {
    /** 违规图片集 */
    fun getImageUrls(): List<String> = pictureList?.map {
        // Network URLs pass through unchanged, other entries are resolved by findImgUrl, and a
        // null list gives an empty result.
        if (URLUtil.isNetworkUrl(it)) {
            it
        } else {
            it.findImgUrl()
        }
    } ?: emptyList()
}
