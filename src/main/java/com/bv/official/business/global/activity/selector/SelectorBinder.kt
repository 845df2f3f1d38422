/*
 * Shows each selector entry as a row with its title and a clear button, and passes the tapped
 * entry to a listener the host screen sets.
 */
package com.bv.official.business.global.activity.selector

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bv.official.business.databinding.BusinessActivitySelectBrokerItemBinding
import com.bv.official.ui.slideview.SlideTipsContentBean
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SelectorBinder : BaseItemBinder<SlideTipsContentBean, BaseViewHolder>() {

    // Called with the item whose clear button was tapped
    var onDeleteListener: (SlideTipsContentBean) -> Unit = {}

    /**
     * Each row inflates its own layout and attaches it to the parent only through the returned
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            BusinessActivitySelectBrokerItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            ).root
        )
    }

    override fun convert(holder: BaseViewHolder, data: SlideTipsContentBean) {
        // The binding is re-created from the row view on each bind, so the click handler is set
        // again and always captures the item that row now shows.
        BusinessActivitySelectBrokerItemBinding.bind(holder.itemView).run {
            tvSelect.text = data.slideTitle
            ivClear.setOnClickListener {
                onDeleteListener(data)
                // After the listener runs, this redraws from the tapped row to the end of the
                // list; tapping position 2 of 5 items refreshes positions 2 to 4 (count 5 - 2 =
                // 3).
                adapter.notifyItemRangeChanged(
                    holder.bindingAdapterPosition,
                    adapter.data.size - holder.bindingAdapterPosition
                )
            }
        }

    }

}
