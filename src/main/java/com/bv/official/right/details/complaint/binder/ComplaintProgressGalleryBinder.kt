/*
 * Shows each picture of a progress step as a square, center-cropped image cell in the gallery
 * list. The cell view is built in code rather than inflated, filling its slot with 4dp margins on
 * the top and end. Each bound string is passed through findImgUrl before loading, with the same
 * placeholder drawable given for both image slots.
 */
package com.bv.official.right.details.complaint.binder

import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bv.official.right.R
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.image.UiSquareImageView
import com.bv.official.ui.utils.findImgUrl
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLAndroidUtils
import me.jessyan.autosize.utils.AutoSizeUtils

class ComplaintProgressGalleryBinder : BaseItemBinder<String, BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = UiSquareImageView(context)
        // -1 is MATCH_PARENT for both width and height.
        val layoutParams = RecyclerView.LayoutParams(-1, -1)
        layoutParams.topMargin = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 4f)
        layoutParams.marginEnd = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 4f)
        view.layoutParams = layoutParams
        return BaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, data: String) {
        // The cast holds because onCreateViewHolder always creates a UiSquareImageView as the item
        // view.
        val imageView = holder.itemView as AppCompatImageView
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        GlideHelper.loadImage(
            imageView,
            context,
            data.findImgUrl(),
            false,
            R.drawable.ui_layer_placeholder_1x1,
            R.drawable.ui_layer_placeholder_1x1
        )
    }
}
