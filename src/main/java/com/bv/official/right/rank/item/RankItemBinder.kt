/*
 * Binds one row of the rank list and batches repeated taps on its action area. Each accepted tap
 * raises the shown count at once and plays animations. A one-second timer on the main looper then
 * reports the whole batch through OnContinueClickListener and subtracts it from the item's
 * remainClickTimes. Batch state (position, tap count, bean) is shared by all rows this binder
 * binds. Tapping a different row therefore flushes the previous batch first. isWhiteRank switches
 * colours, icons, limit text and the logo animation between the two rank kinds.
 */
package com.bv.official.right.rank.item

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.bv.official.business.api.bean.right.RightRankItem
import com.bv.official.business.navigation.NavHelper
import com.bv.official.right.R
import com.bv.official.right.databinding.RightActivityRankContentItemBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.like.LikeOrTrampleView
import com.bv.official.ui.toast.ToastUtils
import com.bv.official.ui.utils.SpanUtils
import com.bv.official.ui.utils.floorText
import com.bv.official.ui.utils.orDash
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.galvenia.common.utils.BLNetWorkInfoUtils
import com.galvenia.common.utils.BLResUtils

/**
 * 功能：排行榜内容item
 */
class RankItemBinder : BaseItemBindingBinder<RightRankItem, RightActivityRankContentItemBinding>() {

    /**
     * 点赞/踩动画视图
     */
    var likeView: LikeOrTrampleView? = null

    /**
     * 是否是白榜
     */
    var isWhiteRank = true

    /**
     * 白榜颜色
     */
    var whiteColor = -0x43cdc2

    /**
     * 黑榜颜色
     */
    var blackColor = -0xafaeab

    /**
     * 连续点击结束回调
     */
    var onContinueClickListener: OnContinueClickListener? = null

    /**
     * -1 means no row has been tapped yet; this field, clickCount and currentBean together hold
     * the pending batch.
     */
    private var currentClickPosition = -1
    private var clickCount = 0
    /**
     * When false, taps only play the icon animation and show the rank-over toast.
     */
    var isRankOpening = true;
    private var currentBean: RightRankItem? = null
    private var currentCountView: AppCompatTextView? = null

    /**
     * The main looper makes the flush run on the same thread as the click handlers.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Flushes the batch, for example remainClickTimes 5 and clickCount 3 leaves 2 (clamped at 0).
     * It resets only clickCount; position and bean stay for the next batch.
     */
    private val runnable = Runnable {
        onContinueClickListener?.onTimes(clickCount, currentBean, currentClickPosition, isWhiteRank)
        currentBean?.let {
            it.remainClickTimes = (it.remainClickTimes - clickCount).coerceAtLeast(0)
        }
        clickCount = 0
    }

    private fun getActionText(): String {
        return if (isWhiteRank) {
            BLResUtils.getString(R.string.right_rank_limit_like)
        } else {
            BLResUtils.getString(R.string.right_rank_limit_dislike)
        }
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): RightActivityRankContentItemBinding {
        return RightActivityRankContentItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<RightActivityRankContentItemBinding>, binding: RightActivityRankContentItemBinding, data: RightRankItem) {
        val color = if (isWhiteRank) whiteColor else blackColor
        // The rank number is 1-based, so adapter position 0 shows "1".
        binding.tvSort.text = (holder.bindingAdapterPosition + 1).toString()

        GlideHelper.loadImage(binding.ivLogo, context, data.brokerLogo)

        binding.tvName.text = data.brokerName.orDash()

        binding.tvCount.text = data.count.toString().orDash()

        binding.ivOp.tag = holder.bindingAdapterPosition

        binding.ivOp.setImageResource(if (isWhiteRank) R.drawable.ui_icon_rank_like else R.drawable.ui_icon_rank_dislike)
        binding.tvCount.setTextColor(color)
        binding.tvSatisfaction.setTextColor(color)

        // Two spans: dealRate floored to two decimals plus "%" in bold rank colour at size 14,
        // then the satisfaction label in regular style at size 12.
        SpanUtils.with(binding.tvSatisfaction)
                .append("${data.dealRate.floorText(2)}%")
                .setTypeface(Typeface.DEFAULT_BOLD)
                .setForegroundColor(color)
                .setFontSize(14, true)
                .append(" ${BLResUtils.getString(R.string.right_rank_satisfy)}")
                .setTypeface(Typeface.DEFAULT)
                .setForegroundColor(BLResUtils.getColor(R.color.ui_text_c2))
                .setFontSize(12, true)
                .create()

        binding.vClick.setOnClickListener {
            // The tap animation runs only through the lambda given to
            // NavHelper.isVisitorJumpActivity.
            NavHelper.isVisitorJumpActivity { doActionAnimation(binding, holder, data) }
        }

        addClickListener(holder, binding.root, data)
    }

