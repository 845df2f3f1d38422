/*
 * An image carousel of RightVideoBean covers built on BGABanner. Assigning bannerList loads one
 * page per entry from the banner item layout. The adapter then binds each page's cover image
 * through Glide. Taps are forwarded to onItemClickListener with the model and position.
 * setAutoPlayAble passes straight through to the banner.
 */
package com.bv.official.business.widget.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.bingoogolapple.bgabanner.BGABanner
import com.bv.official.business.R
import com.bv.official.business.api.bean.right.RightVideoBean
import com.bv.official.business.databinding.BusinessViewHomeBannerBinding
import com.bv.official.business.databinding.BusinessViewHomeBannerItemBinding
import com.bv.official.ui.glide.GlideHelper

class HomeRightTimeBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = BusinessViewHomeBannerBinding.inflate(LayoutInflater.from(context), this)

    // 适配器
    private val bannerAdapter = BGABanner.Adapter<View, RightVideoBean> { _, itemView, model, _ ->
        if (model == null) return@Adapter
        // The item view is inflated from the layout passed in bannerList's setter, so its binding
        // can be bound directly.
        with(BusinessViewHomeBannerItemBinding.bind(itemView)) {
            with(GlideHelper) {
                // The same drawable is used while loading and when the load fails, so a page never
                // shows empty.
                crvBanner.loadImage(context, model.coverUrl, placeholder = R.drawable.ui_layer_placeholder_343x131, error = R.drawable.ui_layer_placeholder_343x131)
            }
        }
    }

    var bannerList: List<RightVideoBean> = arrayListOf()
        set(value) {
            field = value
            // Replaces every page on each assignment; no tip texts are given.
            binding.bnrRightTime.setData(R.layout.business_view_home_banner_item, value, emptyList())
        }

    /**
     * Defaults to a no-op and is read at click time, so a later assignment applies to the next
     * tap.
     */
    var onItemClickListener: (model: RightVideoBean, position: Int) -> Unit = { _, _ -> }

    fun setAutoPlayAble(enable: Boolean) {
        binding.bnrRightTime.setAutoPlayAble(enable)
    }

    init {
        binding.bnrRightTime.setAdapter(bannerAdapter)
        // Pages without a model ignore taps.
        binding.bnrRightTime.setDelegate { _, _, model, position ->
            model?.let { onItemClickListener.invoke(it as RightVideoBean, position) }
        }
    }
}
