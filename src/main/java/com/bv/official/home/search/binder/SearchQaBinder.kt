/*
 * Fills one search-result row from a SearchQuestionComplainBean. Rows with contentType 2 show a
 * status tag with an icon and a complaint amount. Other rows hide both and get an answer label
 * when content is non-empty. Every row then gets a keyword-highlighted title, plain-text content,
 * an optional first image, a blurred avatar and a source/time line. The keyword field is read
 * during convert, so a new value shows only on rows bound after it is set.
 */
package com.bv.official.home.search.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.bv.official.business.R
import com.bv.official.business.api.bean.home.SearchQuestionComplainBean
import com.bv.official.business.helper.question.MaskHelper
import com.bv.official.common.utils.DataFormatUtils
import com.bv.official.home.databinding.HomeSearchQaNewItemBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.utils.TextHighLightUtils
import com.bv.official.ui.utils.orDash
import com.bv.official.ui.utils.updateDrawables
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils
import me.jessyan.autosize.utils.AutoSizeUtils

class SearchQaBinder() :
    BaseItemBindingBinder<SearchQuestionComplainBean, HomeSearchQaNewItemBinding>() {
    /**
     * Search term passed with the title to TextHighLightUtils.matcherSearchContent; it may be
     * null.
     */
    var keyword: String? = null
    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<HomeSearchQaNewItemBinding>,
        binding: HomeSearchQaNewItemBinding,
        data: SearchQuestionComplainBean
    ) {
        if (data.contentType == 2) {
            binding.tvStatus.isVisible = true
            // Only statuses 0 to 3 have a branch; any other value sets neither the text nor the
            // icon here.
            when (data.complainStatus) {
                0 -> {
                    with(binding.tvStatus) {
                        text = this@SearchQaBinder.context.getString(R.string.right_home_tag_wait_review)
                        // The start icon is sized to 16dp, converted to pixels for the current
                        // screen.
                        updateDrawables(
                            size = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 16),
                            start = BLResUtils.getDrawable(R.drawable.ui_icon_review)
                        )
                    }
                }

                1 -> {
                    with(binding.tvStatus) {
                        text = this@SearchQaBinder.context.getString(R.string.right_home_tag_processing)
                        updateDrawables(
                            size = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 16),
                            start = BLResUtils.getDrawable(R.drawable.ui_icon_processing)
                        )
                    }
                }

                2 -> {
                    with(binding.tvStatus) {
                        text = this@SearchQaBinder.context.getString(R.string.right_home_tag_replied)
                        updateDrawables(
                            size = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 16),
                            start = BLResUtils.getDrawable(R.drawable.ui_icon_replied)
                        )
                    }
                }

                3 -> {
                    with(binding.tvStatus) {
                        text = this@SearchQaBinder.context.getString(R.string.right_home_tag_done)
                        updateDrawables(
                            size = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 16),
                            start = BLResUtils.getDrawable(R.drawable.ui_icon_completed)
                        )
                    }
                }
            }

            // The amount is hidden when it is exactly zero.
            binding.tvMoney.isVisible = data.complainMoney != 0f
            binding.tvMoney.setTextColor(
                if (data.complainMoney == 0f) {
                    BLAndroidUtils.app().getColor(com.bv.official.home.R.color.system_main_c2)
                } else {
                    BLAndroidUtils.app().getColor(com.bv.official.home.R.color.ui_theme_c0)
                }
            )
            // A non-zero amount is formatted with Float's toString, so 12.5f gives "$12.5" and
            // 100f gives "$100.0".
            binding.tvMoney.text =
                if (data.complainMoney == 0f) BLStringUtils.getString(com.bv.official.home.R.string.right_complaint_no_amount) else "$" + data.complainMoney
            // Both branches set labelText because row views are reused, so a complaint row must
            // clear the answer label a previous row may have left.
            binding.tvContent.labelText = ""
        } else {
            // Hiding these here stops a reused view from still showing a previous complaint row's
            // status or amount.
            binding.tvStatus.isVisible = false
            binding.tvMoney.isVisible = false
            // The answer label only appears when there is content for it to introduce.
            binding.tvContent.labelText = if (data.content.isEmpty()) "" else BLStringUtils.getString(com.bv.official.home.R.string.right_home_label_answer)
        }
        binding.tvTitle.text =
            TextHighLightUtils.matcherSearchContent(data.title, keyword)
        // Drop object replacement characters left behind by embedded images
        binding.tvContent.contentText = HtmlCompat.fromHtml(data.content, 0).toString().replace("\uFFFC", "")
        // The image view is visible only when firstImg is non-empty.
        binding.ivImage.run {
            isVisible = data.firstImg.isNotEmpty()
            GlideHelper.loadImage(
                this,
                this@SearchQaBinder.context,
                data.firstImg
            )
        }
        // The two blur arguments are given in dp and converted to pixels before the call.
        GlideHelper.loadImageBlur(
            binding.ivAvatar,
            context,
            data.avatar,
            AutoSizeUtils.dp2px(BLAndroidUtils.app(), 1),
            AutoSizeUtils.dp2px(BLAndroidUtils.app(), 3)
        )
        // Builds "<masked name> · <country> · <relative time>", e.g. "<masked name> · SG ·
        // <relative time>"; with an empty country the middle part and its separator are dropped.
        binding.tvSourceTime.text = "${
            MaskHelper.maskName(data.nickname).orDash()
        } ${if (data.country.isEmpty()) "" else "· "}${data.country} · ${
            DataFormatUtils.formatMillByNow(
                data.createTime
            )
        }"
        // The whole row is registered for clicks, with this row's bean passed along.
        addClickListener(holder, binding.root, data)
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): HomeSearchQaNewItemBinding {
        // attachToParent is false because the list attaches the row itself.
        return HomeSearchQaNewItemBinding.inflate(layoutInflater, parent, false)
    }
}
