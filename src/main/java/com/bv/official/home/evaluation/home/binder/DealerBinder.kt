/*
 * Binds a dealer row whose data is just an image address string: convert loads it into the single
 * dealer image with no text or click handling, and onCreateViewBinding inflates the row layout.
 */
package com.bv.official.home.evaluation.home.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bv.official.home.databinding.HomeRvItemEvaluationDealerBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.loadImage
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

class DealerBinder :
    BaseItemBindingBinder<String, HomeRvItemEvaluationDealerBinding>() {

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<HomeRvItemEvaluationDealerBinding>,
        binding: HomeRvItemEvaluationDealerBinding,
        data: String
    ) {
        binding.ivDealer.loadImage(context, data)
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): HomeRvItemEvaluationDealerBinding {
        // attachToParent is false because the RecyclerView adds the returned row itself.
        return HomeRvItemEvaluationDealerBinding.inflate(layoutInflater, parent, false)
    }
}
