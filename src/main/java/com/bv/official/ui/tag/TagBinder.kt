/*
 * Renders each TagKeyValue as a tag chip and keeps a single selected position shared across all
 * rows. Each chip is bold on the theme colour when its position matches selectIndex and plain
 * otherwise. A tap first moves the selection and redraws every row, then calls onTagClickListener.
 * The owning adapter must be attached before selectIndex is called, since the bounds check reads
 * its data.
 */
package com.bv.official.ui.tag

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bv.official.ui.R
import com.bv.official.ui.databinding.UiViewTagBinding
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TagBinder : BaseItemBinder<TagKeyValue, BaseViewHolder>() {

    /**
     * Position of the highlighted chip; it starts at 0, so the first tag is highlighted before any
     * tap.
     */
    private var selectIndex = 0
    var onTagClickListener: OnTagClickListener? = null
    override fun convert(holder: BaseViewHolder, data: TagKeyValue) {
        var bind = UiViewTagBinding.bind(holder.itemView)
        bind.apply {
            tvTag.text = data.value
            // The check uses the live adapter position rather than a captured index, so it stays
            // correct after rows shift.
            if (selectIndex == holder.bindingAdapterPosition) {
                tvTag.typeface = Typeface.DEFAULT_BOLD
                tvTag.setBackgroundResource(R.color.ui_theme_c3)
            } else {
                tvTag.typeface = Typeface.DEFAULT
                tvTag.setBackgroundResource(R.color.ui_color_f3f3f5)
            }
            root.setOnClickListener {
                // The selection is updated before the listener runs, so the listener already sees
                // the new highlight.
                selectIndex(holder.bindingAdapterPosition)
                onTagClickListener?.onClick(data, holder.bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return BaseViewHolder(
            UiViewTagBinding.inflate(LayoutInflater.from(context), parent, false).root
        )
    }

    fun selectIndex(index: Int) {
        // Out-of-range indexes are ignored: with 3 tags, index 3 or -1 leaves the current
        // selection unchanged.
        if (index >= 0 && index < adapter.data.size) {
            this.selectIndex = index
            // Every row is rebound, because both the old and the new chip must change style.
            adapter.notifyDataSetChanged()
        }
    }
}
