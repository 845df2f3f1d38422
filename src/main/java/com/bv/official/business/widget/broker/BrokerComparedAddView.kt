/*
 * Shows one broker slot on a comparison screen, in a normal or a folded layout, either filled from
 * a BrokerSelectBean or left as an empty add slot. Assigning isFold or bean re-runs showView,
 * which works out every visibility from those two values. The constructor never calls showView, so
 * views keep their layout defaults until one of them is set. The close, edit and add icons report
 * back through the two lambda listeners.
 */
package com.bv.official.business.widget.broker

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.bv.official.business.api.bean.broker.BrokerSelectBean
import com.bv.official.business.databinding.BusinessViewBrokerComparedItemBinding
import com.bv.official.ui.glide.GlideHelper

class BrokerComparedAddView : FrameLayout {

    var isFold = false
        set(value) {
            field = value
            showView()
        }

    /**
     * 是否显示券商
     */
    private var isShowBroker = false

    var bean: BrokerSelectBean = BrokerSelectBean()
        set(value) {
            field = value
            showView()
        }

    var onExchangeListener: () -> Unit = {}
    var onCloseListener: () -> Unit = {}

    val binding: BusinessViewBrokerComparedItemBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attr: AttributeSet?, def: Int) : super(context, attr, def) {
        binding = BusinessViewBrokerComparedItemBinding.inflate(
            LayoutInflater.from(context),
            this, false
        )
        addView(binding.root)

        binding.ivClose.setOnClickListener {
            // The bean is cleared in place instead of being replaced, so its setter does not fire
            // and showView has to be called explicitly after the listener.
            bean.skyNull()
            onCloseListener()
            showView()
        }

        binding.ivEdit.setOnClickListener {
            onExchangeListener()
        }

        binding.ivAdd.setOnClickListener {
            onExchangeListener()
        }

    }

    fun isShowBroker(): Boolean {

        return bean.isNotEmpty()
    }

    /**
     * For example, isFold true with an empty bean shows clFold and ivFoldAdd, hides grFoldBroker
     * and ivClose, and loads no image.
     */
    fun showView() {

        binding.ivClose.isVisible = isShowBroker()

        binding.clNormal.isVisible = isFold.not()
        binding.clFold.isVisible = isFold

        if (isFold) {
            binding.grFoldBroker.isVisible = isShowBroker()
            binding.ivFoldAdd.isVisible = isShowBroker().not()
            if (isShowBroker()) {
                GlideHelper.loadImage(
                    binding.ivFoldImage,
                    context,
                    bean.img
                )
            }
        } else {
            binding.grBroker.isVisible = isShowBroker()
            binding.grEmpty.isVisible = isShowBroker().not()
            if (isShowBroker()) {
                GlideHelper.loadImage(binding.ivImage, context, bean.img)
                binding.tvName.text = bean.brokerName
            }
        }
    }
}
