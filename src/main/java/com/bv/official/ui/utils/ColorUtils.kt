/*
 * Resolves colors either from resource ids, through the application's resources and theme, or from
 * color strings parsed by Color.parseColor.
 */
package com.bv.official.ui.utils

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import com.galvenia.common.utils.BLAndroidUtils
import java.io.Serializable

object ColorUtils : Serializable {
    @JvmStatic
    fun getColor(@ColorRes colorId: Int) =
        ResourcesCompat.getColor(BLAndroidUtils.app().resources, colorId, BLAndroidUtils.app().theme)


    @JvmStatic
    @ColorInt
    fun getColor(
        colorStr:String?):Int{
        // Null, blank or unparseable input yields 0, which as an ARGB int is fully transparent
        // black.
        if (colorStr.isNullOrBlank()){
            return 0x000000
        }
        return try {
            Color.parseColor(colorStr)
        }catch (e:Exception){
            0x000000
        }
    }
}
