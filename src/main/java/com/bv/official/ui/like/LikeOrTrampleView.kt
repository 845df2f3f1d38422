/*
 * Shows tap feedback for like or trample buttons by keeping one inflated counter overlay per view
 * tag inside this FrameLayout. A call to click reports the count to the tag's listener, plays a
 * Lottie burst chosen by isWhiteList, pulses the tapped view, animates the counter badge, and
 * restarts a delayed exit task. The bindings, exit tasks and listeners all live in maps keyed by
 * the same tag string, so the tapped view's tag must stay the same between calls. setPosition
 * places a tag's overlay vertically at a given screen coordinate.
 */
package com.bv.official.ui.like

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.MarginLayoutParamsCompat

import com.airbnb.lottie.LottieAnimationView
import com.bv.official.ui.R
import com.bv.official.ui.databinding.UiViewLikeTrampleBinding
import com.galvenia.common.utils.BLAndroidUtils

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Type codes passed to createLottieView: RED selects RED_JSON_FILE, and any other value selects
 * BLACK_JSON_FILE.
 */
const val RED = 1
const val BLACK = 2
const val RED_JSON_FILE = "read_black_like.json"
const val BLACK_JSON_FILE = "read_black_trample.json"

/**
 * 根据type (红 1 黑 2) ，执行映射逻辑 并且每个tag绑定一个view 这样做是为了保证view的emoji 计数独立。
 */
