/*
 * Shows a list of countries as a wrapping, left-aligned row of chips, each with an icon and text.
 * Assigning dataList clears all children and builds one chip per entry in list order. Each chip
 * adds itself to this layout as it is created. Tapping a chip shows a toast with that chip's
 * index.
 */
package com.bv.official.business.widget.ranking

import android.content.Context
import android.util.AttributeSet
import com.bv.official.business.R
import com.bv.official.business.api.bean.ranking.RankingCountryListBean
import com.bv.official.ui.textview.UiLeftIconTextView
import com.bv.official.ui.toast.ToastUtils
import com.bv.official.ui.utils.getColor
import com.bv.official.ui.utils.getDpx
import com.bv.official.ui.utils.getSpx
import com.google.android.flexbox.AlignContent
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent

/**
 * @describe 排行榜 - 国家信息
 */
class RankingCountryItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FlexboxLayout(context, attrs) {

    /**
     * The setter rebuilds everything. Reassigning the same list still removes and recreates every
     * chip, and an empty list leaves the view blank. The initial empty ArrayList does not run the
     * setter, so no chips exist until the first assignment.
     */
    var dataList: List<RankingCountryListBean.RankingCountryBean> = ArrayList()
        set(value) {
            field = value
            // Without this clear, each assignment would append a new set of chips after the old
            // ones.
            removeAllViews()
            value.forEachIndexed { index, listBean ->
                onConvertView(index, listBean)
            }
        }

    init {
        this.setPadding(getDpx(8f), getDpx(12f), getDpx(16f), getDpx(16f))

        // With FLEX_START and WRAP, chips fill each row left to right, start a new line when the
        // width runs out, and rows pack toward the top.
        alignContent = AlignContent.FLEX_START
        justifyContent = JustifyContent.FLEX_START
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
    }

    /**
     * The index is the entry's position in dataList and is used only in the toast text.
     */
    private fun onConvertView(index: Int, listBean: RankingCountryListBean.RankingCountryBean) {
        onCreateItemView().run {
            this.iconUrl = listBean.countryLogo
            this.content = listBean.countryName
            this.setOnClickListener { ToastUtils.show("click $index") }
        }
    }

    /**
     * Adding the chip to this layout is a side effect of this method, so callers must not add the
     * returned view again.
     */
    private fun onCreateItemView(): UiLeftIconTextView {
        return UiLeftIconTextView(context).apply {
            this.setBackgroundResource(R.color.ui_theme_c3)
            val pm = this@RankingCountryItemView.getDpx(8f)
            this.setPadding(pm, pm, pm, pm)

            this.iconSize = this@RankingCountryItemView.getDpx(25f)
            this.iconPadding = this@RankingCountryItemView.getDpx(8f)

            this.contentSize = this@RankingCountryItemView.getSpx(14f).toFloat()
            this.contentColor = this@RankingCountryItemView.getColor(R.color.ui_text_c1)

            val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // The container's 8dp left padding plus this 8dp start margin put the first chip 16dp
            // from the left edge. That matches the container's 16dp right padding.
            lp.marginStart = this@RankingCountryItemView.getDpx(8f)
            lp.topMargin = this@RankingCountryItemView.getDpx(4f)
            lp.bottomMargin = this@RankingCountryItemView.getDpx(4f)
            this.layoutParams = lp

            this@RankingCountryItemView.addView(this)
        }
    }

}
