/*
 * Fills one recycled home-feed row from a HomeNewsBean. The adapter creates the row views once
 * through onCreateViewBinding and then calls convert each time a row is reused. convert uses
 * contentType to decide whether a status tag and an amount appear. It then sets the title
 * (highlighted against keyword), the title colour, the labels, the image and the source line.
 * Every view is assigned on every call, so nothing from the previous item carries over into a
 * reused row.
 */
package com.bv.official.home.main.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bv.official.business.R
import com.bv.official.business.api.bean.home.HomeNewsBean
import com.bv.official.common.utils.DataFormatUtils
import com.bv.official.home.databinding.HomeFragmentMainItemNewsBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.GlideHelper.loadImage
import com.bv.official.ui.utils.TextHighLightUtils
import com.bv.official.ui.utils.orBrokersView
import com.bv.official.ui.utils.updateDrawables
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import me.jessyan.autosize.utils.AutoSizeUtils

class HomeNewsBinder : BaseItemBindingBinder<HomeNewsBean, HomeFragmentMainItemNewsBinding>() {
    /**
     * Search term read by every later convert call. Changing it does not refresh rows that are
     * already bound.
     */
    var keyword: String? = null

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): HomeFragmentMainItemNewsBinding {
        // attachToParent is false because the adapter adds the inflated row to the list itself.
        return HomeFragmentMainItemNewsBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<HomeFragmentMainItemNewsBinding>,
        binding: HomeFragmentMainItemNewsBinding,
        data: HomeNewsBean
    ) {
        // Only type 2 shows the status and amount views. Type 1 and any other type hide both views
        // explicitly, because a reused row may still have them visible from a complaint item.
        when (data.contentType) {
            1 -> {
                binding.tvStatus.isVisible = false
                binding.tvMoney.isVisible = false
            }

            2 -> {
                // Complaint item: show its processing status and claimed amount
                binding.tvStatus.isVisible = true
                // Each known status sets its own text and icon. The icon size comes from 16 dp
                // converted to pixels through AutoSizeUtils.
                when (data.complainStatus) {
                    0 -> {
                        binding.tvStatus.text = context.getString(R.string.right_home_tag_wait_review)
                        binding.tvStatus.updateDrawables(
                            AutoSizeUtils.dp2px(BLAndroidUtils.app(), 16),
                            BLResUtils.getDrawable(R.drawable.ui_icon_review)
                        )
                    }

                    1 -> {
                        binding.tvStatus.text = context.getString(R.string.right_home_tag_processing)
                        binding.tvStatus.updateDrawables(
                            AutoSizeUtils.dp2px(BLAndroidUtils.app(), 16),
                            BLResUtils.getDrawable(R.drawable.ui_icon_processing)
                        )
                    }

                    2 -> {
                        binding.tvStatus.text = context.getString(R.string.right_home_tag_replied)
                        binding.tvStatus.updateDrawables(
                            AutoSizeUtils.dp2px(BLAndroidUtils.app(), 16),
                            BLResUtils.getDrawable(R.drawable.ui_icon_replied)
                        )
                    }

                    3 -> {
                        binding.tvStatus.text = context.getString(R.string.right_home_tag_done)
                        binding.tvStatus.updateDrawables(
                            AutoSizeUtils.dp2px(BLAndroidUtils.app(), 16),
                            BLResUtils.getDrawable(R.drawable.ui_icon_completed)
                        )
                    }
                }
                // The amount is hidden only when it is exactly 0f. Its text is still set, using
                // Float's own formatting: 12.5f shows "$12.5" and 100f shows "$100.0".
                binding.tvMoney.isVisible = data.complainMoney != 0f
                binding.tvMoney.text = "$" + data.complainMoney
            }

            else -> {
                binding.tvStatus.isVisible = false
                binding.tvMoney.isVisible = false
            }
        }
        // The highlight result is set as is, so its styled spans survive; a null keyword is passed
        // through as is.
        binding.tvTitle.text = TextHighLightUtils.matcherSearchContent(data.title, keyword)
        // Both branches set a colour, so a reused row never keeps the previous item's colour.
        if (data.isClick) {
            binding.tvTitle.setTextColor(context.getColor(com.bv.official.home.R.color.system_main_c3))
        } else {
            binding.tvTitle.setTextColor(context.getColor(com.bv.official.home.R.color.system_main_c1))
        }
        binding.tvLabel.isVisible = data.topMark
        // An empty image URL hides the view, but loadImage is still called with that URL.
        binding.ivImage.isVisible = data.img.isNotEmpty()
        binding.ivImage.loadImage(context, data.img)
        // The source goes through orBrokersView and is joined with " · " to the publish time as
        // formatted by DataFormatUtils.
        binding.tvSourceTime.text = data.source.orBrokersView() + " · " + DataFormatUtils.formatMillByNow(data.publishTime)
        binding.tvTag.text = data.label
        // The tag is hidden when the label is empty, even though its text was just set.
        binding.tvTag.isVisible = data.label.isNotEmpty()
        // Registers the whole row as clickable and passes the bound item to the click handling.
        holder.addClickListener(binding.root, data)
    }
}