class LikeOrTrampleView @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int =0
) : FrameLayout(mContext, attrs, defStyleAttr) {

    /**
     * One overlay binding per tag, created lazily by getBinding, so that each tagged view keeps
     * its own counter.
     */
    private val bindingMap = HashMap<String, UiViewLikeTrampleBinding?>()
    /**
     * Cached exit task per tag; the same instance is needed so removeCallbacks in click can cancel
     * a pending one.
     */
    private val runnableMap = HashMap<String, Runnable?>()
    private val clickListener =
        HashMap<String, OnThumbOrTrampleClickListener>()

    /**
     * Delay in milliseconds after the last click before the exit task runs.
     */
    var exitDelayMills = 1000L

    /**
     * 是否为白名单 默认白名单 白名单显示点赞效果，否则显示踩效果
     */
    var isWhiteList = true

    /**
     * Each click adds a new Lottie view to flAnimation, which removes itself when its animation
     * finishes.
     */
    fun click(clickView: View, clickCount: Int) {

        val tag = clickView.tag.toString()
        val binding = getBinding(tag)
        val listener = getClickListener(tag)
        //回调计数
        listener?.onCounting(clickCount)

        //设置图标
        binding.ivCount.setImageResource(if (isWhiteList)R.drawable.ui_icon_thumb_count else R.drawable.ui_icon_tremple_count)
        val animationView = createLottieView(if (isWhiteList) RED else BLACK)
        binding.flAnimation.addView(animationView)
        animationView.playAnimation()

        // 执行图标动画
        playIconAnimation(clickView)

        // 执行计数动画
        playCountAnimation(clickView, clickCount)

        //重新计时退出动画
        handler.removeCallbacks(getRunnable(tag))
        // Removing the callback before posting it again means the exit fires exitDelayMills after
        // the latest click, not the first one.
        handler.postDelayed(getRunnable(tag), exitDelayMills)
    }

    fun setPosition(clickView: View, offsetY: Int) {
        // A view with no tag uses the empty string as its key.
        val tag: String = clickView.getTag()?.toString() ?: ""
        val view: View = getBinding(tag).root
        // The overlay root was added through addView on this FrameLayout, so its layout params are
        // FrameLayout params.
        val layoutParams = view.layoutParams as LayoutParams
        // 获取父View的坐标
        val location = IntArray(2)
        getLocationOnScreen(location)
        // Converts the screen y into this view's coordinates and lifts it by 13dp; for example,
        // offsetY 500 with this view at screen y 100 and 13dp equal to 39px gives a top margin of
        // 361.
        val x: Int = offsetY - location[1] - AutoSizeUtils.dp2px(BLAndroidUtils.app(), 13)
        layoutParams.topMargin = x
        view.layoutParams = layoutParams
    }

    fun playIconAnimation(ivOp: View) {
        generateIconAnimation(ivOp).start()
    }

    private fun playCountAnimation(clickView: View, clickCount: Int) {
        val binding = getBinding(clickView.tag.toString())
        binding.tvCount.text = "x$clickCount"
        // A count of 1 keeps the badge hidden, 2 slides it in, and 3 or more pulses it; zero or
        // negative counts only update the text.
        if (clickCount == 1) {
            binding.clCount.visibility = INVISIBLE
        } else if (clickCount == 2) {
            // 计数进入动画
            val listener = getClickListener(clickView.tag.toString())
            //动画进入 回调
            listener?.onAnimationEnter()
            binding.clCount.visibility = VISIBLE
            generateCountEnterAnimation(binding.clCount).start()
        } else if (clickCount > 2) {
            // 计数更新动画
            val listener = getClickListener(clickView.tag.toString())
            listener?.onAnimationCounting()
            binding.clCount.visibility = VISIBLE
            generateCountShowAnimation(binding.clCount).start()
        }
    }

    /**
     * Shrinks and dims the target to 0.6 over 200ms, then restores it over another 200ms.
     */
    private fun generateIconAnimation(target: View): AnimatorSet {
        val set1 = AnimatorSet()
        set1.playTogether(
            ObjectAnimator.ofFloat(target, "alpha", 1f, 0.6f),
            ObjectAnimator.ofFloat(target, "scaleX", 1f, 0.6f),
            ObjectAnimator.ofFloat(target, "scaleY", 1f, 0.6f)
        )
        set1.duration = 200

        val set2 = AnimatorSet()
        set2.playTogether(
            ObjectAnimator.ofFloat(target, "alpha", 0.6f, 1f),
            ObjectAnimator.ofFloat(target, "scaleX", 0.6f, 1f),
            ObjectAnimator.ofFloat(target, "scaleY", 0.6f, 1f)
        )
        set2.duration = 200

        // set3为动画的组合，最终的动画都是通过set3设置
        val set3 = AnimatorSet()
        set3.playSequentially(set1, set2)
        return set3
    }

    private fun generateCountEnterAnimation(target: View): AnimatorSet {
        val set1 = AnimatorSet()
        // Views without margin params count their end margin as 0.
        val marginEndEnter = if ((target.layoutParams is MarginLayoutParams)) {
            MarginLayoutParamsCompat.getMarginEnd(target.layoutParams as MarginLayoutParams)
        } else {
            0
        }

        // Keeping alpha at 1 undoes the 0 left by the exit fade, and the badge slides from just
        // past its end edge (margin plus width) back to its laid-out position.
        set1.playTogether(
            ObjectAnimator.ofFloat(target, "alpha", 1f, 1f),
            ObjectAnimator.ofFloat(
                target, "translationX", (marginEndEnter + target.width).toFloat(), 0f
            )
        )
        set1.duration = 200
        return set1
    }

    /**
     * Scales the badge up to 1.2 in 100ms and back down in 200ms, while alpha stays at 1.
     */
    private fun generateCountShowAnimation(target: View): AnimatorSet {
        val alpha = ObjectAnimator.ofFloat(target, "alpha", 1f, 1f)
        val set1 = AnimatorSet()
        set1.playTogether(
            alpha,
            ObjectAnimator.ofFloat(target, "scaleX", 1f, 1.2f),
            ObjectAnimator.ofFloat(target, "scaleY", 1f, 1.2f)
        )
        set1.duration = 100

        val set2 = AnimatorSet()
        set2.playTogether(
            alpha,
            ObjectAnimator.ofFloat(target, "scaleX", 1.2f, 1f),
            ObjectAnimator.ofFloat(target, "scaleY", 1.2f, 1f)
        )
        set2.duration = 200

        // set3为动画的组合，最终的动画都是通过set3设置
        val set3 = AnimatorSet()
        set3.playSequentially(set1, set2)
        return set3
    }

    /**
     * Fades the badge out over 200ms and marks it INVISIBLE at the end, which leaves alpha at 0
     * until the next enter or pulse animation resets it.
     */
    private fun generateCountExitAnimation(
        tag: String,
        target: View
    ): AnimatorSet {
        val set: AnimatorSet = AnimatorSet()
        set.playTogether(ObjectAnimator.ofFloat(target, "alpha", 1f, 0f))
        set.duration = 200
        // 消失
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                getBinding(tag).clCount.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        return set
    }


    private fun createLottieView(type: Int): LottieAnimationView {
        val animationView = LottieAnimationView(mContext)
        animationView.setAnimation(if (type == RED) RED_JSON_FILE else BLACK_JSON_FILE)
        // Sets the animation to repeat once.
        animationView.repeatCount = 1
        animationView.visibility =  View.VISIBLE
        // When the animated fraction reaches 1, the view detaches itself, so the views added on
        // each click do not pile up in flAnimation.
        animationView.addAnimatorUpdateListener { animation ->
            if (animation.animatedFraction == 1f) {
                    removeFormParent(animationView)
            }
        }
        return animationView
    }


    private fun removeFormParent(lottieView: LottieAnimationView) {
        val parent = lottieView.parent as ViewGroup?
        if (parent != null) {
            // Cancelling first stops further update callbacks on a view that is being discarded.
            lottieView.cancelAnimation()
            parent.removeView(lottieView)
        }
    }


    private fun getBinding(tag: String): UiViewLikeTrampleBinding {
        if (bindingMap.containsKey(tag) && bindingMap[tag] != null) {
            return bindingMap[tag]!!
        }
        // Inflated without a parent, so addView gives the root default params for this
        // FrameLayout.
        val binding = UiViewLikeTrampleBinding.inflate(LayoutInflater.from(mContext))
        addView(binding.root)
        bindingMap[tag] = binding
        return binding
    }

    private fun getRunnable(tag: String): Runnable {

        // Creates the tag's overlay if it is missing, so the task has a binding to capture.
        val binding = getBinding(tag)

        if (runnableMap.containsKey(tag) && runnableMap[tag] != null) {
            return runnableMap[tag]!!
        }
        val runnable = Runnable {
            // 回调退出动画状态
            getClickListener(tag)?.onAnimationExit()
            // 执行退出动画
            if (binding.clCount.visibility == View.VISIBLE) {
                // Runs only while the badge is showing, which is after a second click.
                generateCountExitAnimation(tag, binding.clCount).start()
            }
        }
        runnableMap[tag] = runnable
        return runnable
    }

    /** Registers the counting and animation callbacks of the view tagged with tag. */
    fun setClickListener(tag: String, listener: OnThumbOrTrampleClickListener) {
        // A later call for the same tag replaces the earlier listener.
        clickListener[tag] = listener
    }

    /**
     * Returns null when no listener is registered, and every caller invokes it with a safe call.
     */
    private fun getClickListener(tag: String): OnThumbOrTrampleClickListener? {
        if (clickListener.containsKey(tag)) {
            return clickListener[tag]
        }
        return null
    }
}
