/*
 * Ready callback handing over the RichView; the default onReady does nothing.
 */
package com.caldazo.editorview.listener

import com.caldazo.editorview.RichView

/**
 * 初始化完成
 *
 */
interface OnRichViewReadyListener {
    fun onReady(richView: RichView) {}
}
