/*
 * Binds a MsgVo title and content into a text notification row. The content is collapsed to two
 * lines by default, and an arrow toggles between collapsed and expanded. The arrow is shown only
 * when the laid-out content ends in an ellipsis. Clicks on the more view go through
 * addClickListener.
 */
package com.bv.official.mine.message.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bv.official.business.api.bean.mine.MsgVo
import com.bv.official.mine.R
import com.bv.official.mine.databinding.MineItemMsgNotificationTextBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

class MsgNotificationBinder : BaseItemBindingBinder<MsgVo, MineItemMsgNotificationTextBinding>() {

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): MineItemMsgNotificationTextBinding {
        return MineItemMsgNotificationTextBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<MineItemMsgNotificationTextBinding>,
        binding: MineItemMsgNotificationTextBinding,
        data: MsgVo
    ) {
        val bindingAdapterPosition = holder.bindingAdapterPosition
        binding.tvTitle.text = data.title
        binding.tvContent.text = data.content
        // Rows are recycled, so each bind resets the row to collapsed: tag false means collapsed,
        // matching the down arrow and the two-line limit.
        binding.ivExpand.tag = false
        binding.ivExpand.setImageResource(R.drawable.ui_icon_arrow_bottom)
        binding.tvContent.maxLines = 2
        binding.ivExpand.setOnClickListener {
            // The tag holds the expanded state; comparing with true also treats a null tag as
            // collapsed.
            if (binding.ivExpand.tag == true) {
                binding.ivExpand.setImageResource(R.drawable.ui_icon_arrow_bottom)
                binding.tvContent.maxLines = 2
            } else {
                binding.ivExpand.setImageResource(R.drawable.ui_icon_arrow_top)
                binding.tvContent.maxLines = Int.MAX_VALUE
            }
            // The state flips after the visuals change, so false becomes true when the row
            // expands.
            binding.ivExpand.tag = !(binding.ivExpand.tag == true)
        }
        setContentLineCount(binding, bindingAdapterPosition)
        addClickListener(holder, binding.tvMore, data)
    }

    private fun setContentLineCount(binding: MineItemMsgNotificationTextBinding, position: Int) {
        // Posting waits until the TextView has been laid out, since its layout is not ready during
        // binding. The ellipsis count of the last visible line then decides whether the arrow
        // shows.
        binding.tvContent.post {
            val ellipsisCount =
                binding.tvContent.layout.getEllipsisCount(binding.tvContent.lineCount - 1)
            binding.ivExpand.visibility = if (ellipsisCount > 0) View.VISIBLE else View.GONE
        }
    }
}
