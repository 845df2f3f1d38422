/*
 * Binds one RightVideoBean into a list row. GlideHelper loads the cover, using the 16:9
 * placeholder both while loading and on error. A null or missing title shows as a dash through
 * orDash. The publish time is formatted relative to now, and formatTime turns the duration in
 * seconds into a clock string. The whole row is registered as a click target carrying the bound
 * item, so click handling lives outside this binder.
 */
package com.bv.official.right.video.intro

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bv.official.business.api.bean.right.RightVideoBean
import com.bv.official.common.utils.DataFormatUtils
import com.bv.official.right.R
import com.bv.official.right.databinding.RightFragmentVideoIntroItemBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.utils.orDash
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

class VideoIntroBinder : BaseItemBindingBinder<RightVideoBean, RightFragmentVideoIntroItemBinding>() {
    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RightFragmentVideoIntroItemBinding {
        return RightFragmentVideoIntroItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<RightFragmentVideoIntroItemBinding>,
        binding: RightFragmentVideoIntroItemBinding,
        data: RightVideoBean
    ) {
        with(GlideHelper) {
            binding.ivCover.loadImage(
                context,
                data.coverUrl,
                error = R.drawable.ui_layer_placeholder_16x9,
                placeholder = R.drawable.ui_layer_placeholder_16x9
            )
        }
        binding.tvTitle.text = data.title.orDash()
        binding.tvTime.text = DataFormatUtils.formatMillByNow(data.publishTime)
        binding.tvVideoTime.text = formatTime(data.videoTime)

        holder.addClickListener(binding.root, data)
    }

    /**
     * Splits seconds into hours, minutes and seconds; for example, 3725 gives "1:02:05", 125 gives
     * "2:05", 5 gives "0:05", and 0 gives only "0:".
     */
    private fun formatTime(timeSecond: Long): String {
        val arr = intArrayOf(3600, 60, 1)
        val builder = StringBuilder()
        var temp = timeSecond
        if (temp < 60) {
            builder.append("0:")
        }
        for (i in 0 until arr.size) {
            // The test uses the original timeSecond rather than the remainder, so once the total
            // reaches a unit, zero lower parts still print; for example, 3600 gives "1:00:00".
            if (timeSecond >= arr[i]) {
                val shang = temp / arr[i]
                temp -= arr[i] * shang
                // Leading zero units are skipped until the first digit is written, so the first
                // field is never zero-padded.
                if (shang != 0L || builder.isNotEmpty()) {
                    if (builder.isNotEmpty() && shang < 10) {
                        builder.append("0$shang")
                    } else {
                        builder.append(shang)
                    }
                }
                // The separator is added after every unit except seconds.
                if (i < arr.size - 1) {
                    builder.append(":")
                }
            }
        }
        return builder.toString()
    }
}
