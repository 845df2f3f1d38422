/*
 * Holds one video's details as a mutable, Java-serializable data class, with a default for every
 * property so it can be built with no arguments.
 */
package com.bv.official.business.api.bean.right

import java.io.Serializable

data class RightVideoDetailsBean(
    var id: Long? = null,
    var commentCount: Int = 0,
    var coverUrl: String = "",
    var introduction: String = "",
    var introductionWord: String = "",
    var publishTime: Long = 0,
    var title: String = "",
    var url: String = "",
    var h5ShareAddr: String = "",
    var videoTime: Long = 0 //视频时长
): Serializable
