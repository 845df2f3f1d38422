/*
 * Shows and hides the soft keyboard and measures its height as the part of the decor view that the
 * visible display frame leaves uncovered. getDecorViewInvisibleHeight is the shared measure. The
 * registered listener, hideSoftInputByToggle and fixAndroidBug5497 all read it, and the layout
 * callbacks act only when the value changes. The object keeps one registered listener per window
 * and a single decorViewDelta baseline shared by every window.
 */
package com.bv.official.common.utils.blankj

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlin.math.abs

/**
 * 软键盘工具
 */
object KeyBoardUtils {

    /**
     * Keys are held weakly, so an entry goes away once its window is collected. Registering again
     * for the same window first removes the previous listener.
     */
    private val listeners = WeakHashMap<Window, WeakReference<ViewTreeObserver.OnGlobalLayoutListener>>()
    /**
     * Holds the last bar-sized gap seen; it is subtracted from larger gaps so that system bars are
     * not counted as keyboard height.
     */
    private var decorViewDelta = 0

    fun interface OnSoftInputChangedListener {
        /** @param height 软键盘高度, 0 表示收起 */
        fun onSoftInputChanged(height: Int)
    }

    private fun imm(context: Context) = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    @JvmStatic
    fun showSoftInput(view: View) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        imm(view.context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideSoftInput(view: View) {
        imm(view.context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideSoftInput(activity: Activity) {
        // With no focused view, the decor view's window token is used, which still identifies the
        // same window.
        hideSoftInput(activity.currentFocus ?: activity.window.decorView)
    }

    /** 仅当软键盘显示时收起 */
    @JvmStatic
    fun hideSoftInputByToggle(activity: Activity) {
        if (getDecorViewInvisibleHeight(activity.window) > 0) hideSoftInput(activity)
    }

    @JvmStatic
    fun registerSoftInputChangedListener(activity: Activity, listener: OnSoftInputChangedListener) {
        val window = activity.window
        unregisterSoftInputChangedListener(window)
        // Seeding last with the current height means the callback fires only on a real change, not
        // on the first layout pass.
        var last = getDecorViewInvisibleHeight(window)
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val height = getDecorViewInvisibleHeight(window)
            if (height != last) {
                last = height
                listener.onSoftInputChanged(height)
            }
        }
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        listeners[window] = WeakReference(layoutListener)
    }

    @JvmStatic
    fun unregisterSoftInputChangedListener(window: Window) {
        listeners.remove(window)?.get()?.let { window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
    }

    /**
     * 修复 adjustResize 在全屏/沉浸式下无效 (Android bug 5497): 键盘弹出时给内容加底部 padding
     */
    @JvmStatic
    fun fixAndroidBug5497(activity: Activity) {
        val window = activity.window
        val content = window.findViewById<FrameLayout>(android.R.id.content)
        val child = content.getChildAt(0) ?: return
        val paddingBottom = child.paddingBottom
        var last = 0
        // Each call adds another listener, so one call per activity is expected. Bottom padding is
        // the original padding plus the keyboard height: 16 px + 774 px = 790 px while the
        // keyboard is open, and back to 16 px when it closes.
        content.viewTreeObserver.addOnGlobalLayoutListener {
            val height = getDecorViewInvisibleHeight(window)
            if (height != last) {
                last = height
                child.setPadding(child.paddingLeft, child.paddingTop, child.paddingRight, paddingBottom + height)
            }
        }
    }

    /**
     * 修复 InputMethodManager 持有已销毁页面的 View 导致的泄漏
     */
    @JvmStatic
    @SuppressLint("DiscouragedPrivateApi")
    fun fixSoftInputLeaks(activity: Activity) {
        val imm = imm(activity.applicationContext)
        // Each named field is read reflectively and cleared only when the view it holds belongs to
        // this activity's window. runCatching skips fields that do not exist or cannot be read.
        for (name in arrayOf("mLastSrvView", "mCurRootView", "mServedView", "mNextServedView")) {
            runCatching {
                val field = InputMethodManager::class.java.getDeclaredField(name)
                field.isAccessible = true
                val view = field.get(imm) as? View ?: return@runCatching
                if (view.rootView === activity.window.decorView.rootView) field.set(imm, null)
            }
        }
    }

    private fun getDecorViewInvisibleHeight(window: Window): Int {
        val decorView = window.decorView
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        // Example: decor bottom 2400 and frame bottom 2274 give delta 126. If the bars sum to 63 +
        // 126 = 189, then 126 ≤ 189, so 126 is stored as the baseline and 0 is returned. With the
        // keyboard up, frame bottom 1500 gives delta 900, which is returned as 900 - 126 = 774.
        val delta = abs(decorView.bottom - rect.bottom)
        if (delta <= barHeight(window.context, "navigation_bar_height") + barHeight(window.context, "status_bar_height")) {
            decorViewDelta = delta
            return 0
        }
        return delta - decorViewDelta
    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    private fun barHeight(context: Context, name: String): Int {
        // A missing dimen resource gives id 0 and counts as zero height, which lowers the
        // threshold used above.
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id != 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
