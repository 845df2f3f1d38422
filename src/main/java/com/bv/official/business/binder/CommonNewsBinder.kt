/*
 * Binds a BrokerNewsBean into a news row. The title is colored by isClick (c3 once clicked, c1
 * otherwise), a label shows for top items, and the cover image and type tag show only when their
 * strings are non-empty. A "source · time" line is also set, and the row root is handed to
 * addClickListener.
 */
package com.bv.official.business.binder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.bv.official.business.R
import com.bv.official.business.api.bean.broker.BrokerNewsBean
import com.bv.official.business.databinding.BusinessItemNewsBinding
import com.bv.official.common.utils.DataFormatUtils
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.loadImage
import com.bv.official.ui.utils.orDash
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

class CommonNewsBinder : BaseItemBindingBinder<BrokerNewsBean, BusinessItemNewsBinding>() {

    override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<BusinessItemNewsBinding>,
                         binding: BusinessItemNewsBinding, data: BrokerNewsBean) {
        binding.tvTitle.text = data.title
        // Both branches set the color, so a reused row never keeps the clicked color from an
        // earlier item.
        if (data.isClick) {
            binding.tvTitle.setTextColor(context.getColor(R.color.system_main_c3))
        } else {
            binding.tvTitle.setTextColor(context.getColor(R.color.system_main_c1))
        }

        binding.tvLabel.isVisible = data.top
        // The load is still called with an empty cover, but the view is hidden in that case.
        binding.ivImage.isVisible = data.cover.isNotEmpty()
        binding.ivImage.loadImage(context, data.cover)
        // Produces, for example, "Markets · " followed by the relative publish time. Unlike the
        // other binders, a publishTime of 0 is not checked and is formatted as-is.
        binding.tvSourceTime.text =
            "${(data.categoryContent).orDash()} · ${DataFormatUtils.formatMillByNow(data.publishTime)}"

        binding.tvTag.text = data.typeName
        binding.tvTag.isVisible = data.typeName.isNotEmpty()
        addClickListener(holder, binding.root, data)
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): BusinessItemNewsBinding {
        return BusinessItemNewsBinding.inflate(layoutInflater, parent, false)
    }

}
