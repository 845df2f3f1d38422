/*
 * Binds one comment bean into a list row, showing author, text with an optional @mention, time,
 * like and dislike icons and counts, and a preview of the first reply. Taps on the like or dislike
 * views flip the bean's flags inside NavHelper.isVisitorJumpActivity, then report the new state
 * through onLikeToggleListener or onHateToggleListener. updateLikeStatus and updateDislikeStatus
 * find a comment by id, among both top-level beans and their firstRep, adjust counts and flags,
 * and redraw every row. rootReviewId and isDetail are read on every convert call to switch between
 * list layout and thread-detail layout.
 */
package com.bv.official.business.comment

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import com.bv.official.business.R
import com.bv.official.business.api.bean.comment.CommentBean
import com.bv.official.business.api.bean.comment.CommentStatus
import com.bv.official.business.databinding.BusinessViewCommentBinding
import com.bv.official.business.listener.OnClickFastLimitListener
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.utils.DataFormatUtils
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.utils.SpanUtils
import com.bv.official.ui.utils.getDpx
import com.bv.official.ui.utils.orDash
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import kotlin.math.max

class CommentBinder : BaseItemBindingBinder<CommentBean, BusinessViewCommentBinding>() {

    /**
     * Zero means list mode: the first-reply preview may show and the hairline divider is used. A
     * comment whose primary id equals this value gets no @ prefix.
     */
    var rootReviewId = 0L
    /**
     * When true, text line limits are lifted and the reply-count label is hidden.
     */
    var isDetail = false
    /**
     * Nothing in this binder sets it, so while it stays false both dislike labels show only the
     * icon, never a number.
     */
    private var showHateCount: Boolean = false

    /**
     * Receives the liked state after the tap has already flipped it, plus the bean that was
     * tapped.
     */
    var onLikeToggleListener: (Boolean, CommentBean) -> Unit = { _, _ -> }

    var onHateToggleListener: (Boolean, CommentBean) -> Unit = { _, _ -> }


