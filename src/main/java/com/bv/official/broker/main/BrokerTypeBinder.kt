/*
 * Renders one sort tab per BrokerSortTypeBean and tracks the selected tab by its adapter position.
 * Setting selected redraws every item, and convert shows the item at that position as active and
 * the rest as inactive. A tap goes through selectItem, which calls onTypeChangeListener only when
 * the position changes and then stores the new position. The recently-viewed tab first passes
 * through NavHelper.isVisitorJumpActivity. changeSelectSortType and getSelectSortType convert
 * between a sort code and that position.
 */
package com.bv.official.broker.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.bv.official.broker.R
import com.bv.official.broker.databinding.BrokerFragmentMainItemTypeBinding
import com.bv.official.business.api.bean.broker.BrokerSortTypeBean
import com.bv.official.business.config.broker.BrokerSortType
import com.bv.official.business.navigation.NavHelper
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import me.jessyan.autosize.utils.AutoSizeUtils

class BrokerTypeBinder(private val canBold: Boolean = true) : BaseItemBinder<BrokerSortTypeBean, BaseViewHolder>() {
    /**
     * Holds an adapter position, not a sort code; the default 1 selects the second item. Every
     * assignment refreshes the whole adapter, even one that repeats the same value.
     */
    var selected: Int = 1
        set(value) {
            field = value
            adapter.notifyDataSetChanged()
        }
    /**
     * Receives the tapped bean and its position, only when the selection moves.
     */
    var onTypeChangeListener: (BrokerSortTypeBean, Int) -> Unit = { t, i -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            BrokerFragmentMainItemTypeBinding.inflate(LayoutInflater.from(context), parent, false).root
        )
    }

    override fun convert(holder: BaseViewHolder, data: BrokerSortTypeBean) {
        BrokerFragmentMainItemTypeBinding.bind(holder.itemView).apply {
            tvItem.text = data.typeText
            // The match is by position, so after an item is inserted before the selected one, the
            // same index highlights a different bean.
            if (selected == holder.bindingAdapterPosition) {
                tvItem.setTextColor(BLResUtils.getColor(R.color.ui_white))
                tvItem.setBackgroundColor(BLResUtils.getColor(R.color.tv_main_c1))
            } else {
                tvItem.setTextColor(BLResUtils.getColor(R.color.tv_main_c1))
                tvItem.setBackgroundColor(BLResUtils.getColor(R.color.ui_color_f5f5f5))
            }

            // Only the location tab gets a leading icon, tinted with the text colours just set, so
            // it matches the active or inactive style.
            if (data.type == BrokerSortType.ORDER_LOCATION) {
                AppCompatResources.getDrawable(context, R.drawable.ui_layer_recommend_location)?.apply {
                    setTintList(tvItem.textColors)
                }.also {
                    // If the drawable can't be loaded, null is passed and the tab shows no icon.
                    tvItem.setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null)
                }
            } else {
                // Clears any icon left on a recycled view that last showed the location tab.
                tvItem.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
            tvItem.compoundDrawablePadding = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 4)

            root.setOnClickListener {
                if (data.type == BrokerSortType.ORDER_RECENTLY) {
                    // Selection happens only if NavHelper.isVisitorJumpActivity invokes this
                    // callback.
                    NavHelper.isVisitorJumpActivity {
                        selectItem(holder, data)
                    }
                } else {
                    selectItem(holder, data)
                }
            }
        }
    }

    private fun selectItem(holder: BaseViewHolder, data: BrokerSortTypeBean) {
        if (selected != holder.bindingAdapterPosition) {
            onTypeChangeListener(data, holder.bindingAdapterPosition)
        }
        // Assigned even when unchanged, which still redraws everything through the setter.
        selected = holder.bindingAdapterPosition
    }

    fun changeSelectSortType(sortType: Int) {
        // Selects the first bean with that code; an unknown code leaves the selection unchanged.
        adapter.data.indexOfFirst { it is BrokerSortTypeBean && it.type == sortType }.takeIf { it != -1 }
            ?.let { selected = it }
    }

    fun getSelectSortType(): Int {
        // Requires selected to be a valid index whose item is a BrokerSortTypeBean; otherwise this
        // throws.
        return (adapter.data[selected] as BrokerSortTypeBean).type
    }
}
