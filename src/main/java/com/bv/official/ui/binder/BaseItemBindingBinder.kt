/*
 * Gives subclasses the holder's ViewBinding in convert and sends taps on chosen child views to one
 * listener. That listener receives the view, the bound data, a header-adjusted position and
 * whether the press was long.
 */
package com.bv.official.ui.binder

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

/**
 * ViewBinding 的 ItemBinder 基类: 子类在 convert 中直接拿到 binding,
 * 通过 addClickListener 把子 View 的点击 (防重复点击) 和长按交给 [OnItemChildClickListener].
 */
abstract class BaseItemBindingBinder<T, VB : ViewBinding> : QuickViewBindingItemBinder<T, VB>() {

    fun interface OnItemChildClickListener {
        fun onItemChildClick(view: View, dataBean: Any?, position: Int, isLongClick: Boolean)
    }

    var onItemChildClickListener: OnItemChildClickListener? = null
        /**
         * Renamed on the JVM so the property setter does not clash with the explicit
         * setOnItemChildClickListener below, which has the same signature.
         */
        @JvmName("assignOnItemChildClickListener") set

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    abstract fun convert(holder: BinderVBHolder<VB>, binding: VB, data: T)

    override fun convert(holder: BinderVBHolder<VB>, data: T) {
        convert(holder, holder.viewBinding, data)
    }

    fun addClickListener(holder: BinderVBHolder<VB>, view: View, data: T) {
        view.setOnFastLimitClickListener(400) { v, isLongClick ->
            val position = holder.bindingAdapterPosition - adapter.headerLayoutCount
            onItemChildClickListener?.onItemChildClick(v, data, position, isLongClick)
        }
    }

    /**
     * Renamed because on the JVM this extension has the same signature as the member
     * addClickListener.
     */
    @JvmName("addHolderClickListener")
    fun BinderVBHolder<VB>.addClickListener(view: View, data: T) = addClickListener(this, view, data)
}