    /**
     * Checks run in order: rank closed, no network, no remaining taps, then the local batch limit;
     * only a tap passing all four is counted.
     */
    fun doActionAnimation(binding: RightActivityRankContentItemBinding, holder: QuickViewBindingItemBinder.BinderVBHolder<RightActivityRankContentItemBinding>, data: RightRankItem) {
        // This is read from the tapped item before any flush, so deductions made by a flush of
        // another bean do not affect it.
        val remainClickTimes = data.remainClickTimes
        val bindingAdapterPosition = holder.bindingAdapterPosition

        // 过期
        if (!isRankOpening) {
            likeView?.playIconAnimation(binding.ivOp)
            ToastUtils.show(BLResUtils.getString(R.string.right_rank_over))
            return
        }

        // 没有网络
        if (!BLNetWorkInfoUtils.isNetworkConnected(context)) {
            ToastUtils.show(BLResUtils.getString(R.string.common_net_disconnection))
            return
        }

        // 剩余点击次数 <= 0
        if (remainClickTimes <= 0) {
            ToastUtils.show(getActionText())
            return
        }

        // A switch to another row flushes the old batch at once. The still-posted runnable is
        // cancelled by removeCallbacks below.
        if (currentClickPosition != bindingAdapterPosition && currentClickPosition != -1) {
            onContinueClickListener?.onTimes(clickCount, currentBean, currentClickPosition, isWhiteRank)
            currentBean?.let {
                it.remainClickTimes = (it.remainClickTimes - clickCount).coerceAtLeast(0)
            }
            clickCount = 0
        }

        currentClickPosition = bindingAdapterPosition
        currentCountView = binding.tvCount

        // This caps a batch at the remaining taps: with remainClickTimes 3, a fourth tap shows the
        // limit text and restarts the timer without counting.
        if (clickCount >= remainClickTimes) {
            ToastUtils.show(getActionText())
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 1_000)
            return
        }

        // The row's on-screen y position places the like animation view.
        val locationOnScreen = IntArray(2)
        holder.itemView.getLocationOnScreen(locationOnScreen)

        clickCount++

        likeView?.let {
            it.setPosition(binding.ivOp, locationOnScreen[1])
            it.click(binding.ivOp, clickCount)
        }

        // A white rank gets a scale pulse and a black rank a rotation wobble, each started 800 ms
        // after the tap.
        val animationSet = if (isWhiteRank) generateThumbLogoAnimation(binding.ivLogo) else generateTrampleLogoAnimation(binding.ivLogo)
        animationSet.startDelay = 800
        animationSet.start()

        // The count changes only locally here; the server hears of the taps only via the listener
        // when the batch flushes.
        data.count++

        binding.tvCount.text = data.count.toString()

        // Restarting the timer on every tap means taps at 0, 0.5 and 0.9 s produce one flush at
        // about 1.9 s with clickCount 3.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 1_000)

        // This is set last, so the flush above still used the previous row's bean.
        currentBean = data
    }

    private fun generateThumbLogoAnimation(target: View): AnimatorSet {
        // Scales X and Y together 1 → 1.2 → 1 over 300 ms.
        val enlargeX = ObjectAnimator.ofFloat(target, "scaleX", 1f, 1.2f, 1.0f)
        val enlargeY = ObjectAnimator.ofFloat(target, "scaleY", 1f, 1.2f, 1.0f)

        return AnimatorSet().apply {
            playTogether(enlargeX, enlargeY)
            duration = 300
        }
    }

    private fun generateTrampleLogoAnimation(target: View): AnimatorSet {
        return AnimatorSet().apply {
            // Rotates 0 → 45 → -45 → 0 degrees over 300 ms.
            playTogether(ObjectAnimator.ofFloat(target, "rotation", 0f, 45f, -45f, 0f))
            duration = 300
        }
    }

    interface OnContinueClickListener {
        /**
         * times is the number of taps in the batch, bean may be null, and isLike carries
         * isWhiteRank.
         */
        fun onTimes(times: Int, bean: RightRankItem?, position: Int, isLike: Boolean)
    }
}
