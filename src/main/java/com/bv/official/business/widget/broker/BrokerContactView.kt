/*
 * Shows an icon, a title and a list of contact strings in rvContact, collapsed to a fixed 32 dp
 * strip with an arrow toggle that expands it to full height. Setting dataList passes the list to
 * the adapter and shows the toggle only when there are two or more entries. ContactBinder renders
 * each string, splitting it at the first slash into a main line and a sub line.
 */
package com.bv.official.business.widget.broker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bv.official.business.R
import com.bv.official.business.databinding.BusinessViewContactBinding
import com.bv.official.business.databinding.BusinessViewContactItemBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.utils.orDash
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.galvenia.common.utils.BLAndroidUtils
import me.jessyan.autosize.utils.AutoSizeUtils

class BrokerContactView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {



    /**
     * These initializers set the backing fields without running the setters, so the icon and title
     * views keep their layout defaults until a value is assigned.
     */
    var iconRes: Int = 0
        set(value) {
            field = value
            binding.ivIcon.setImageResource(value)
        }

    private var toggle: Boolean = false

    var title: String = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
        }


    private val binding: BusinessViewContactBinding =
        BusinessViewContactBinding.inflate(LayoutInflater.from(context), this)

    class ContactBinder : BaseItemBindingBinder<String, BusinessViewContactItemBinding>() {

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): BusinessViewContactItemBinding {
            return BusinessViewContactItemBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(
            holder: QuickViewBindingItemBinder.BinderVBHolder<BusinessViewContactItemBinding>,
            binding: BusinessViewContactItemBinding,
            data: String
        ) {
            // Only the first "/" splits: "abc/def" gives "abc" and "def", "a/b/c" gives "a" and
            // "b/c", and text without a slash fills tvContent alone while tvSubContent is gone.
            val item = data.orDash()
            binding.tvSubContent.visibility = if (item.contains("/")) View.VISIBLE else View.GONE
            if (item.contains("/")) {
                binding.tvContent.text =
                    item.substring(0, item.indexOf("/")).orDash()
                binding.tvSubContent.text =
                    item.substring(item.indexOf("/") + 1).orDash()
            } else {
                binding.tvContent.text = item
            }

        }
    }


    private val contactBinder: ContactBinder = ContactBinder()
    private val contactAdapter: BaseBinderAdapter = BaseBinderAdapter()

    /**
     * The default empty list does not go through the setter, so ivToggle keeps its layout
     * visibility until a list is assigned; assigning one entry or none hides it.
     */
    var dataList: MutableList<String> = mutableListOf()
        set(value) {
            field = value
            contactAdapter.setList(value)
            binding.ivToggle.visibility = if (value.size > 1) {
                VISIBLE
            } else GONE
        }


    init {
        contactAdapter.addItemBinder(String::class.java, contactBinder)
        binding.rvContact.adapter = contactAdapter
        // toggle starts false, so the first click expands rvContact to WRAP_CONTENT with the top
        // arrow, and the next click restores the 32 dp height, converted to pixels, with the
        // bottom arrow.
        binding.ivToggle.setOnClickListener {
            toggle = !toggle
            if (toggle) {
                binding.ivToggle.setImageResource(R.drawable.ui_icon_arrow_top)
                val layoutParams = binding.rvContact.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.rvContact.layoutParams = layoutParams
            } else {
                binding.ivToggle.setImageResource(R.drawable.ui_icon_arrow_bottom)
                val layoutParams = binding.rvContact.layoutParams
                layoutParams.height = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 32f)
                binding.rvContact.layoutParams = layoutParams
            }
        }
    }
}
