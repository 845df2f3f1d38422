/*
 * Binds a MsgVo into a notification row showing the avatar, an unread marker, the sender, a
 * relative time, the content and the related comment. The row is then adjusted by the type given
 * at construction. For complaint types, a tip line shows the title, and its icon and colour mark a
 * warning based on relateType and passState. For comment types, the title and content are merged
 * into one line with the title part recoloured. Clicks on the whole item go through
 * addClickListener.
 */
package com.bv.official.mine.message.binder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bv.official.business.api.bean.mine.MsgVo
import com.bv.official.business.config.message.MessageRelateType
import com.bv.official.business.config.message.NoticeType
import com.bv.official.business.config.message.PassState
import com.bv.official.common.utils.DataFormatUtils
import com.bv.official.mine.R
import com.bv.official.mine.databinding.MineItemMsgNotificationBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.utils.updateDrawables
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 评论通知类型
 */
class RightCommentBinder(private val type: Int) : BaseItemBindingBinder<MsgVo, MineItemMsgNotificationBinding>() {

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): MineItemMsgNotificationBinding {
        return MineItemMsgNotificationBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<MineItemMsgNotificationBinding>,
        binding: MineItemMsgNotificationBinding,
        data: MsgVo
    ) {
        GlideHelper.loadAvatar(binding.ivAvatar, context, data.avatar)
        // The red marker shows only for unread messages.
        binding.clRed.visibility = if (data.read) View.GONE else View.VISIBLE
        binding.tvName.text = data.name
        binding.tvTime.text = DataFormatUtils.formatMillByNow(data.sendTime)
        binding.tvTitle.text = data.content
        binding.tvContent.text = data.relateComment
        // The tip is hidden by default; only the complaint branch below makes it visible.
        binding.tvTip.visibility = View.GONE
        // Types other than complaint and comment keep the plain title and content set above.
        when (type) {
            NoticeType.NOTICE_TYPE_COMPLAINT -> {
                binding.tvTip.visibility = View.VISIBLE
                binding.tvTip.text = data.title
                when (data.relateType) {
                    // For this relate type, the warning appears only when passState equals
                    // PassState.STATE_NO_PASS.
                    MessageRelateType.RELATE_TYPE_QA_NOTICE -> {
                        updateWaringTip(
                            data.passState == PassState.STATE_NO_PASS,
                            binding.tvTip
                        )
                    }

                    // This relate type always gets the warning style.
                    MessageRelateType.RELATE_TYPE_COMPLAINT_FAIL_NOTICE -> {
                        updateWaringTip(
                            true,
                            binding.tvTip
                        )
                    }

                    else ->{
                        // Any other relate type gets the normal style, so a recycled view does not
                        // keep a warning icon or colour.
                        updateWaringTip(false, binding.tvTip)
                    }
                }
            }

            NoticeType.NOTICE_TYPE_COMMENT -> {
                // This replaces the title set above: for example, title "Ann" and content "hi"
                // give "Ann hi".
                val spannable = SpannableStringBuilder(data.title + " " + data.content)
                // Only indices 0 until title.length are coloured, so with title "Ann" only "Ann"
                // changes colour. INCLUSIVE_EXCLUSIVE means text inserted at the start would take
                // the colour, but text inserted at the end would not.
                spannable.setSpan(
                    ForegroundColorSpan(BLResUtils.getColor(R.color.ui_system_c3)),
                    0,
                    data.title.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.tvTitle.text = spannable
            }
        }
        addClickListener(holder, binding.clItem, data)
    }

    /**
     * Sets the tip's drawable at 16dp and its text colour. A warning sets the warning icon and the
     * error colour; otherwise updateDrawables gets only the size, and the theme colour is used.
     */
    private fun updateWaringTip(isWarning: Boolean, tipView: TextView) {
        if (isWarning) {
            tipView.updateDrawables(
                AutoSizeUtils.dp2px(BLAndroidUtils.app(), 16),
                ContextCompat.getDrawable(context, R.drawable.ui_icon_common_warning)
            )
            tipView.setTextColor(ContextCompat.getColor(context, R.color.ui_status_error))
        } else {
            tipView.updateDrawables(AutoSizeUtils.dp2px(BLAndroidUtils.app(), 16))
            tipView.setTextColor(ContextCompat.getColor(context, R.color.ui_theme_c0))
        }
    }
}
