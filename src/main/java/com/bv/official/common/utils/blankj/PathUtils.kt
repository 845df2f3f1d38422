package com.bv.official.common.utils.blankj

import com.galvenia.common.utils.BLAndroidUtils

/**
 * 路径工具
 */
object PathUtils {

    /** 内部应用缓存目录: /data/data/package/cache */
    @JvmStatic
    fun getInternalAppCachePath(): String = BLAndroidUtils.app().cacheDir.absolutePath
}
