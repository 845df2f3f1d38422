/*
 * Provides a static tips row for the complaint details list. The row's layout is inflated once per
 * holder, and its String item carries no data, so binding leaves the view as inflated. Any text it
 * shows comes from the layout alone.
 */
package com.bv.official.right.details.complaint.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bv.official.right.databinding.RightActivityDetailsComplaintTipsBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder.BinderVBHolder

class ComplaintTipsBinder : BaseItemBindingBinder<String, RightActivityDetailsComplaintTipsBinding>() {
    override fun convert(
        holder: BinderVBHolder<RightActivityDetailsComplaintTipsBinding>,
        binding: RightActivityDetailsComplaintTipsBinding,
        data: String
    ) {
        // 无需绑定数据
    }

    /**
     * attachToParent is false, so the RecyclerView adds the row itself.
     */
    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): RightActivityDetailsComplaintTipsBinding {
        return RightActivityDetailsComplaintTipsBinding.inflate(layoutInflater, parent, false)
    }
}
