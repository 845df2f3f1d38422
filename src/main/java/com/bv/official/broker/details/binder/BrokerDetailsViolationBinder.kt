/*
 * Fills the violation section of the broker details screen. The constructor registers a
 * BrokerViolationBean row binder on one adapter and attaches it to the section's list, and refresh
 * later swaps in the bean's questions. Each row shows a title, a formatted time, plain-text
 * content and an image grid. Tapping or long-pressing a row flips the same expanded state, and the
 * section is hidden while the list is null or empty.
 */
package com.bv.official.broker.details.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.bv.official.broker.R
import com.bv.official.broker.databinding.BrokerActivityDetailsBinding
import com.bv.official.broker.databinding.BrokerActivityDetailsViolationItemBinding
import com.bv.official.broker.details.BrokerDetailsActivity
import com.bv.official.business.api.bean.broker.BrokerDetailsBean
import com.bv.official.business.api.bean.broker.BrokerViolationBean
import com.bv.official.common.utils.DataFormatUtils
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.binder.SimpleFastClickListener
import com.bv.official.ui.utils.ImagePreviewUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

class BrokerDetailsViolationBinder(activity: BrokerDetailsActivity, rootBinding: BrokerActivityDetailsBinding) :
    IBrokerDetailsBinder(activity, rootBinding) {
    /**
     * Created once per binder and kept; refresh only replaces its items, so the row binder and
     * RecyclerView setup happen a single time.
     */
    private val violationAdapter = BaseBinderAdapter()
    init {
        violationAdapter.addItemBinder(BrokerViolationBean::class.java, object : BaseItemBindingBinder<BrokerViolationBean, BrokerActivityDetailsViolationItemBinding>() {
            override fun onCreateViewBinding(
                layoutInflater: LayoutInflater,
                parent: ViewGroup, viewType: Int
            ): BrokerActivityDetailsViolationItemBinding {
                // Inflated with attachToParent false, because the RecyclerView adds the row view
                // itself.
                val viewBinding = BrokerActivityDetailsViolationItemBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                return viewBinding
            }

            override fun convert(
                holder: QuickViewBindingItemBinder.BinderVBHolder<BrokerActivityDetailsViolationItemBinding>,
                binding: BrokerActivityDetailsViolationItemBinding, data: BrokerViolationBean
            ) {
                binding.tvTitle.text = data.title
                binding.tvDesc.text = DataFormatUtils.formatMillByNow(data.occurTime)
                // Newlines become <br/> before HTML parsing because HTML treats raw newlines as
                // spaces; toString drops styling and trim strips edge whitespace, so "a\nb" is
                // shown as two lines, a and b.
                binding.tvContent.text = HtmlCompat.fromHtml(data.contentWords.replace("\n", "<br/>"), HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()
                binding.gvImage.images = data.getImageUrls()
                // Tapping an image previews all of this row's images, opening at the tapped
                // position.
                binding.gvImage.onItemClickListener = { url, pos ->
                    ImagePreviewUtils.showPreview(context, data.getImageUrls(), pos)
                }
                binding.clRoot.setOnClickListener(object : SimpleFastClickListener(400) {
                    override fun onMultiClick(v: View) {
                        // Visibility is flipped first, and the next two lines read the new value:
                        // GONE becomes VISIBLE, the title lines become unbounded and the arrow
                        // points up; the next toggle restores 2 lines and the down arrow.
                        binding.gpToggle.visibility = if (binding.gpToggle.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        binding.tvTitle.maxLines = if (binding.gpToggle.visibility == View.VISIBLE) Int.MAX_VALUE else 2
                        binding.ivToggle.setImageResource(if (binding.gpToggle.visibility == View.VISIBLE) R.drawable.ui_icon_arrow_top else R.drawable.ui_icon_arrow_bottom)
                    }
                })
                binding.clRoot.setOnLongClickListener(object : View.OnLongClickListener {
                    // Does the same toggle as a tap; returning true consumes the long press, so
                    // Android does not also run the click listener after it.
                    override fun onLongClick(v: View): Boolean {
                        binding.gpToggle.visibility = if (binding.gpToggle.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        binding.tvTitle.maxLines = if (binding.gpToggle.visibility == View.VISIBLE) Int.MAX_VALUE else 2
                        binding.ivToggle.setImageResource(if (binding.gpToggle.visibility == View.VISIBLE) R.drawable.ui_icon_arrow_top else R.drawable.ui_icon_arrow_bottom)
                        return true
                    }
                })
            }
        }, null)
        rootBinding.binderViolation.rvRecord.adapter = violationAdapter
    }

    override fun refresh(brokerDetailsBean: BrokerDetailsBean) {
        super.refresh(brokerDetailsBean)
        // Hidden when questions is null or empty, so no empty header is shown.
        rootBinding.binderViolation.root.visibility = if (brokerDetailsBean.questions.isNullOrEmpty()) View.GONE else View.VISIBLE
        violationAdapter.setList(brokerDetailsBean.questions)
    }

}
