/*
 * Binds one question or complaint row: title, relative date, a warning group for rejected items
 * and, for complaints, a status label with an icon and an amount. The owner sets type and pageType
 * before binding, and these decide which views appear. Item and unfollow clicks pass through a
 * fast-click limiter to the two listener properties, which do nothing by default.
 */
package com.bv.official.mine.qalist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bv.official.business.R
import com.bv.official.business.api.bean.mine.QueryAnswerBeanItem
import com.bv.official.business.api.bean.mine.QueryAnswerStatus
import com.bv.official.business.listener.OnClickFastLimitListener
import com.bv.official.common.utils.DataFormatUtils
import com.bv.official.mine.databinding.MineItemQueryAnswerBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.utils.updateDrawables
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * @description 回答问题对应的 binder
 */
class FollowingRightBinder :
    BaseItemBindingBinder<QueryAnswerBeanItem, MineItemQueryAnswerBinding>() {

    /**
     * MINE_TYPE_QA hides the status group. MINE_TYPE_COMPLAINT shows it with status and money.
     */
    var type = MINE_TYPE_QA
    /**
     * Only MINE_FOLLOWING_QA shows the unfollow button on rejected rows.
     */
    var pageType = MINE_FOLLOWING_QA
    var onUnfollowListener: ((answer: QueryAnswerBeanItem, position: Int) -> Unit) =
        { _, _ -> }
    var onDetailsListener: ((answer: QueryAnswerBeanItem) -> Unit) = { _ -> }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): MineItemQueryAnswerBinding {
        return MineItemQueryAnswerBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<MineItemQueryAnswerBinding>,
        binding: MineItemQueryAnswerBinding,
        data: QueryAnswerBeanItem
    ) {
        binding.tvContent.labelText = ""
        binding.tvContent.contentText = data.title
        binding.tvDate.text = DataFormatUtils.formatMillByNow(data.createTime)

        // Both views are reset on every bind because rows are recycled. A rejected status turns
        // them back on below.
        binding.groupWarning.visibility = View.GONE
        binding.tvUnfollow.visibility = View.GONE
        // The group hidden here is set again by the type check right after, so a rejected
        // complaint row shows the group alongside the warning.
        if (data.status == QueryAnswerStatus.STATUS_NO_BY || data.status == QueryAnswerStatus.STATUS_NO_FAIL) {
            binding.group.visibility = View.GONE
            binding.groupWarning.visibility = View.VISIBLE
            binding.tvUnfollow.visibility = if (pageType == MINE_FOLLOWING_QA) View.VISIBLE else View.GONE
        }
        if (type == MINE_TYPE_QA) {
            binding.group.visibility = View.GONE
        } else if (type == MINE_TYPE_COMPLAINT) {
            binding.group.visibility = View.VISIBLE
            // Values 0 to 3 map to waiting review, processing, replied and done. Any other value
            // sets neither the text nor the icon.
            when (data.showStatus) {
                0 -> {
                    binding.tvStatus.text =
                        context.getString(R.string.right_home_tag_wait_review)
                    // Each icon is drawn at 16 dp converted to pixels. Status 0 takes its drawable
                    // from the mine module's R, while the others use the business module's R.
                    binding.tvStatus.updateDrawables(
                        AutoSizeUtils.dp2px(
                            BLAndroidUtils.app(),
                            16
                        ), BLResUtils.getDrawable(com.bv.official.mine.R.drawable.ui_icon_review)
                    )
                }
                1 -> {
                    binding.tvStatus.text =
                        context.getString(R.string.right_home_tag_processing)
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

            // Only exactly 0.0 hides the amount, and its old text is left in place.
            if (data.money == 0.0) {
                binding.tvMoney.visibility = View.GONE
                binding.tvMoney.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.bv.official.mine.R.color.ui_system_c2
                    )
                )
            } else {
                // The first $ is literal, so 12.5 renders as "$12.5" and 5.0 as "$5.0".
                binding.tvMoney.text = "$${data.money}"
                binding.tvMoney.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.bv.official.mine.R.color.ui_theme_c0
                    )
                )
            }
        }
        // Listeners are reattached on every bind so that the captured data matches the item this
        // recycled row now shows.
        binding.tvUnfollow.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(v: View) {
                // The position is read at click time. It can be RecyclerView.NO_POSITION (-1) if
                // the row has been removed.
                onUnfollowListener.invoke(
                    data, holder.bindingAdapterPosition
                )
            }
        })
        binding.clItem.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(v: View) {
                onDetailsListener.invoke(data)
            }
        })
    }
}
