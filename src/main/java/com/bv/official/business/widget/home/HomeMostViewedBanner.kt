/*
 * A vertical strip that shows a list of RightVideoBean items as pages of a BGABanner, each page
 * inflated from the most-viewed item layout. Assigning bannerList pushes the whole list into the
 * banner, and a tap on a page is passed to onItemClickListener with its model and position. The
 * adapter and click delegate are wired once in init, so later list assignments reuse them.
 */
package com.bv.official.business.widget.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import cn.bingoogolapple.bgabanner.BGABanner
import com.bv.official.business.R
import com.bv.official.business.api.bean.right.RightVideoBean
import com.bv.official.business.databinding.BusinessViewHomeMostBannerBinding
import com.bv.official.ui.utils.getColor

class HomeMostViewedBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {

    private val binding = BusinessViewHomeMostBannerBinding.inflate(LayoutInflater.from(context), this)

    // 适配器
    private val bannerAdapter =
        BGABanner.Adapter<View, RightVideoBean> { _, itemView, model, _ ->
            if (model == null) return@Adapter
            (itemView as AppCompatTextView).text = "aaa"
        }

    var bannerList: List<RightVideoBean> = arrayListOf()
        set(value) {
            field = value
            // Each assignment replaces every page with one inflated item per entry; the empty list
            // means no tip texts are shown.
            binding.bnrMost.setData(R.layout.business_view_home_most_banner_item, value, emptyList())
        }

    /**
     * Defaults to a no-op. The delegate reads this field at click time, so reassigning it affects
     * the next tap.
     */
    var onItemClickListener: (model: RightVideoBean, position: Int) -> Unit = { _, _ -> }

    init {
        setBackgroundColor(getColor(R.color.ui_system_divider_light))
        orientation = VERTICAL
        binding.bnrMost.setAdapter(bannerAdapter)
        // Taps on pages without a model are ignored.
        binding.bnrMost.setDelegate { _, _, model, position ->
            model?.let { onItemClickListener.invoke(it as RightVideoBean, position) }
        }
    }
}
