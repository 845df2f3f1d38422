/*
 * Binds one BrokerListBean to an item row showing a logo, a name and a plain-text description. It
 * also registers the row for clicks, which reach the activity's child-click listener.
 */
package com.bv.official.broker.scam

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.bv.official.broker.databinding.BrokerViewScamItemBinding
import com.bv.official.business.api.bean.broker.BrokerListBean
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.loadImage
import com.bv.official.ui.utils.orDash
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

class ScamListBinder : BaseItemBindingBinder<BrokerListBean, BrokerViewScamItemBinding>() {

    /**
     * Ignores the layoutInflater argument and inflates with the binder's context. The row is not
     * attached to the parent, so the RecyclerView can attach it.
     */
    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int) = BrokerViewScamItemBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<BrokerViewScamItemBinding>, binding: BrokerViewScamItemBinding, data: BrokerListBean) {
        //券商logo
        binding.ivLogo.loadImage(context, data.logo)

        //券商名称
        binding.tvTitle.text = data.brokerName

        //描述
        binding.tvDesc.text = HtmlCompat.fromHtml(data.questionContent, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().orDash()

        //点击
        holder.addClickListener(binding.clItem, data)
    }
}
