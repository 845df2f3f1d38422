/*
 * Shows one broker comment with its avatar, name, relative time, content, score bar and like and
 * dislike counters, and lets the user toggle like or dislike locally. showComment fills the views
 * and sets the initial like and dislike state from the bean. After that, the click handlers flip
 * the state, adjust the counts and notify onLikeToggleListener or onHateToggleListener. Like and
 * dislike never stay on together, and the private setters keep the icons in step with the flags.
 */
package com.bv.official.business.widget.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bv.official.business.api.bean.broker.BrokerCommentBean
import com.bv.official.business.config.broker.BrokerAgreeType
import com.bv.official.business.databinding.BusinessViewCommentBinding
import com.bv.official.business.listener.OnClickFastLimitListener
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.utils.DataFormatUtils
import com.bv.official.ui.glide.loadAvatar
import com.bv.official.ui.utils.getDpx
import com.bv.official.ui.utils.orDash
import com.galvenia.common.utils.BLResUtils

class CommonCommentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding =
        BusinessViewCommentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 点赞状态改变监听
     */
    var onLikeToggleListener: ((Boolean) -> Unit) = {}

    /**
     * 踩状态改变监听
     */
    var onHateToggleListener: ((Boolean) -> Unit) = {}

    var showHateCount: Boolean = false
    /**
     * The text is set only when a count is assigned, so showHateCount must be set before
     * showComment; changing it later has no effect until hateCount is set again. Counts of zero or
     * less show no text.
     */
    var hateCount: Int = 0
        set(value) {
            field = value
            if (showHateCount) {
                binding.tvHate.text = value.takeIf { it > 0 }?.toString()
            } else {
                binding.tvHate.text = null
            }
        }

    var likeCount: Int = 0
        set(value) {
            field = value
            // A count of zero or less shows the common_empty string resource instead of a number.
            binding.tvLike.text = value.takeIf { it > 0 }?.toString()
                ?: BLResUtils.getString(com.bv.official.business.R.string.common_empty)
        }

    init {
        binding.tvLike.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(v: View) {
                // The toggle runs only inside the block passed to NavHelper.isVisitorJumpActivity,
                // and the listener receives the new state before the count changes.
                NavHelper.isVisitorJumpActivity {
                    isLiked = !isLiked
                    onLikeToggleListener.invoke(isLiked)
                    likeCount = if (isLiked) likeCount + 1 else likeCount - 1

                    // Liking clears an existing dislike: with likeCount 3, hateCount 5 and the
                    // comment disliked, one tap gives likeCount 4, hateCount 4, liked and not
                    // disliked.
                    if (isLiked && isHated) {
                        isHated = false
                        hateCount--
                    }
                }
            }
        })
        binding.tvHate.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(v: View) {
                NavHelper.isVisitorJumpActivity {
                    isHated = !isHated
                    onHateToggleListener.invoke(isHated)
                    hateCount = if (isHated) hateCount + 1 else hateCount - 1

                    // This mirrors the like rule, so after any tap at most one of the two flags is
                    // true.
                    if (isHated && isLiked) {
                        isLiked = false
                        likeCount--
                    }
                }
            }
        })
    }

    // true:已赞，false:未赞
    private var isLiked = false
        set(value) {
            // The initial false is stored without calling this setter, so the icon comes from the
            // layout until showComment or a tap sets the flag.
            field = value
            BLResUtils.getDrawable(
                if (value) com.bv.official.business.R.drawable.business_icon_like_ed
                else com.bv.official.business.R.drawable.business_icon_like
            ).apply {
                // setCompoundDrawables uses the drawable's own bounds, so each icon is sized to
                // 18dp square here.
                setBounds(0, 0, getDpx(18f), getDpx(18f))
            }.let {
                binding.tvLike.setCompoundDrawables(it, null, null, null)
            }
        }

    // true:已踩，false:未踩
    private var isHated = false
        set(value) {
            field = value
            BLResUtils.getDrawable(
                if (value) com.bv.official.business.R.drawable.business_icon_hate_ed
                else com.bv.official.business.R.drawable.business_icon_hate
            ).apply {
                setBounds(0, 0, getDpx(18f), getDpx(18f))
            }.let {
                binding.tvHate.setCompoundDrawables(it, null, null, null)
            }
        }

    fun showComment(data: BrokerCommentBean) {
        binding.ivAvatar.loadAvatar(context, data.avatar)
        binding.tvName.text = data.name.orDash()
        binding.tvTime.text = DataFormatUtils.formatMillByNow(data.publishTime)
        binding.tvContent.text = data.content
        // The bar is scaled out of 10, so a totalScore of 7.5 fills three quarters of it.
        binding.bvStar.maxProgress = 10.0
        binding.bvStar.progress = data.totalScore
        binding.bvStar.refreshUi()
        likeCount = data.agree
        hateCount = data.disagree

        // 隐藏回复入口
        binding.groupCommentOperation.referencedIds =
            binding.groupCommentOperation.referencedIds.filter {
                it != binding.commentReplyIcon.id
            }.toIntArray()
        binding.commentReplyIcon.visibility = View.GONE

        // Any other agreeType resets both flags, and each branch sets both flags so both icons are
        // redrawn.
        when (data.agreeType) {
            BrokerAgreeType.TYPE_AGREE -> {
                isLiked = true
                isHated = false
            }

            BrokerAgreeType.TYPE_DISAGREE -> {
                isLiked = false
                isHated = true
            }

            else -> {
                isLiked = false
                isHated = false
            }
        }
    }
}
