/*
 * Shows a status row (image, hint text and an optional action button) inside a RecyclerView driven
 * by BaseBinderAdapter. bindAdapter registers this binder for StateBinderBean items, so it must be
 * called before such beans are added to the adapter's data. clearAdapterStateData later removes
 * them. convert copies each bean's fields into the inflated layout and forwards button presses to
 * the bean's listener.
 */
package com.bv.official.ui.stateview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.binder.SimpleFastClickListener
import com.bv.official.ui.databinding.UiViewStatusBinderBinding
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import kotlin.jvm.JvmStatic

/**
 * 加载状态的Binder，用于RecyclerView的BinderAdapter
 */
class StateBinder: BaseItemBindingBinder<StateBinderBean, UiViewStatusBinderBinding>() {

    companion object{

        /**
         * 添加StateBinder
         * @param baseBinderAdapter
         */
        @JvmStatic
        fun bindAdapter(baseBinderAdapter: BaseBinderAdapter){
            baseBinderAdapter.addItemBinder(StateBinderBean::class.java, StateBinder())
        }

        /**
         * 删除data列表中所有的状态数据。
         * @param baseBinderAdapter
         */
        @JvmStatic
        fun clearAdapterStateData(baseBinderAdapter: BaseBinderAdapter){
            val dataList = baseBinderAdapter.data
            // Walking indices from last to first means a removal never shifts the lower indices
            // still to be visited.
            for (position in dataList.indices.reversed()) {
                val bean = dataList[position]
                if (bean is StateBinderBean){
                    dataList.remove(bean)
                }
            }
            // A full refresh is used because the removed positions are not collected.
            baseBinderAdapter.notifyDataSetChanged()
        }

    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): UiViewStatusBinderBinding {
        return UiViewStatusBinderBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<UiViewStatusBinderBinding>,
        binding: UiViewStatusBinderBinding,
        data: StateBinderBean
    ) {
        // The inner scroll view is disabled and kept out of nested scrolling, so it does not
        // compete with the enclosing list for scroll gestures.
        binding.layoutState.nsvView.isEnabled = false
        binding.layoutState.nsvView.isNestedScrollingEnabled = false

        binding.layoutState.ivStatus.setImageResource(data.imageRes)
        binding.layoutState.tvHint.text = data.tipText
        binding.layoutState.tvOperate.text = data.operateText
        // A null or whitespace-only operateText hides the button; for example, "  " gives GONE.
        binding.layoutState.tvOperate.visibility = if ((data.operateText ?: "").isBlank()) View.GONE else View.VISIBLE

        // Listeners are reassigned on every bind, so a recycled holder never calls a previous
        // bean's listener. A null operateClickListener makes presses do nothing.
        binding.layoutState.tvOperate.setOnClickListener(object : SimpleFastClickListener(400L) {
            override fun onMultiClick(v: View) {
                data.operateClickListener?.onClick(v)
            }
        })
        // A long press calls the same listener. Returning true consumes the event, so no click
        // follows it.
        binding.layoutState.tvOperate.setOnLongClickListener {
            data.operateClickListener?.onClick(it)
            true
        }
    }
}
