/*
 * Binds each complaint-progress record into one row of a vertical timeline, filling in the author,
 * the action text, a relative time, the reply text, a star rating or official tips depending on
 * the progress code, and a picture gallery. The adapter positions of the first and last progress
 * rows are held in startIndex and endIndex, which setStepIndex must set before rows are bound. The
 * show* helpers then use those positions to pick the connector dividers and the node drawable.
 * Every visibility flag is reset on each bind because recycled views keep their old state.
 */
package com.bv.official.right.details.complaint.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.bv.official.business.api.bean.right.ComplaintProgress
import com.bv.official.business.api.bean.right.CreateType
import com.bv.official.business.helper.question.MaskHelper
import com.bv.official.common.utils.DataFormatUtils
import com.bv.official.right.R
import com.bv.official.right.RightModelHelper
import com.bv.official.right.databinding.RightActivityDetailsComplaintProgressBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.utils.orDash
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder.BinderVBHolder
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import me.jessyan.autosize.utils.AutoSizeUtils

class ComplaintProgressBinder : BaseItemBindingBinder<ComplaintProgress, RightActivityDetailsComplaintProgressBinding>() {

    // 投诉进度的开始位置和结束位置
    private var startIndex = 0
    /**
     * endIndex is inclusive, so the rows run from startIndex to endIndex. A single-row list has
     * startIndex == endIndex.
     */
    private var endIndex = 0

