/*
 * Abstract click listener that drops clicks arriving within interval milliseconds of the last
 * accepted one and forwards the rest to onMultiClick.
 */
package com.bv.official.ui.binder

import android.view.View

/**
 * [SimpleFastClickListener]
 *
 * @param [interval] 间隔时间。默认是 200 毫秒
 */
abstract class SimpleFastClickListener @JvmOverloads constructor(
    private val interval: Long = 200
) : View.OnClickListener {

    private var lastCallbackTime: Long = 0L

    abstract fun onMultiClick(v: View)

    override fun onClick(v: View) {
        val nowCallbackTime = System.currentTimeMillis()
        // With interval 200, clicks at 1000 and 1150 ms pass only the first.
        if (nowCallbackTime - lastCallbackTime >= interval) {
            onMultiClick(v)

            lastCallbackTime = nowCallbackTime
        }
    }

}
