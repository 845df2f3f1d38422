/*
 * Tracks one global-layout listener per DialogFragment in a map. On each layout pass the listener
 * measures how far the visible window frame ends above the bottom of the root view, and reports
 * that height only when it has changed.
 */
package com.bv.official.business.helper.common

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment

/**
 * DialogFragment 软键盘高度监听：窗口可见区域变化时回调键盘高度（收起时为 0）
 */
object FragmentDialogHelper {

    private val listeners = HashMap<DialogFragment, ViewTreeObserver.OnGlobalLayoutListener>()

    @JvmStatic
    fun registerSoftInputChangeListener(dialogFragment: DialogFragment, onChange: (Int) -> Unit) {
        // Returns without registering when the dialog or its window does not exist yet.
        val decorView = dialogFragment.dialog?.window?.decorView ?: return
        // Removes any earlier listener, so one dialog never carries two.
        unRegisterSoftInputChangeListener(dialogFragment)
        // -1 makes the first layout pass always report, even a height of 0.
        var lastHeight = -1
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            // E.g. a root height of 2000 and a visible bottom of 1200 give 800; a frame that
            // reaches past the root is clamped to 0.
            val height = (decorView.rootView.height - rect.bottom).coerceAtLeast(0)
            if (height != lastHeight) {
                lastHeight = height
                onChange(height)
            }
        }
        decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        listeners[dialogFragment] = listener
    }

    @JvmStatic
    fun unRegisterSoftInputChangeListener(dialogFragment: DialogFragment) {
        val listener = listeners.remove(dialogFragment) ?: return
        dialogFragment.dialog?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
    }

    @JvmName("registerSoftInputChangeListenerExt")
    fun DialogFragment.registerSoftInputChangeListener(onChange: (Int) -> Unit) =
        registerSoftInputChangeListener(this, onChange)

    @JvmName("unRegisterSoftInputChangeListenerExt")
    fun DialogFragment.unRegisterSoftInputChangeListener() = unRegisterSoftInputChangeListener(this)
}
