/*
 * Shows the picked images of an add-materials form as removable tiles backed by the shared
 * adapter's data list. A delete tap removes the row from that list and shifts the positions of
 * later rows. It then tells the owner which position went and whether the gallery is now empty.
 * getImageList reads the URLs that remain.
 */
package com.bv.official.right.details.complaint.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bv.official.business.api.bean.common.CommonMediaCard
import com.bv.official.right.databinding.RightActivityDetailsComplaintAddGalleryBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.loadImage
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

class ComplaintAddGalleryBinder : BaseItemBindingBinder<CommonMediaCard, RightActivityDetailsComplaintAddGalleryBinding>() {

    /**
     * The second argument is true when the removal left the adapter with no items, so the owner
     * can hide the gallery section.
     */
    var onRemoveClickListener: (position: Int, hideGallery: Boolean) -> Unit = { _, _ -> }

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<RightActivityDetailsComplaintAddGalleryBinding>,
        binding: RightActivityDetailsComplaintAddGalleryBinding,
        data: CommonMediaCard
    ) {
        binding.ivImage.loadImage(context, data.url)

        binding.ivDelete.setOnClickListener {
            val position = holder.bindingAdapterPosition
            // A row that is still animating out after its removal has no position; its tap is ignored.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            removeItem(position)
            // itemCount is read after removeItem has run, so removing the last of one item passes
            // true.
            onRemoveClickListener.invoke(position, adapter.itemCount == 0)
        }

        holder.addClickListener(binding.root, data)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): RightActivityDetailsComplaintAddGalleryBinding =
        RightActivityDetailsComplaintAddGalleryBinding.inflate(layoutInflater, parent, false)

    private fun removeItem(position: Int) {
        adapter.data.removeAt(position)
        adapter.notifyItemRemoved(position)
        // Later rows are rebound so their positions stay correct; removing position 1 of 4 leaves
        // 3 items and rebinds positions 1 through 2, which is count 2.
        adapter.notifyItemRangeChanged(position, adapter.itemCount - position)
    }

    /**
     * Returns a new list in adapter order that holds only the CommonMediaCard entries; any other
     * item type in the adapter data is skipped.
     */
    fun getImageList(): MutableList<String> {
        val imageList = mutableListOf<String>()
        adapter.data.forEach {
            if (it is CommonMediaCard) {
                imageList.add(it.url)
            }
        }
        return imageList
    }
}
