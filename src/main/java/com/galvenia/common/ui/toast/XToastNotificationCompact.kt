/*
 * Keeps the toast's view, gravity, offsets and duration in its own fields instead of in the system
 * toast. show adds the view as a non-focusable, non-touchable window through the activity's
 * WindowManager and posts hideTask. cancel removes that task and the view. The showing flag makes
 * a second show while visible do nothing, and makes cancel skip the removal when nothing is shown.
 */
package com.galvenia.common.ui.toast

import android.app.Activity
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast

/**
 * Toast for when the app's notifications are off (the system may then drop plain toasts): the view
 * is added to the activity's own window and removed again after the toast duration.
 */
class XToastNotificationCompact private constructor(private val activity: Activity) : Toast(activity) {
    private val handler = Handler(Looper.getMainLooper())
    private var contentView: View? = null
    private var mGravity = Gravity.CENTER
    private var mX = 0
    private var mY = 0
    private var mDuration = LENGTH_SHORT
    private var showing = false
    /**
     * A single runnable instance, so removeCallbacks in cancel finds the pending post.
     */
    private val hideTask = Runnable { cancel() }

    @Deprecated("Deprecated in Java")
    override fun setView(view: View?) {
        contentView = view
    }

    @Deprecated("Deprecated in Java")
    override fun getView(): View? = contentView

    override fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        mGravity = gravity
        mX = xOffset
        mY = yOffset
    }

    override fun setDuration(duration: Int) {
        mDuration = duration
    }

    override fun getDuration(): Int = mDuration

    override fun show() {
        // Nothing is shown until setView has given a view.
        val view = contentView ?: return
        if (activity.isFinishing || showing) return
        val params = WindowManager.LayoutParams().apply {
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            format = PixelFormat.TRANSLUCENT
            windowAnimations = android.R.style.Animation_Toast
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            gravity = mGravity
            x = mX
            y = mY
        }
        try {
            activity.windowManager.addView(view, params)
            showing = true
            // LENGTH_LONG hides after 3500 ms and any other value after 2000 ms; a duration of
            // 5000 still hides after 2000 ms.
            handler.postDelayed(hideTask, if (mDuration == LENGTH_LONG) 3500L else 2000L)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun cancel() {
        handler.removeCallbacks(hideTask)
        // The pending task was removed first even when not showing, so an old hide cannot fire
        // later and remove a newer view.
        if (!showing) return
        showing = false
        try {
            activity.windowManager.removeViewImmediate(contentView)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun makeText(activity: Activity, text: CharSequence, duration: Int): XToastNotificationCompact {
            return XToastNotificationCompact(activity).apply { mDuration = duration }
        }
    }
}
