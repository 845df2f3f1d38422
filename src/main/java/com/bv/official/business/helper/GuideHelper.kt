/*
 * Builds first-run coach-mark overlays with the NewbieGuide library. Each public show method
 * chains one or two guide pages, and each page dims the screen, highlights one view and inflates
 * the shared business_view_guide_areas layout. When that layout inflates, its listener calls
 * setView with an OrientationType, a top margin in pixels and two string ids. setView then places
 * the ll_content card through its ConstraintLayout params, picks a pointer background and bias,
 * fills the title and button texts, and makes the close icon dismiss the guide.
 */
package com.bv.official.business.helper

import android.graphics.Color
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.bv.official.business.R
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.common.utils.BLStringUtils
import me.jessyan.autosize.utils.AutoSizeUtils

object GuideHelper {
    /**
     * Two pages. The first sits below highLightView; the second uses the caller's margin as its
     * top offset.
     */
    fun showHome(fragment: Fragment, highLightView: View, highLightView2: View, margin: Int) {
        // Measured when showHome is called, not when the page inflates, so highLightView must
        // already be laid out. For example, bottom 300 plus action bar 168 plus status bar 72
        // gives a 540px top margin.
        val topHeight =
            highLightView.bottom + BLScreenInfoUtils.getActionBarHeight(fragment.activity) + BLScreenInfoUtils
                .getStatusBarHeight(fragment.activity)
        // Every page here and below uses 0x99 alpha black as a translucent dim and passes tv_next
        // to setLayoutRes, so the library reacts to taps on that button.
        NewbieGuide.with(fragment)
            .setLabel("home")
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(highLightView)//添加需要高亮的view
                    .setBackgroundColor(Color.parseColor("#99000000"))
                    .setLayoutRes(R.layout.business_view_guide_areas, R.id.tv_next)
                    .setOnLayoutInflatedListener { view: View, controller: Controller ->
                        setView(
                            controller, view, OrientationType.HOME, topHeight,
                            R.string.start_guide_button, R.string.start_guide_next
                        )
                    }
            )
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(highLightView2)
                    .setBackgroundColor(Color.parseColor("#99000000"))
                    .setLayoutRes(R.layout.business_view_guide_areas, R.id.tv_next)
                    .setOnLayoutInflatedListener { view: View, controller: Controller ->
                        setView(
                            controller, view, OrientationType.HOME_2, margin,
                            R.string.start_guide_article, R.string.start_guide_start
                        )
                    }
            )
            .show()
    }

    /**
     * The first page rings highLightView with a circle and puts the card one action bar plus 40dp
     * from the top. The second page's margin is read from highLightView2 when that page inflates.
     */
    fun showBroker(fragment: Fragment, highLightView: View, highLightView2: View) {
        NewbieGuide.with(fragment)
            .setLabel("broker")
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(highLightView, HighLight.Shape.CIRCLE)
                    .setBackgroundColor(Color.parseColor("#99000000"))
                    .setLayoutRes(R.layout.business_view_guide_areas, R.id.tv_next)
                    .setOnLayoutInflatedListener { view: View, controller: Controller ->
                        setView(
                            controller, view, OrientationType.BROKER,
                            BLScreenInfoUtils.getActionBarHeight(fragment.activity)
                                    + AutoSizeUtils.dp2px(BLAndroidUtils.app(), 40f),
                            R.string.start_guide_advanced, R.string.start_guide_next
                        )
                    }
            )
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(highLightView2)
                    .setBackgroundColor(Color.parseColor("#99000000"))
                    .setLayoutRes(R.layout.business_view_guide_areas, R.id.tv_next)
                    .setOnLayoutInflatedListener { view: View, controller: Controller ->
                        setView(
                            controller, view, OrientationType.BROKER_2,
                            (highLightView2.height * 0.3236).toInt(), R.string.start_guide_sort,
                            R.string.start_guide_start
                        )
                    }
            )
            .show()
    }

    /**
     * Takes an activity instead of a fragment. Both pages use rounded rectangles with a 50dp
     * corner radius; the first has 4dp padding and the second has none. Both compute the same top
     * margin from the first highlighted view's height.
     */
    fun showLiveSpread(activity: AppCompatActivity, highLightView: View, highLightView2: View) {
        NewbieGuide.with(activity)
            .setLabel("LiveSpread")
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(
                        highLightView, HighLight.Shape.ROUND_RECTANGLE,
                        AutoSizeUtils.dp2px(BLAndroidUtils.app(), 50f),
                        AutoSizeUtils.dp2px(BLAndroidUtils.app(), 4f), null
                    )
                    .setBackgroundColor(Color.parseColor("#99000000"))
                    .setLayoutRes(R.layout.business_view_guide_areas, R.id.tv_next)
                    .setOnLayoutInflatedListener { view: View, controller: Controller ->
                        setView(
                            controller, view, OrientationType.LIVE_SPREAD,
                            BLScreenInfoUtils.getActionBarHeight(activity) + highLightView.height
                                    + AutoSizeUtils.dp2px(BLAndroidUtils.app(), 50f),
                            R.string.start_guide_broker, R.string.start_guide_next
                        )
                    }
            )
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(
                        highLightView2, HighLight.Shape.ROUND_RECTANGLE,
                        AutoSizeUtils.dp2px(BLAndroidUtils.app(), 50f),
                        AutoSizeUtils.dp2px(BLAndroidUtils.app(), 0f), null
                    )
                    .setBackgroundColor(Color.parseColor("#99000000"))
                    .setLayoutRes(R.layout.business_view_guide_areas, R.id.tv_next)
                    .setOnLayoutInflatedListener { view: View, controller: Controller ->
                        setView(
                            controller, view, OrientationType.LIVE_SPREAD_2,
                            BLScreenInfoUtils.getActionBarHeight(activity) + highLightView.height
                                    + AutoSizeUtils.dp2px(BLAndroidUtils.app(), 50f),
                            R.string.start_guide_type, R.string.start_guide_start
                        )
                    }
            )
            .show()
    }

    /**
     * One page only. The card sits 100dp above the circled view's top, so the margin goes negative
     * when that top is under 100dp.
     */
    fun showClaims(fragment: Fragment, highLightView: View) {
        NewbieGuide.with(fragment)
            .setLabel("Claims")
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(highLightView, HighLight.Shape.CIRCLE)
                    .setBackgroundColor(Color.parseColor("#99000000"))
                    .setLayoutRes(R.layout.business_view_guide_areas, R.id.tv_next)
                    .setOnLayoutInflatedListener { view: View, controller: Controller ->
                        setView(
                            controller, view, OrientationType.CLAIMS,
                            highLightView.top - AutoSizeUtils.dp2px(BLAndroidUtils.app(), 100f),
                            R.string.start_guide_ask, R.string.start_guide_start
                        )
                    }
            )
            .show()
    }

    /**
     * Runs inside each page's inflation listener, so it changes views of that freshly inflated
     * overlay only. A type that matches no branch still gets the margin, texts and close handler.
     */
    private fun setView(
        controller: Controller,
        view: View,
        @OrientationType type: Int,
        margin: Int,
        @StringRes titleId: Int,
        @StringRes nextId: Int
    ) {
        val content = view.findViewById<View>(R.id.ll_content)
        val next = view.findViewById<View>(R.id.tv_next)
        // ll_content must sit directly in a ConstraintLayout, otherwise this cast throws.
        val liveLayout =
            content.layoutParams as ConstraintLayout.LayoutParams
        liveLayout.topMargin = margin
        // The button starts visible; only the two LIVE_SPREAD types hide it below.
        next.visibility = View.VISIBLE
        when (type) {
            // HOME keeps the layout's own background, padding and bias.
            OrientationType.HOME -> {}
            OrientationType.HOME_2 -> {
                content.setBackgroundResource(R.drawable.ui_icon_down_99)
                // Left and top padding are replaced while right and bottom keep their current
                // values, presumably to clear the pointer drawn by the new background.
                val paddingLeft = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 20f)
                val paddingTop = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 12f)
                content.setPadding(paddingLeft, paddingTop, content.paddingRight, content.paddingBottom)
            }
            OrientationType.BROKER -> {
                content.setBackgroundResource(R.drawable.ui_icon_top_right)
                // With a bias of 0.8 the card leans toward the right edge; 0.5 would center it.
                liveLayout.horizontalBias = 0.8f
            }
            OrientationType.BROKER_2 -> {
                content.setBackgroundResource(R.drawable.ui_icon_left)
                liveLayout.horizontalBias = 0.7f
                content.setPadding(
                    AutoSizeUtils.dp2px(BLAndroidUtils.app(), 20f), content.paddingTop,
                    content.paddingRight, content.paddingBottom
                )
            }
            // Hides the button and leaves only the close icon, with the card leaning left at bias
            // 0.2.
            OrientationType.LIVE_SPREAD -> {
                next.visibility = View.GONE
                liveLayout.horizontalBias = 0.2f
            }
            OrientationType.LIVE_SPREAD_2 -> {
                content.setBackgroundResource(R.drawable.ui_icon_top_right)
                liveLayout.horizontalBias = 0.8f
                next.visibility = View.GONE
            }
            // The downward-right pointer with a 0.9 bias keeps the card near the right edge above
            // the circled view.
            OrientationType.CLAIMS -> {
                content.setBackgroundResource(R.drawable.ui_icon_down_r_99)
                val paddingLeft = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 20f)
                val paddingTop = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 12f)
                content.setPadding(paddingLeft, paddingTop, content.paddingRight, content.paddingBottom)
                liveLayout.horizontalBias = 0.9f
            }
        }
        // Reassigning the params is what makes the new margin and bias take effect on the next
        // layout pass.
        content.layoutParams = liveLayout
        // Closing removes the whole guide, not just the current page.
        view.findViewById<View>(R.id.iv_close).setOnClickListener { controller.remove() }
        view.findViewById<AppCompatTextView>(R.id.tv_title).text = BLStringUtils.getString(titleId)
        (next as AppCompatTextView).text = BLStringUtils.getString(nextId)
    }
}
