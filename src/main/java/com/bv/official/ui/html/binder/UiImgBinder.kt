/*
 * Item binder for image rows. It inflates the image layout, loads each node's src into the
 * ImageView and wires the row root for clicks.
 */
package com.bv.official.ui.html.binder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.databinding.UiViewHtmlImgBinding
import com.bv.official.ui.glide.loadImage
import com.bv.official.ui.html.node.UiImageNode
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

class UiImgBinder : BaseItemBindingBinder<UiImageNode, UiViewHtmlImgBinding>() {

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): UiViewHtmlImgBinding {
        val mBinding:UiViewHtmlImgBinding =
            UiViewHtmlImgBinding.inflate(layoutInflater, parent, false)
        return mBinding
    }

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<UiViewHtmlImgBinding>,
        binding: UiViewHtmlImgBinding,
        data: UiImageNode
    ) {
        binding.apply {
            ivImg.loadImage(context, data.src)
        }
        // Passes the holder, the whole row root and this node to the base binder's click handling,
        // so the entire row acts as the tap area.
        addClickListener(holder,binding.root,data)
    }
}
