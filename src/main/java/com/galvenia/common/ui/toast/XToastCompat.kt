package com.galvenia.common.ui.toast

import android.content.Context
import android.view.View
import android.widget.Toast

/**
 * Toast that delegates to a system toast and swallows the window errors some releases throw on
 * show (for example BadTokenException when the app's window token is already gone).
 */
class XToastCompat private constructor(context: Context, private val base: Toast) : Toast(context) {

    override fun show() {
        try {
            base.show()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun cancel() = base.cancel()

    @Deprecated("Deprecated in Java")
    override fun setView(view: View?) {
        base.view = view
    }

    @Deprecated("Deprecated in Java")
    override fun getView(): View? = base.view

    override fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) = base.setGravity(gravity, xOffset, yOffset)

    override fun setDuration(duration: Int) {
        base.duration = duration
    }

    override fun getDuration(): Int = base.duration

    companion object {
        @JvmStatic
        fun makeText(context: Context, text: CharSequence, duration: Int): XToastCompat {
            val app = context.applicationContext ?: context
            return XToastCompat(app, Toast.makeText(app, text, duration))
        }
    }
}
