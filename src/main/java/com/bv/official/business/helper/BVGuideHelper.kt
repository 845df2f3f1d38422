/*
 * Builds and shows newbie guide overlays with the NewbieGuide library. showHome chains two
 * highlight pages over a fragment, and showEvaluation shows one page over an activity. Both build
 * each page through buildGuidePage, which pairs the highlighted view with a BVRelativeGuide bubble
 * and adds a close layout whose button removes the whole guide. BVRelativeGuide fills the bubble's
 * views from business_layout_guide, picks a background from its gravity unless one is given, and
 * passes margin adjustments to the caller's onOffsetMargin lambda.
 */
package com.bv.official.business.helper

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.RelativeGuide
import com.bv.official.business.R
import com.bv.official.business.databinding.BusinessLayoutGuideBinding
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLScreenInfoUtils
import me.jessyan.autosize.utils.AutoSizeUtils

object BVGuideHelper {

    /**
     * onComplete runs when the guide is removed, or right away if show() did not put the guide on
     * screen, so the caller is told in both cases.
     */
    fun showHome(
        fragment: Fragment,
        highLightView1: View,
        highLightView2: View,
        onComplete: () -> Unit,
    ) {
        val builder = NewbieGuide.with(fragment)
            .setLabel("home")
            // 分批添加高亮区域
            .addGuidePage(
                buildGuidePage(
                    highLightView = highLightView1, gravity = Gravity.BOTTOM,
                    padding = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 0.5F),
                    title = BLResUtils.getString(R.string.start_guide_button),
                    nextText = BLResUtils.getString(R.string.start_guide_next),
                    onOffsetMargin = {
                        it.gravity = Gravity.CENTER_HORIZONTAL
                    },
                )
            )
        // The second page places its bubble above highLightView2 (Gravity.TOP) with 19dp padding,
        // and its margin hook combines horizontal centering with bottom alignment.
        val guideManager = builder
            .addGuidePage(
                buildGuidePage(
                    highLightView = highLightView2, gravity = Gravity.TOP,
                    padding = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 19),
                    title = BLResUtils.getString(R.string.start_guide_article),
                    nextText = BLResUtils.getString(R.string.start_guide_start),
                    onOffsetMargin = {
                        it.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                    },
                )
            )
            .setOnGuideChangedListener(object : OnGuideChangedListener {
                override fun onShowed(controller: Controller) {

                }

                // Runs when controller.remove() is called, for example from the close button that
                // buildGuidePage wires up.
                override fun onRemoved(controller: Controller) {
                    onComplete.invoke()
                }
            })
            .show()
        // When the guide is not showing after show(), no removal is expected, so completion is
        // reported here directly.
        if (!guideManager.isShowing) {
            onComplete.invoke()
        }
    }

    /**
     * Has no completion callback. The bubble goes below the view with a fixed 250dp title width
     * and its own background. Its margin hook clears the left margin and aligns the bubble to the
     * end with an 8dp right margin.
     */
    fun showEvaluation(
        activity: Activity,
        highLightView: View,
    ) {
        val builder = NewbieGuide.with(activity)
            .setLabel("evaluation")
            .addGuidePage(
                buildGuidePage(
                    highLightView = highLightView, gravity = Gravity.BOTTOM,
                    padding = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 19),
                    title = BLResUtils.getString(R.string.home_evaluation_guide_content),
                    nextText = BLResUtils.getString(R.string.home_compare_button_popup),
                    titleWidth = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 250),
                    backgroundResId = R.drawable.ui_icon_evaluation_guide_bg,
                    onOffsetMargin = {
                        it.leftMargin = 0
                        it.rightMargin = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 8)
                        it.gravity = Gravity.END
                    },
                )
            )
            .show()
    }

    /**
     * A null or blank nextText hides the next label. titleWidth, backgroundResId and
     * onOffsetMargin are optional, and the bubble keeps its default behaviour when they are null.
     * The overlay colour #99000000 is black with alpha 0x99.
     */
    private fun buildGuidePage(
        highLightView: View,
        gravity: Int,
        padding: Int,
        title: String,
        nextText: String? = null,
        titleWidth: Int? = null,
        @DrawableRes backgroundResId: Int? = null,
        onOffsetMargin: ((RelativeGuide.MarginInfo) -> Unit)? = null,
    ): GuidePage {
        return GuidePage.newInstance()
            .addHighLight(
                highLightView,
                BVRelativeGuide(
                    layoutId = R.layout.business_layout_guide,
                    gravity = gravity,
                    padding = padding,
                    title = title,
                    nextText = nextText,
                    titleWidth = titleWidth,
                    backgroundResId = backgroundResId,
                    onOffsetMargin = onOffsetMargin,
                )
            )
            .setBackgroundColor(Color.parseColor("#99000000"))
            .setLayoutRes(R.layout.business_layout_guide_close)
            .setOnLayoutInflatedListener { view, controller ->
                val statusBarHeight =
                    BLScreenInfoUtils.getStatusBarHeight(highLightView.context) +
                            AutoSizeUtils.dp2px(BLAndroidUtils.app(), 10)
                // The close layout's top padding is the status bar height plus 10dp. For example,
                // with a 24px status bar at density 3, this gives 24 + 30 = 54px.
                view.setPadding(
                    view.paddingLeft, statusBarHeight,
                    view.paddingRight, view.paddingBottom
                )
                // Removes the whole guide, not only the current page, so any remaining home pages
                // are skipped and onRemoved fires.
                view.findViewById<View>(R.id.iv_close).setOnClickListener {
                    controller.remove()
                }
            }
    }

    /**
     * Bubble shown next to a highlight. title and nextText are public, while the width, background
     * and margin hook are private settings used only here.
     */
    class BVRelativeGuide(
        layoutId: Int,
        gravity: Int,
        padding: Int,
        val title: String,
        val nextText: String? = null,
        private val titleWidth: Int? = null,
        @param:DrawableRes private val backgroundResId: Int? = null,
        private val onOffsetMargin: ((RelativeGuide.MarginInfo) -> Unit)? = null,
    ) : RelativeGuide(layoutId, gravity, padding) {

        override fun onLayoutInflated(view: View, controller: Controller) {
            super.onLayoutInflated(view, controller)
            val binding = BusinessLayoutGuideBinding.bind(view)

            // An explicit backgroundResId takes priority. Otherwise RIGHT uses ui_icon_left, TOP
            // uses ui_icon_guide_down, BOTTOM uses ui_icon_top_right, and any other gravity falls
            // back to ui_icon_guide_down.
            binding.llContent.setBackgroundResource(
                backgroundResId
                    ?: when (gravity) {
                        Gravity.RIGHT -> R.drawable.ui_icon_left
                        Gravity.TOP -> R.drawable.ui_icon_guide_down
                        Gravity.BOTTOM -> R.drawable.ui_icon_top_right
                        else -> R.drawable.ui_icon_guide_down
                    }
            )

            binding.tvTitle.text = title
            binding.tvNext.text = nextText
            // Both null and whitespace-only text hide the label, so "" and " " become GONE.
            binding.tvNext.visibility =
                if (nextText.isNullOrBlank()) View.GONE else View.VISIBLE
            // The width is in pixels and applies only when one is given. Assigning the
            // layoutParams back makes the view pick up the new width.
            if (titleWidth != null) {
                val layoutParams =
                    binding.tvTitle.layoutParams.apply {
                        width = titleWidth
                    }
                binding.tvTitle.layoutParams = layoutParams
            }
        }

        override fun offsetMargin(
            marginInfo: MarginInfo?,
            parentView: ViewGroup?,
            targetView: View?,
        ) {
            // super is not called, so the hook changes MarginInfo in place. Without a hook, or
            // when marginInfo is null, nothing is adjusted here.
            marginInfo?.let {
                onOffsetMargin?.invoke(marginInfo)
            }
        }
    }
}
