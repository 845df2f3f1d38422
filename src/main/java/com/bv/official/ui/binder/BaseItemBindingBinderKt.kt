/*
 * Click helpers: one installs a typed child-click listener on a BaseItemBindingBinder. The other
 * throttles plain clicks on a View through SimpleFastClickListener and can route long presses to
 * the same callback.
 */
@file:JvmName("BaseItemBindingBinderKt")

package com.bv.official.ui.binder

import android.view.View

import androidx.viewbinding.ViewBinding

/**
 * [setOnItemClickListener] 为 [BaseItemBindingBinder] 设置子项点击监听
 *
 * @return 返回当前创建的监听对象
 */
inline fun <reified T : Any, VB : ViewBinding> BaseItemBindingBinder<T, VB>.setOnItemClickListener(
    noinline onItemChildClick: (view: View, dataBean: T, position: Int, isFastLongClick: Boolean) -> Unit
) = object : BaseItemBindingBinder.OnItemChildClickListener {
    override fun onItemChildClick(
        view: View,
        dataBean: Any?,
        position: Int,
        isLongClick: Boolean
    ) {
        // The cast to the reified T is checked at runtime, so data of another type, or null,
        // throws here instead of reaching the callback.
        onItemChildClick(view, dataBean as T, position, isLongClick)
    }
}.also {
    setOnItemChildClickListener(it)
}

/**
 * [setOnFastLimitClickListener] 防止快速重复点击
 *
 * @return 返回当前创建的 [SimpleFastClickListener] 对象
 */
fun View.setOnFastLimitClickListener(
    interval: Long = 400,
    processLongPress: Boolean = true,
    onMultiClick: (v: View, isFastLongClick: Boolean) -> Unit = { _, _ -> }
): SimpleFastClickListener {
    val listener = object : SimpleFastClickListener(interval) {
        override fun onMultiClick(v: View) {
            onMultiClick(v, false)
        }
    }
    setOnClickListener(listener)

    if (processLongPress) {
        // Long presses bypass the interval check and are reported with isFastLongClick true.
        // Returning true consumes the press, so no click follows it.
        setOnLongClickListener {
            onMultiClick(it, true)
            true
        }
    }

    return listener
}
