/*
 * Wraps a send intent in a system chooser and starts it from the application context. Image shares
 * attach the URI from ImageUtil.getUri and grant the receiver read permission on it.
 */
package com.bv.official.business.helper.common

import android.content.Intent
import com.galvenia.any.utils.ImageUtil
import com.galvenia.common.utils.BLAndroidUtils

/**
 * 系统分享：文本（标题 + 链接）与本地图片
 */
object ShareHelper {

    @JvmStatic
    fun shareWeb(content: String) {
        share(Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, content)
        })
    }

    @JvmStatic
    fun shareImage(path: String) {
        val uri = ImageUtil.getUri(BLAndroidUtils.app(), path)
        share(Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        })
    }

    private fun share(intent: Intent) {
        // NEW_TASK is needed because the chooser is started from the application context, not from
        // an activity.
        val chooser = Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        BLAndroidUtils.app().startActivity(chooser)
    }
}
