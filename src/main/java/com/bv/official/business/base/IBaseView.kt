/*
 * Callbacks a presenter calls on its view: toasts, the loading dialog, and the status-page
 * controller with its click.
 */
package com.bv.official.business.base

import com.bv.official.ui.stateview.StateViewImpl

/**
 * MVP View 基础能力：提示、加载框、状态页
 */
interface IBaseView {
    fun p2vClickStatusView()
    fun p2vShowToast(msg: String?)
    fun p2vShowLoading()
    fun p2vShowLoading(msg: String?)
    fun p2vHideLoading()
    fun p2vGetStatusController(): StateViewImpl
}
