/*
 * Provides a base dialog fragment shown as a full-width sheet anchored to the bottom of the
 * screen. The root view is built in onCreateView, then initView, initData and initListener run in
 * that order once the view exists. onStart applies the window layout, animation, transparent
 * background and keyboard mode, then calls initStart so subclasses can override these defaults.
 * The dialog's dismiss clears focus and hides the soft keyboard first. initDismiss runs after the
 * fragment's onDismiss.
 */
package com.bv.official.business.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.DialogFragment

import com.bv.official.business.R
import com.bv.official.common.utils.blankj.KeyBoardUtils
import com.galvenia.common.utils.BLKeyboardUtils

/**
 * Dialog Fragment 基类
 */
abstract class BaseDialogFragment : DialogFragment() {
    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    protected lateinit var rootView: View
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = onCreateRootView(inflater, container)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initData()
        initListener()
    }

    abstract fun onCreateRootView(layoutInflater: LayoutInflater, container: ViewGroup?): View
    abstract fun initView()
    abstract fun initData()
    protected open fun initListener() {}
    /**
     * Window settings are applied here because the dialog's window exists by onStart. Cancelable
     * and cancel-on-outside-touch are forced to true on every start, replacing earlier settings.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        dialog.setCanceledOnTouchOutside(true)
        isCancelable = true
        window.updateLayoutParams {
            gravity = Gravity.BOTTOM
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        window.setWindowAnimations(R.style.UiTheme_BvOfficial_BottomSheetDialog)
        window.setBackgroundDrawableResource(R.color.ui_transparent)
        // The keyboard is kept visible and the layout is not resized when it opens.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                    or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
        initStart(dialog, window)
    }

    protected open fun initStart(dialog: Dialog, window: Window) {}
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        initDismiss()
    }

    protected open fun initDismiss() {}

    open fun showKeyBoard(view: View) {
        view.requestFocus()
        // The 100 ms delay gives the focus request time to take effect before the keyboard is
        // forced open.
        view.postDelayed({ BLKeyboardUtils.showKeyboard(view, InputMethodManager.SHOW_FORCED) }, 100)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inside this subclass, dialog resolves to the fragment's dialog property, which is this
        // instance once created. The focused view is cleared and the keyboard hidden before the
        // dialog closes.
        return object : Dialog(requireContext(), theme) {
            override fun dismiss() {
                dialog?.currentFocus?.apply {
                    clearFocus()
                    KeyBoardUtils.hideSoftInput(this)
                }
                super.dismiss()
            }
        }
    }

    inline fun Window.updateLayoutParams(block: WindowManager.LayoutParams.() -> Unit) {
        // Writing back through the attributes setter applies the changes. Editing the returned
        // params in place would not update the window.
        attributes = attributes.apply(block)
    }
}
