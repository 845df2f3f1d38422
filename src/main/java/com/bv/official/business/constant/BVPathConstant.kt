/*
 * Returns absolute paths of app-specific directories, creating them first when they are missing.
 */
package com.bv.official.business.constant

import android.os.Environment
import com.galvenia.common.utils.BLAndroidUtils
import java.io.File

/**
 * App 文件目录（使用应用专属目录，无需存储权限）
 */
object BVPathConstant {

    /** 图片目录：外部专属 Pictures，不可用时退回内部 files/Pictures */
    @JvmStatic
    fun getPicturesDir(): String {
        val app = BLAndroidUtils.app()
        // getExternalFilesDir returns null when shared storage is unavailable, hence the fallback
        // to files/Pictures.
        val dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: File(app.filesDir, Environment.DIRECTORY_PICTURES)
        return mkdirs(dir)
    }

    /** 分享图片目录 */
    @JvmStatic
    fun getShareDir(): String = mkdirs(File(BLAndroidUtils.app().cacheDir, "share"))

    private fun mkdirs(dir: File): String {
        // Only a missing directory is created; the absolute path is returned in any case.
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath
    }
}
