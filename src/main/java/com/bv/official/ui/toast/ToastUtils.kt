/*
 * Shows a text-only toast through STLToastUtils with the application context, so no Activity is
 * needed. Each show call first installs the shared style and then displays the text. A null
 * message is shown as an empty string.
 */
package com.bv.official.ui.toast

import android.view.Gravity
import com.bv.official.ui.R
import com.galvenia.common.ui.toast.DefaultToastStyle
import com.galvenia.common.ui.toast.STLToastUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLStringUtils
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 在需要弹出 toast 的地方, 调用此类方法
 */
object ToastUtils {

    @JvmStatic
    fun show(message: String?){
        applyStyle()
        STLToastUtils.showMsgOnlyTextCompact(BLAndroidUtils.app(), message ?: "")
    }

    @JvmStatic
    fun show(messageResId: Int) {
        applyStyle()
        STLToastUtils.showMsgOnlyTextCompact(BLAndroidUtils.app(), BLStringUtils.getString(messageResId))
    }

    /**
     * Builds a new style on every call and sets it globally on STLToastUtils. It places the toast
     * at the bottom, 100 dp up, with 30 dp side margins, converted to pixels by AutoSizeUtils.
     */
    private fun applyStyle() {
        val style = DefaultToastStyle()
        style.setGravity(Gravity.BOTTOM, 0, AutoSizeUtils.dp2px(BLAndroidUtils.app(), 100))
        style.setBackgroundDrawableId(R.drawable.ui_shape_toast)
        style.setTextSize(14F)
        style.setMarginHorizontal(AutoSizeUtils.dp2px(BLAndroidUtils.app(), 30))
        STLToastUtils.setToastStyle(style)
    }
}