    override fun convert(
        holder: BinderVBHolder<RightActivityDetailsComplaintProgressBinding>,
        binding: RightActivityDetailsComplaintProgressBinding,
        data: ComplaintProgress
    ) {
        val layoutStarBinding = binding.layoutStar
        val position = holder.bindingAdapterPosition
        // For TYPE_USER the name is masked and the avatar is loaded blurred. Other types show both
        // unchanged, and orDash stands in for a missing name in either case.
        if (data.createType == CreateType.TYPE_USER) {
            //createType 为 1 时掩码名称并模糊头像
            binding.tvUser.text = MaskHelper.maskName(data.createName).orDash()
            GlideHelper.loadImageBlur(
                binding.ivImage,
                context,
                data.createAvatar,
                AutoSizeUtils.dp2px(BLAndroidUtils.app(), 1f),
                AutoSizeUtils.dp2px(BLAndroidUtils.app(), 3f)
            )
        } else {
            binding.tvUser.text = data.createName.orDash()
            GlideHelper.loadAvatar(binding.ivImage, context, data.createAvatar)
        }
        binding.tvAction.text = with(RightModelHelper) { data.progress.toComplaintProgressText() }
        binding.tvTime.text = DataFormatUtils.formatMillByNow(data.createTime)
        // Progress 0 never shows reply text. Other codes turn newlines into <br/>, parse the HTML,
        // keep only the plain text and trim it. For example, "a\nb" becomes "a" and "b" on
        // separate lines.
        if (data.progress == 0) {
            binding.tvStepMsg.text = null
        } else {
            binding.tvStepMsg.text = HtmlCompat.fromHtml(
                data.replyContentWord.replace("\n", "<br/>"),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ).toString().trim()
        }
        // These are the defaults for every row, set before the when below overrides them. Without
        // the reset, a recycled row that once showed stars or tips would keep them.
        binding.tvStepMsg.isVisible = true
        binding.holdViewBottom.isVisible = true
        binding.llOfficialTips.isVisible = false
        layoutStarBinding.root.isVisible = false
        when (data.progress) {
            0 -> {
                // For progress 0, the message and bottom spacer are hidden only on the last row.
                // On any earlier row they stay visible.
                binding.tvStepMsg.isVisible = position != endIndex
                binding.holdViewBottom.isVisible = position != endIndex
            }

            // Code 8 shows three ratings. Each is drawn as a single star out of a maximum of 5.0,
            // at 24dp with 5dp spacing, and refreshUi is called only after all the properties are
            // set.
            8 -> {
                // 展示评分
                layoutStarBinding.root.isVisible = true
                layoutStarBinding.tvStarEfficiency.text = BLResUtils.getString(R.string.right_complaint_efficiency)
                layoutStarBinding.tvStarQuality.text = BLResUtils.getString(R.string.right_complaint_service_quality)
                layoutStarBinding.tvStarSatisfaction.text = BLResUtils.getString(R.string.right_complaint_satisfaction)
                layoutStarBinding.starEfficiency.progress = data.getProcessingEfficiency()
                layoutStarBinding.starEfficiency.maxProgress = 5.0
                layoutStarBinding.starEfficiency.starCopies = 1
                layoutStarBinding.starEfficiency.starSize = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 24f)
                layoutStarBinding.starEfficiency.space = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 5f)
                layoutStarBinding.starEfficiency.refreshUi()
                layoutStarBinding.starQuality.progress = data.getServiceQuality()
                layoutStarBinding.starQuality.maxProgress = 5.0
                layoutStarBinding.starQuality.starCopies = 1
                layoutStarBinding.starQuality.starSize = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 24f)
                layoutStarBinding.starQuality.space = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 5f)
                layoutStarBinding.starQuality.refreshUi()
                layoutStarBinding.starSatisfaction.progress = data.getCustomerSatisfaction()
                layoutStarBinding.starSatisfaction.maxProgress = 5.0
                layoutStarBinding.starSatisfaction.starCopies = 1
                layoutStarBinding.starSatisfaction.space = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 5f)
                layoutStarBinding.starSatisfaction.starSize = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 24f)
                layoutStarBinding.starSatisfaction.refreshUi()
            }

            9 -> {
                // The tips stay hidden only when prompts is blank and the title is empty. A
                // whitespace-only title, such as " ", still shows the tips block.
                if (data.prompts.isBlank() && data.promptsTitle.isEmpty()) {
                    // 无提示内容，隐藏官方提示
                    binding.llOfficialTips.isVisible = false
                    binding.tvOfficialTitle.text = data.promptsTitle
                    binding.tvOfficialContent.text = null
                } else {
                    // 展示官方提示
                    binding.llOfficialTips.isVisible = true
                    binding.tvOfficialTitle.text = data.promptsTitle
                    binding.tvOfficialContent.text = data.prompts
                }
            }
        }
        // This runs after the progress-specific branch, so the single-row case overrides any
        // message or spacer visibility set above. When startIndex equals endIndex, the first
        // branch wins.
        when (position) {
            startIndex ->
                // 开始
                when (position) {
                    endIndex -> {
                        // 结束
                        showOne(holder)
                        binding.tvStepMsg.isVisible = false
                        binding.holdViewBottom.isVisible = false
                    }

                    else -> showStart(holder)
                }

            endIndex -> showEnd(holder)
            else -> showMiddle(holder)
        }
        // A new gallery adapter is built on each bind. Progress 0 never shows pictures, even if
        // pictureList has entries.
        val bitmapImages = data.pictureList ?: emptyList()
        if (bitmapImages.isNotEmpty() && data.progress != 0) {
            binding.rvGallery.isVisible = true
            val adapter = BaseBinderAdapter()
            adapter.addItemBinder(String::class.java, ComplaintProgressGalleryBinder())
            adapter.setList(bitmapImages)
            binding.rvGallery.adapter = adapter
        } else {
            binding.rvGallery.isVisible = false
        }
    }

    /**
     * attachToParent is false because the RecyclerView attaches the item view itself.
     */
    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): RightActivityDetailsComplaintProgressBinding {
        return RightActivityDetailsComplaintProgressBinding.inflate(layoutInflater, parent, false)
    }

    /**
     * 一项
     */
    private fun showOne(viewHolder: BinderVBHolder<RightActivityDetailsComplaintProgressBinding>) {
        // The lone row has no connector above or below and uses the first-step node drawable.
        viewHolder.viewBinding.horDividerTop.isVisible = false
        viewHolder.viewBinding.horDivider.isVisible = false
        viewHolder.viewBinding.ivImageBg.setImageResource(R.drawable.safeguard_shape_complaint_step_c)
    }

    /**
     * 开始
     */
    private fun showStart(viewHolder: BinderVBHolder<RightActivityDetailsComplaintProgressBinding>) {
        // The first row only connects downward.
        viewHolder.viewBinding.horDividerTop.isVisible = false
        viewHolder.viewBinding.horDivider.isVisible = true
        viewHolder.viewBinding.ivImageBg.setImageResource(R.drawable.safeguard_shape_complaint_step_c)
    }

    /**
     * 中间
     */
    private fun showMiddle(viewHolder: BinderVBHolder<RightActivityDetailsComplaintProgressBinding>) {
        // A middle row connects both up and down, with the ordinary node drawable.
        viewHolder.viewBinding.horDividerTop.isVisible = true
        viewHolder.viewBinding.horDivider.isVisible = true
        viewHolder.viewBinding.ivImageBg.setImageResource(R.drawable.safeguard_shape_complaint_step)
    }

    /**
     * 结束
     */
    private fun showEnd(viewHolder: BinderVBHolder<RightActivityDetailsComplaintProgressBinding>) {
        // The last row only connects upward.
        viewHolder.viewBinding.horDividerTop.isVisible = true
        viewHolder.viewBinding.horDivider.isVisible = false
        viewHolder.viewBinding.ivImageBg.setImageResource(R.drawable.safeguard_shape_complaint_step)
    }

    /**
     * Progress rows begin at adapter position 1. With 3 records, startIndex = 1 and endIndex = 1 +
     * 3 - 1 = 3.
     */
    fun setStepIndex(progressList: List<ComplaintProgress>) {
        this.startIndex = 1
        this.endIndex = startIndex + progressList.size - 1
    }

    /**
     * This extends the timeline by one row. It then asks the adapter to rebind from startIndex,
     * passing endIndex as the item count, so that the old last row can redraw its downward
     * connector.
     */
    fun endIndexAutoIncrement() {
        endIndex++
        adapter.notifyItemRangeChanged(startIndex, endIndex)
    }
}
