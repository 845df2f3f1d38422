/*
 * Image view with a white background and center-crop scaling, which loads a logo through
 * GlideHelper.
 */
package com.bv.official.business.widget.image

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.bv.official.business.R
import com.bv.official.ui.glide.GlideHelper

class PlatformImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    init {
        setBackgroundResource(R.color.ui_white)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /**
     * The logo URL may be null, which is the default. The same ui_layer_placeholder_16x9 drawable
     * fills both drawable arguments of GlideHelper.loadImage.
     */
    fun loadLogo(logo: String? = null) {
        GlideHelper.loadImage(this,context,logo,false,R.drawable.ui_layer_placeholder_16x9,R.drawable.ui_layer_placeholder_16x9)
    }
}
