package com.bv.official.business.listener

import android.os.SystemClock
import android.view.View

/**
 * 防快速重复点击：两次有效点击至少间隔 500 毫秒
 */
abstract class OnClickFastLimitListener : View.OnClickListener {

    private var lastClickTime = 0L

    abstract fun onLimitClick(v: View)

    override fun onClick(v: View) {
        // Monotonic clock, so wall-clock changes cannot block or unblock clicks.
        val now = SystemClock.elapsedRealtime()
        // 0 marks that no click has been accepted yet.
        if (lastClickTime == 0L || now - lastClickTime >= 500L) {
            lastClickTime = now
            onLimitClick(v)
        }
    }
}
