package com.bv.official.ui.dialog

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * XPopup 弹窗的统一显示方式
 */
object BVDialog {

    /** 底部弹窗: 点外部、返回键关闭 */
    @JvmStatic
    fun showBottomDialog(popupView: BasePopupView): BasePopupView =
        XPopup.Builder(popupView.context)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .isDestroyOnDismiss(true)
            .asCustom(popupView)
            .show()

    /** 居中弹窗: 只能由弹窗内部关闭 */
    @JvmStatic
    fun showCenterPopupViewDialog(popupView: BasePopupView): BasePopupView =
        XPopup.Builder(popupView.context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .asCustom(popupView)
            .show()
}

/**
 * 以底部弹窗显示 popupView
 */
fun ktShowBottomDialog(context: Context, popupView: BasePopupView): BasePopupView =
    XPopup.Builder(context)
        .dismissOnTouchOutside(true)
        .dismissOnBackPressed(true)
        .isDestroyOnDismiss(true)
        .asCustom(popupView)
        .show()
