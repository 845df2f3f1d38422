/*
 * Holds the drawable resources used as placeholder and error images when loading pictures, with
 * one shared default set built from the ui placeholder drawables.
 */
package com.bv.official.ui.glide

import androidx.annotation.DrawableRes
import com.bv.official.ui.R

/**
 * 图片加载的默认占位图 / 错误图
 */
data class GlideConfig(
    @DrawableRes val defaultAvatarHolder: Int,
    @DrawableRes val defaultAvatarError: Int,
    @DrawableRes val defaultHolder4_3: Int,
) {
    companion object {
        /**
         * JvmField makes this a plain static field for Java callers.
         */
        @JvmField
        val DEFAULT_CONFIG = GlideConfig(
            R.drawable.ui_layer_placeholder_1x1,
            R.drawable.ui_layer_placeholder_1x1,
            R.drawable.ui_layer_placeholder_16x9,
        )
    }
}
