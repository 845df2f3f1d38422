/*
 * Opens an XPopup full-screen image viewer that loads pictures through SmartGlideImageLoader, for
 * either one URL or a list opened at currentPosition.
 */
package com.bv.official.ui.utils

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader

object ImagePreviewUtils {
    /**
     * imageView is the on-screen view the viewer is tied to; both overloads accept null for it.
     */
    fun showPreview(context: Context, url: String, imageView: ImageView? = null) {
        XPopup.Builder(context).asImageViewer(imageView, url, SmartGlideImageLoader()).show()
    }

    fun showPreview(
        context: Context,
        urls: List<String>,
        currentPosition: Int = 0,
        imageView: ImageView? = null
    ) {
        XPopup.Builder(context).asImageViewer(
            imageView,
            currentPosition,
            urls,
            null,
            SmartGlideImageLoader()
        ).show()
    }
}
