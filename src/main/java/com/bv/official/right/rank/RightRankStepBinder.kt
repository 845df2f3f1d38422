/*
 * Binds one RightRankDynamicBean into a step row showing an avatar, a target name and a count. The
 * bean's type picks the count colour and the like or dislike icon.
 */
package com.bv.official.right.rank

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bv.official.business.api.bean.right.RightRankDynamicBean
import com.bv.official.right.R
import com.bv.official.right.databinding.RightActivityRankStepBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.utils.ColorUtils
import com.bv.official.ui.utils.replaceLine
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

/**
 * 功能：排行榜动态
 */
class RightRankStepBinder : BaseItemBindingBinder<RightRankDynamicBean, RightActivityRankStepBinding>() {

    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): RightActivityRankStepBinding {
        // attachToParent is false because the RecyclerView adds the row to its parent itself.
        return RightActivityRankStepBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<RightActivityRankStepBinding>, binding: RightActivityRankStepBinding, data: RightRankDynamicBean) {
        // context comes from the base binder; the avatar is loaded from the bean's avatar value.
        GlideHelper.loadAvatar(binding.ivHeader, context, data.avatar)

        // The name goes through replaceLine before display.
        binding.tvBroker.text = data.targetName.replaceLine()

        binding.tvCount.text = data.count.toString()

        // Only type 1 gets like styling; every other value, including unknown ones, gets the
        // dislike colour and icon.
        if (data.type == 1)  {
            binding.tvCount.setTextColor(ColorUtils.getColor(R.color.ui_color_cb3959))
            binding.ivType.setImageResource(R.drawable.ui_icon_rank_like)
        } else {
            binding.tvCount.setTextColor(ColorUtils.getColor(R.color.ui_text_c1))
            binding.ivType.setImageResource(R.drawable.ui_icon_rank_dislike)
        }
    }
}
