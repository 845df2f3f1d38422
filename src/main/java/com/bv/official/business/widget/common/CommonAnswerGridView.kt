/*
 * Shows a list of image URLs in one of four fixed grid layouts, chosen by the list's size, and
 * replaces whatever was shown before. Each setData call clears the frame, inflates the matching
 * layout, loads up to four images into it and leaves that layout as the only child.
 */
package com.bv.official.business.widget.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bv.official.business.databinding.BusinessViewGridItem1Binding
import com.bv.official.business.databinding.BusinessViewGridItem2Binding
import com.bv.official.business.databinding.BusinessViewGridItem3Binding
import com.bv.official.business.databinding.BusinessViewGridItem4Binding
import com.bv.official.ui.glide.loadImage

class CommonAnswerGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Can be called again with new data because removeAllViews drops the previous layout first; an
     * empty list leaves the frame empty.
     */
    fun setData(imageList: List<String>) {
        this.removeAllViews()
        val inflater = LayoutInflater.from(context)
        // Sizes one to three pick a layout with that many images, and any larger size uses the
        // four-image layout, so a list of 7 URLs shows only indices 0 to 3.
        when (imageList.size) {
            0 -> {}
            1 -> {
                val binding = BusinessViewGridItem1Binding.inflate(
                    inflater, this, true
                )
                binding.ivImage.loadImage(context, imageList.getOrNull(0))
                (binding.root.parent as? ViewGroup)?.removeView(binding.root)
                // Inflating with attachToParent true has already attached the root, and addView on
                // a view that still has a parent throws IllegalStateException, so each branch
                // detaches the root before adding it again.
                this.addView(binding.root)
            }

            2 -> {
                val binding = BusinessViewGridItem2Binding.inflate(
                    inflater, this, true
                )
                binding.ivImage.loadImage(context, imageList.getOrNull(0))
                binding.ivImage2.loadImage(context, imageList.getOrNull(1))
                (binding.root.parent as? ViewGroup)?.removeView(binding.root)
                this.addView(binding.root)
            }

            3 -> {
                val binding = BusinessViewGridItem3Binding.inflate(
                    inflater, this, true
                )
                binding.ivImage.loadImage(context, imageList.getOrNull(0))
                binding.ivImage2.loadImage(context, imageList.getOrNull(1))
                binding.ivImage3.loadImage(context, imageList.getOrNull(2))
                (binding.root.parent as? ViewGroup)?.removeView(binding.root)
                this.addView(binding.root)
            }

            else -> {
                val binding = BusinessViewGridItem4Binding.inflate(
                    inflater, this, true
                )
                binding.ivImage.loadImage(context, imageList.getOrNull(0))
                binding.ivImage2.loadImage(context, imageList.getOrNull(1))
                binding.ivImage3.loadImage(context, imageList.getOrNull(2))
                binding.ivImage4.loadImage(context, imageList.getOrNull(3))
                (binding.root.parent as? ViewGroup)?.removeView(binding.root)
                this.addView(binding.root)
            }
        }
    }
}
