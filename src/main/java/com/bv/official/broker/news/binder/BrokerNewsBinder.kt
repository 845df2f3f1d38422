/*
 * Renders one BrokerNewsBean as a news list row. The binder inflates the row binding for each new
 * holder, and convert fills it for each item: it colors the title by the clicked flag, shows or
 * hides the pinned label and type tag, loads the cover, and builds one source line from the
 * category and publish time. The row root gets its click handling through the base class's
 * addClickListener.
 */
package com.bv.official.broker.news.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bv.official.broker.R
import com.bv.official.broker.databinding.BrokerActivityNewsItemBinding
import com.bv.official.business.api.bean.broker.BrokerNewsBean
import com.bv.official.common.utils.DataFormatUtils
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.utils.orBrokersView
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

class BrokerNewsBinder : BaseItemBindingBinder<BrokerNewsBean, BrokerActivityNewsItemBinding>() {

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): BrokerActivityNewsItemBinding {
        return BrokerActivityNewsItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<BrokerActivityNewsItemBinding>,
        binding: BrokerActivityNewsItemBinding,
        data: BrokerNewsBean
    ) {
        binding.tvTitle.text = data.title
        // Both branches set the color because rows are reused, so setting it only for clicked
        // items would leave a stale color on the row.
        if (data.isClick) {
            binding.tvTitle.setTextColor(context.getColor(R.color.system_main_c3))
        } else {
            binding.tvTitle.setTextColor(context.getColor(R.color.system_main_c1))
        }
        binding.tvLabel.visibility = if (data.top) View.VISIBLE else View.GONE
        GlideHelper.loadImage(binding.ivImage, context, data.cover)
        binding.tvSourceTime.text = data.categoryContent.orBrokersView() +
                " · " + DataFormatUtils.formatMillByNow(data.publishTime)
        binding.tvTag.text = data.typeName
        // An empty typeName hides the tag, so the row shows no blank tag.
        binding.tvTag.visibility =
            if (data.typeName.isNotEmpty()) View.VISIBLE else View.GONE
        addClickListener(holder, binding.root, data)
    }
}
