/*
 * Fills a section header row in the search results. It sets the title text and shows the "more"
 * link according to isShowMore. The divider is hidden only for the broker section, found by
 * matching the title against a string resource. Clicks on the "more" link are registered with that
 * row's TitleMoreBean.
 */
package com.bv.official.home.search.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bv.official.home.R
import com.bv.official.home.databinding.HomeSearchTitleItemBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.galvenia.common.utils.BLStringUtils

class SearchTitleBinder() :
    BaseItemBindingBinder<TitleMoreBean, HomeSearchTitleItemBinding>() {
    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<HomeSearchTitleItemBinding>,
        binding: HomeSearchTitleItemBinding,
        data: TitleMoreBean
    ) {
        // The match uses the localized resource text, so the title must be built from the same
        // string resource for the divider to be hidden.
        binding.viewDivider.isVisible = data.title != BLStringUtils.getString(R.string.common_search_broker)
        binding.tvMore.isVisible = data.isShowMore
        binding.tvTitle.text = data.title
        addClickListener(holder, binding.tvMore, data)
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): HomeSearchTitleItemBinding {
        return HomeSearchTitleItemBinding.inflate(layoutInflater, parent, false)
    }
}