    /**
     * Checks each top-level comment first, then its firstRep, so a reply shown as a preview is
     * updated too. Rows that are not CommentBean are skipped. Every row is redrawn because the
     * position of the match is not tracked.
     */
    fun updateLikeStatus(commentId: Long, toggle: Boolean) {
        adapter.data.forEach {
            if (it !is CommentBean) return@forEach

            if (it.id == commentId) {
                changeLikeStatus(it, toggle)
            } else {
                it.firstRep?.let { item ->
                    if (item.id == commentId) {
                        changeLikeStatus(item, toggle)
                    }
                }
            }
        }

        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    /**
     * Example with toggle true, liked false, unliked true, likeCount 4, unLikeCount 2: this gives
     * unLikeCount 1, likeCount 5, liked true, unliked false. With toggle false, likeCount drops by
     * one but not below 0, and both flags are cleared.
     */
    private fun changeLikeStatus(comment: CommentBean, toggle: Boolean) {
        if (toggle) {
            if (comment.unliked) {
                comment.unLikeCount = max(comment.unLikeCount - 1, 0)
            }
            comment.likeCount += 1
            comment.liked = true
            comment.unliked = false
        } else {
            comment.likeCount = max(comment.likeCount - 1, 0)
            comment.liked = false
            comment.unliked = false
        }
    }


    /**
     * Mirrors updateLikeStatus for dislikes, including the firstRep search and the full-range
     * redraw.
     */
    fun updateDislikeStatus(commentId: Long, toggle: Boolean) {
        adapter.data.forEach {
            if (it !is CommentBean) return@forEach

            if (it.id == commentId) {
                changeDislikeStatus(it, toggle)
            } else {
                it.firstRep?.let { item ->
                    if (item.id == commentId) {
                        changeDislikeStatus(item, toggle)
                    }
                }
            }
        }

        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    /**
     * Example with toggle true, liked true, likeCount 3, unLikeCount 0: this gives likeCount 2,
     * unLikeCount 1, liked false, unliked true. Decrements are floored at 0.
     */
    private fun changeDislikeStatus(comment: CommentBean, toggle: Boolean) {
        if (toggle) {
            if (comment.liked) {
                comment.likeCount = max(comment.likeCount - 1, 0)
            }
            comment.unLikeCount += 1
            comment.liked = false
            comment.unliked = true
        } else {
            comment.unLikeCount = max(comment.unLikeCount - 1, 0)
            comment.liked = false
            comment.unliked = false
        }
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): BusinessViewCommentBinding {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val binding = BusinessViewCommentBinding.inflate(
            layoutInflater,
            parent,
            false
        )

        return binding
    }

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<BusinessViewCommentBinding>,
        binding: BusinessViewCommentBinding,
        data: CommentBean
    ) {
        // 星级评分
        binding.bvStar.visibility = View.GONE

        val parentName = data.replyUser?.name ?: ""
        // Replies aimed straight at the root review of the thread drop the @name, because the
        // target is already clear from context.
        val showParentName = if (data.getCommentPrimaryId() == rootReviewId) "" else parentName

        // Two segments: the green @name (or empty text) and then the content in the normal text
        // colour, with each colour set right after its segment.
        SpanUtils.with(binding.tvContent).append(if (showParentName.isBlank()) "" else "@${showParentName} ")
            .setForegroundColor(BLResUtils.getColor(R.color.ui_color_3e8246))
            .append(data.content)
            .setForegroundColor(
                BLResUtils.getColor(R.color.ui_text_c1)
            ).create()

        // Only FAIL shows the failure label and only PASS shows the operation group; any other
        // state hides both.
        binding.tvCommentFail.visibility = if (data.state == CommentStatus.FAIL) View.VISIBLE else View.GONE
        binding.groupCommentOperation.visibility = if (data.state == CommentStatus.PASS) View.VISIBLE else View.GONE

        GlideHelper.loadAvatar(binding.ivAvatar, context, data.user?.avatar ?: "")

        // These raw counts are replaced near the end of convert by text that is blank when the
        // count is zero.
        binding.tvLike.text = data.likeCount.toString()
        binding.tvHate.text = data.unLikeCount.toString()
        binding.tvName.text = data.user?.name.orDash()
        // A createTime of 0 is treated as missing and shows the common empty string. Otherwise the
        // text is " · " followed by the relative time.
        binding.tvTime.text =
            if (data.createTime == 0L) BLResUtils.getString(R.string.common_empty) else String.format(
                " · %s", DataFormatUtils.formatMillByNow(data.createTime)
            )

        if (isDetail) {
            binding.tvCommentReplyNumber.visibility = View.GONE
            binding.tvContent.maxLines = Int.MAX_VALUE
            binding.tvReplyContent.maxLines = Int.MAX_VALUE
        } else {
            binding.tvCommentReplyNumber.visibility = View.VISIBLE
            binding.tvContent.maxLines = 3
            binding.tvReplyContent.maxLines = 2
        }

        // No replies leaves the count label empty instead of showing 0.
        binding.tvCommentReplyNumber.text =
            if (data.childCount == 0) "" else data.childCount.toString()


        // The preview shows only in list mode and only when a first reply exists; its content
        // below is still bound when it is hidden.
        binding.clReply.visibility =
            if (data.firstRep != null && rootReviewId == 0L) View.VISIBLE else View.GONE

        data.firstRep?.let { firstRep ->
            val firstRepName = firstRep.replyUser?.name ?: ""
            // 回复的是本条评论作者时不显示@
            SpanUtils.with(binding.tvReplyContent).append(
                if (firstRepName.isBlank()
                        .not() && firstRep.replyUser?.id != data.user?.id
                ) "@${firstRepName} " else ""
            )
                .setForegroundColor(BLResUtils.getColor(R.color.ui_color_3e8246))
                .append(firstRep.content)
                .setForegroundColor(BLResUtils.getColor(R.color.ui_text_c1)).create()

            GlideHelper.loadAvatar(binding.ivReplyAvatar, context, firstRep.user?.avatar ?: "")

            binding.tvReplyName.text = firstRep.user?.name.orDash()
            binding.tvReplyTime.text =
                if (firstRep.createTime == 0L) BLResUtils.getString(R.string.common_empty) else String.format(
                    " · %s", DataFormatUtils.formatMillByNow(firstRep.createTime)
                )
        }


        // Formatted with the total child count, for example 3 gives the see-all text for three
        // replies.
        binding.tvMore.text = BLResUtils.getString(R.string.common_comment_see_all, data.childCount)

        // With more than one child, for example childCount 3, the see-all link appears and the
        // reply's like, dislike and icon are hidden. With 0 or 1 child the reverse holds.
        val childCount = data.childCount > 1
        binding.tvMore.visibility = if (childCount) View.VISIBLE else View.GONE
        binding.tvLikeReply.visibility = if (childCount) View.GONE else View.VISIBLE
        binding.tvHateReply.visibility = if (childCount) View.GONE else View.VISIBLE
        binding.replyIcon.visibility = if (childCount) View.GONE else View.VISIBLE


        // The reply's buttons are bound to firstRep, so tapping them toggles the reply, not this
        // comment.
        data.firstRep?.let { firstRep ->
            binding.tvLikeReply.text =
                if (firstRep.likeCount <= 0) "" else firstRep.likeCount.toString()

            binding.tvHateReply.text =
                if (firstRep.unLikeCount <= 0 || !showHateCount) "" else firstRep.unLikeCount.toString()
            initLikeState(binding.tvLikeReply, firstRep.liked == true)
            initLikeClickListener(binding.tvLikeReply, holder, firstRep)
            initHateState(binding.tvHateReply, firstRep.unliked == true)
            initHateClickListener(binding.tvHateReply, holder, firstRep)
        }

        // The parent comment at the top of a detail thread gets an 8dp full-width separator. Every
        // other row gets a 0.5dp line inset 60dp at the start and 16dp at the end.
        if (data.isParentComment && rootReviewId != 0L) {
            binding.vDivider.setBackgroundResource(R.color.ui_color_f5f5f5)
            binding.vDivider.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 8f)
                marginStart = 0
                marginEnd = 0
            }
        } else {
            binding.vDivider.setBackgroundResource(R.color.ui_system_divider)
            binding.vDivider.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 0.5f)
                marginStart = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 60f)
                marginEnd = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 16f)
            }
        }
        // Zero or negative like counts show blank; dislike counts also need showHateCount.
        binding.tvLike.text = if (data.likeCount <= 0) "" else data.likeCount.toString()
        binding.tvHate.text =
            if (data.unLikeCount > 0 && showHateCount) data.unLikeCount.toString() else ""

        // Icons and listeners are reapplied on every bind so a recycled row acts on its current
        // bean.
        initLikeState(binding.tvLike, data.liked == true)
        initLikeClickListener(binding.tvLike, holder, data)
        initHateState(binding.tvHate, data.unliked == true)
        initHateClickListener(binding.tvHate, holder, data)

        // The row tap area and the see-all link both register with the same bean.
        addClickListener(holder, binding.vClick, data)
        // 查看全部
        addClickListener(holder, binding.tvMore, data)
    }


    /**
     * Does nothing when the adapter is null. It scrolls to the top whatever position was used.
     */
    fun insertToPosition(commentBean: CommentBean, position: Int) {
        adapter?.addData(position, commentBean)

        adapter?.recyclerView?.smoothScrollToPosition(0)
    }

    /**
     * Replaces the preview with the new reply and bumps childCount by one. Only the matching row
     * is redrawn, and every row with that id is handled.
     */
    fun insertToComment(commentBean: CommentBean, rootCommentId: Long) {
        adapter.data.forEachIndexed { index, it ->
            if (it is CommentBean && it.id == rootCommentId) {
                it.firstRep = commentBean
                it.childCount += 1
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * setCompoundDrawables uses the drawable's own bounds, so the 18dp square bounds must be set
     * first or the icon would not size correctly.
     */
    private fun initLikeState(tvLike: TextView, isLike: Boolean) {
        val drawable: Drawable =
            BLResUtils.getDrawable(if (isLike) R.drawable.business_icon_like_ed else R.drawable.business_icon_like)
        drawable.setBounds(0, 0, tvLike.getDpx(18f), tvLike.getDpx(18f))
        tvLike.setCompoundDrawables(
            drawable,
            null,
            null,
            null
        )


    }

    /**
     * Same sizing rule as initLikeState, using the dislike icons.
     */
    private fun initHateState(tvHate: TextView, isHate: Boolean) {
        val drawable: Drawable =
            BLResUtils.getDrawable(if (isHate) R.drawable.business_icon_hate_ed else R.drawable.business_icon_hate)
        drawable.setBounds(0, 0, tvHate.getDpx(18f), tvHate.getDpx(18f))
        tvHate.setCompoundDrawables(
            drawable,
            null,
            null,
            null
        )
    }

    /**
     * The flag change runs only inside the visitor check block, so if that block does not run,
     * nothing changes and no callback fires.
     */
    private fun initLikeClickListener(
        tvLike: TextView, holder: QuickViewBindingItemBinder.BinderVBHolder<BusinessViewCommentBinding>, item: CommentBean
    ) {
        tvLike.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(view: View) {
                NavHelper.isVisitorJumpActivity {
                    // A null liked counts as not liked, so the first tap sets it true.
                    item.liked = item.liked != true
                    // Liking a disliked comment clears the dislike here and lowers unLikeCount by
                    // one with no floor; likeCount itself is left to updateLikeStatus.
                    if (item.liked == true && item.unliked == true) {
                        item.unliked = false
                        item.unLikeCount -= 1
                    }
                    onLikeToggleListener(item.liked == true, item)
                }
            }
        })
    }

    private fun initHateClickListener(
        tvHate: TextView, holder: QuickViewBindingItemBinder.BinderVBHolder<BusinessViewCommentBinding>, item: CommentBean
    ) {
        // Mirrors the like listener: it flips unliked, clears an existing like, and then reports
        // through onHateToggleListener.
        tvHate.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(view: View) {
                NavHelper.isVisitorJumpActivity {
                    item.unliked = item.unliked != true

                    // Disliking a liked comment lowers likeCount by one here with no floor;
                    // unLikeCount is left to updateDislikeStatus.
                    if (item.unliked == true && item.liked == true) {
                        item.liked = false
                        item.likeCount -= 1
                    }

                    onHateToggleListener(item.unliked == true, item)
                }
            }
        })
    }

}
