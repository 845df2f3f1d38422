/*
 * Binds the fixed left column of the spread table. Each row shows the item's title after
 * replaceLine and a shortened account type label that is hidden when nothing is left. Background
 * striping and the last-row divider use the same position rules as the value rows, so both columns
 * alternate in step.
 */
package com.bv.official.business.binder.spread

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bv.official.business.R
import com.bv.official.business.api.bean.home.SpreadOverviewBean
import com.bv.official.business.databinding.BusinessLiveSpreadItemLeftBinding
import com.bv.official.ui.utils.replaceLine
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLResUtils

open class LiveSpreadLeftBinder : BaseItemBinder<SpreadOverviewBean.Data, BaseViewHolder>() {


    override fun convert(holder: BaseViewHolder, data: SpreadOverviewBean.Data) {
        val binding = BusinessLiveSpreadItemLeftBinding.bind(holder.itemView).apply {
            tvName.text = data.leftTitle.replaceLine()
            // Removal is case-sensitive for just these two spellings, so "Standard Account"
            // becomes "Standard " with its trailing space; a value of only "Account" becomes empty
            // and hides the label below.
            val name = data.accountTypeName
                .replace("account", "")
                .replace("Account", "")
            tvTypeName.text = name
            tvTypeName.isVisible = name.isNotBlank()
            // Odd positions are grey and even ones white, matching the value row at the same
            // position.
            root.setBackgroundColor(
                if (holder.bindingAdapterPosition % 2 == 1)
                    BLResUtils.getColor(R.color.ui_white_f8)
                else
                    Color.WHITE
            )

            // only the last row shows the bottom line
            vBottomLine.isVisible =
                holder.absoluteAdapterPosition == adapter.itemCount - 1

        }

    }


    /**
     * Inflated without attaching to the parent; the RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            BusinessLiveSpreadItemLeftBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            ).root
        )
    }
}
