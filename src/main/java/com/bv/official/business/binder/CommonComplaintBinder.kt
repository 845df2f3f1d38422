/*
 * Binds one ComplaintListBean into a complaint list row. convert fills the title and a status
 * label with a 16dp icon chosen from showStatus, then the amount, blurred avatar, masked name and
 * a country and time line. It then sets the answer block, which shows the HTML-stripped content
 * under labelTitle, and an optional first image, and finally hands the row root to
 * addClickListener. onCreateViewBinding only inflates the row, and convert runs again on each
 * rebind of a reused row. So each view whose visibility depends on the data has it set on every
 * call, never only in one branch.
 */
package com.bv.official.business.binder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible

import com.bv.official.business.R
import com.bv.official.business.api.bean.right.ComplaintListBean
import com.bv.official.business.databinding.BusinessViewCommonItemComplaintBinding
import com.bv.official.business.helper.question.MaskHelper
import com.bv.official.common.utils.DataFormatUtils
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.loadImage
import com.bv.official.ui.glide.loadImageBlur
import com.bv.official.ui.utils.orDash
import com.bv.official.ui.utils.updateDrawables
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils

import me.jessyan.autosize.utils.AutoSizeUtils

class CommonComplaintBinder : BaseItemBindingBinder<ComplaintListBean, BusinessViewCommonItemComplaintBinding>() {

    /**
     * Label shown in the answer block. It is read on every convert, so a new value reaches only
     * rows bound after the change, and rows already on screen keep the old label until they are
     * rebound.
     */
    var labelTitle: String = ""



    override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<BusinessViewCommonItemComplaintBinding>,
                         binding: BusinessViewCommonItemComplaintBinding, data: ComplaintListBean) {
        binding.tvTitle.text = data.title
        // Status codes map as 0 to waiting for review, 1 to processing, 2 to replied and 3 to
        // done. Each branch sets the text and passes a 16dp size and the matching drawable to
        // updateDrawables.
        when (data.showStatus) {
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

        // Only an amount of exactly 0.0 hides the view, but the text is still set. The first $ is
        // a literal, so 12.5 shows as "$12.5" and 100.0 as "$100.0", using Double's default string
        // form.
        binding.tvMoney.isVisible = data.money != 0.0
        binding.tvMoney.text = "$${data.money}"
        // The blur helper receives 0.5dp and 2dp values, converted to pixels for the current
        // screen by AutoSizeUtils.
        binding.ivAvatar.loadImageBlur(
            context,
            data.avatar,
            AutoSizeUtils.dp2px(BLAndroidUtils.app(), 0.5f),
            AutoSizeUtils.dp2px(BLAndroidUtils.app(), 2f)
        )
        // The user name goes through MaskHelper before display, and orDash supplies the fallback
        // text.
        binding.tvName.text = MaskHelper.maskName(data.userName).orDash()
        // A blank country or a createTime of 0 counts as absent. Country "Kenya" with time 0 gives
        // "· Kenya". Both present gives "· Kenya · " followed by the relative time. Neither
        // present falls back to the common_empty string.
        binding.tvStateTime.text = if (data.countryName.isNotBlank() && data.createTime != 0L) {
            String.format(
                "· %s · %s",
                data.countryName,
                DataFormatUtils.formatMillByNow(data.createTime)
            )
        } else if (data.countryName.isNotBlank()) {
            String.format("· %s", data.countryName)
        } else if (data.createTime != 0L) {
            String.format("· %s", DataFormatUtils.formatMillByNow(data.createTime))
        } else {
            BLResUtils.getString(R.string.common_empty)
        }
        // Visibility follows the raw content, before HTML stripping. Content made only of markup,
        // such as a single image tag, keeps the view visible with empty text.
        binding.tvAnswer.isVisible=data.content.isNotBlank()
        binding.tvAnswer.labelText = labelTitle

        // drop object replacement characters left behind by embedded images
        binding.tvAnswer.contentText =HtmlCompat.fromHtml(
            (data.content), HtmlCompat.FROM_HTML_MODE_LEGACY
        ).toString().replace("\uFFFC", "")
        binding.tvAnswer.labelText = labelTitle
        // Both branches set visibility, so a reused row that showed a picture hides it when this
        // item has none.
        if (data.firstImg.isNotBlank()) {
            binding.ivPicture.loadImage(context, data.firstImg)
            binding.ivPicture.isVisible = true
        } else {
            binding.ivPicture.isVisible = false
        }
        // The row root and this item are passed to the base binder's addClickListener.
        addClickListener(holder, binding.root, data)
    }

    /**
     * attachToParent is false because the RecyclerView adds the row to its parent itself. The
     * parent is passed only so the root's layout params are resolved.
     */
    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): BusinessViewCommonItemComplaintBinding {
        return BusinessViewCommonItemComplaintBinding.inflate(layoutInflater, parent, false)
    }

}
