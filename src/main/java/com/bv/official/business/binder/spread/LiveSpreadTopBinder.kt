/*
 * Binds the header row of column titles, where a title may carry a second line after a newline
 * that is shown in a smaller info view. The header at avgSpreadOfDayItemIndex is sortable: a click
 * cycles one shared sort state, redraws its icon and passes the new state to
 * onAvgHeaderSortListener. resetSortIcon puts the state back to DEFAULT and rebinds every header.
 * Widths use the same 24dp deduction and 80dp floor as the value cells.
 */
package com.bv.official.business.binder.spread

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import com.bv.official.business.R
import com.bv.official.business.config.home.SpreadSort
import com.bv.official.business.databinding.BusinessLiveSpreadItemTopBinding
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLAndroidUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import kotlin.math.max

open class LiveSpreadTopBinder : BaseItemBinder<String, BaseViewHolder>() {
    /**
     * Header width in pixels before the 24dp deduction; the default 0 yields the 80dp floor.
     */
    var perTitleWidth = 0
    var onAvgHeaderSortListener: (Int) -> Unit = {}
    /**
     * Compared with bindingAdapterPosition, so the default 3 makes the fourth header the sortable
     * one.
     */
    var avgSpreadOfDayItemIndex = 3
    /**
     * One state for the whole binder, not per holder; only the sortable header reads or changes
     * it.
     */
    private var currentAvgSort = SpreadSort.DEFAULT

    override fun convert(holder: BaseViewHolder, data: String) {
        val binding = BusinessLiveSpreadItemTopBinding.bind(holder.itemView).apply {
            // Only split[0] and split[1] are shown, so any third line is dropped; a two-line title
            // shrinks to 14sp, a single line uses 16sp.
            if (data.contains("\n")) {
                val split = data.split("\n")
                tvName.text = split[0]
                tvName.textSize = 14F
                tvInfo.isVisible = true
                tvInfo.text = split[1]
            } else {
                tvName.text = data
                tvInfo.isVisible = false
                tvName.textSize = 16F
            }
            // The else branch hides the icon and clears the listener because a recycled holder may
            // previously have been the sortable header.
            when (holder.bindingAdapterPosition) {
                avgSpreadOfDayItemIndex -> {
                    ivSort.isVisible = true
                    refreshSortIcon(ivSort)
                    root.setOnClickListener {
                        // Cycles DEFAULT → SORT_UP → SORT_DOWN → DEFAULT; any other value resets
                        // to DEFAULT.
                        currentAvgSort = when (currentAvgSort) {
                            SpreadSort.DEFAULT -> SpreadSort.SORT_UP
                            SpreadSort.SORT_DOWN -> SpreadSort.DEFAULT
                            SpreadSort.SORT_UP -> SpreadSort.SORT_DOWN
                            else -> SpreadSort.DEFAULT
                        }
                        refreshSortIcon(ivSort)
                        // Called after the icon redraw and handed the new state, so the icon
                        // already matches what the listener receives.
                        onAvgHeaderSortListener.invoke(currentAvgSort)
                    }
                }

                else -> {
                    ivSort.isVisible = false
                    root.setOnClickListener(null)
                }
            }

            updateLayoutWidth(holder.layoutPosition, root)
        }

    }

    /**
     * Same formula as the value cells: max(perTitleWidth − 24dp, 80dp), applied to the whole
     * header view.
     */
    open fun updateLayoutWidth(position: Int, root: ViewGroup) {
        val layoutParams = root.layoutParams
        layoutParams.width = max(
            perTitleWidth - AutoSizeUtils.dp2px(BLAndroidUtils.app(), 24),
            AutoSizeUtils.dp2px(BLAndroidUtils.app(), 80)
        )
        root.layoutParams = layoutParams
    }

    /**
     * A state outside the three handled values leaves the current drawable unchanged.
     */
    private fun refreshSortIcon(ivSort: ImageView) {
        when (currentAvgSort) {
            SpreadSort.DEFAULT -> {
                ivSort.setImageResource(R.drawable.ui_icon_sort)
            }

            SpreadSort.SORT_DOWN -> {
                ivSort.setImageResource(R.drawable.ui_icon_sort_down)
            }

            SpreadSort.SORT_UP -> {
                ivSort.setImageResource(R.drawable.ui_icon_sort_up)
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every header so convert redraws the icon from DEFAULT;
     * onAvgHeaderSortListener is not called here.
     */
    fun resetSortIcon() {
        currentAvgSort = SpreadSort.DEFAULT
        adapter.notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            BusinessLiveSpreadItemTopBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            ).root
        )
    }


}
