/*
 * Shows two ranked lists, red and black, side by side, each in its own list backed by a
 * BaseBinderAdapter and a RedBlackBinder. Assigning redRankList or blackRankList hands the list
 * straight to that adapter, and the titles go into the header text views. A listener given to
 * setOnClickListener is stored and also fired by every row tap through a rate-limited click
 * listener. itemEmptyText and satisfyText are read only when a row binds, so changing them later
 * reaches only rows bound afterwards.
 */
package com.bv.official.business.widget.right

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bv.official.business.R
import com.bv.official.business.api.bean.right.RightRankItem
import com.bv.official.business.databinding.BusinessViewRightRedBlackBinding
import com.bv.official.business.databinding.BusinessViewRightRedBlackItemBinding
import com.bv.official.business.listener.OnClickFastLimitListener
import com.bv.official.ui.glide.loadImage
import com.bv.official.ui.utils.floorText
import com.bv.official.ui.utils.getColor
import com.bv.official.ui.utils.orBlank
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.constraintlayout.widget.ConstraintLayout

class RightRedBlackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Inflating with this as parent attaches the layout to this view.
     */
    private val binding =
        BusinessViewRightRedBlackBinding.inflate(LayoutInflater.from(context), this)
    private val redAdapter = BaseBinderAdapter()
    private val blackAdapter = BaseBinderAdapter()
    private val redBinder = RedBlackBinder(true)
    private val blackBinder = RedBlackBinder(false)
    internal var clickListener: View.OnClickListener? = null
    /**
     * The setter replaces the adapter data as a whole and keeps the same list reference in the
     * field.
     */
    var redRankList: List<RightRankItem> = ArrayList()
        set(value) {
            field = value
            redAdapter.setList(value)
        }

    var blackRankList: List<RightRankItem> = ArrayList()
        set(value) {
            field = value
            blackAdapter.setList(value)
        }

    var redTitle: String = ""
        set(value) {
            field = value
            binding.tvRedTitle.text = value
        }

    var blackTitle: String = ""
        set(value) {
            field = value
            binding.tvBlackTitle.text = value
        }

    /**
     * No refresh follows a change here; rows already on screen keep the old text until they bind
     * again.
     */
    var itemEmptyText: String = context.getString(R.string.right_home_rank_empty)

    var satisfyText: String = context.getString(R.string.broker_card_satisfaction)

    init {
        redAdapter.addItemBinder(RightRankItem::class.java, redBinder)
        blackAdapter.addItemBinder(RightRankItem::class.java, blackBinder)
        binding.rvRed.adapter = redAdapter
        binding.rvBlack.adapter = blackAdapter
    }

    /**
     * Stores the listener so that taps on rows and taps on the container reach the same callback.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
        super.setOnClickListener(listener)
    }

    /**
     * isRed only picks the value colour and the rank badge shape; the layout and binding are
     * shared by both lists.
     */
    inner class RedBlackBinder(private val isRed: Boolean) :
        BaseItemBinder<RightRankItem, BaseViewHolder>() {
        override fun convert(holder: BaseViewHolder, data: RightRankItem) {
            // Each bind sets a new click listener on the row, so a recycled view never keeps a
            // listener from an earlier bind.
            val binding = BusinessViewRightRedBlackItemBinding.bind(holder.itemView)
            binding.root.setOnClickListener(object :OnClickFastLimitListener(){
                override fun onLimitClick(v: View) {
                    clickListener?.onClick(v)
                }

            })

            binding.tvEmpty.text = itemEmptyText
            binding.tvSatisfy.text = satisfyText
            // Empty items show the seat icon and the empty text and hide rankGroup; rank, name and
            // value are not updated for them.
            if (data.empty) {
                binding.ivLogo.setImageResource(R.drawable.business_icon_rank_seat)
                binding.tvEmpty.visibility = View.VISIBLE
                binding.rankGroup.visibility = View.GONE
            } else {
                binding.tvEmpty.visibility = View.GONE
                binding.rankGroup.visibility = View.VISIBLE
                if (isRed) {
                    binding.tvValue.setTextColor(getColor(R.color.ui_color_cb3959))
                    binding.tvRank.setBackgroundResource(R.drawable.ui_shape_rank_red)
                } else {
                    binding.tvValue.setTextColor(getColor(R.color.ui_text_c1))
                    binding.tvRank.setBackgroundResource(R.drawable.ui_shape_rank_black)
                }
                // The rank comes from the position in the adapter, not from the item, so the list
                // order decides the numbers: the third row shows "3".
                binding.tvRank.text = (holder.bindingAdapterPosition + 1).toString()
                binding.tvEntName.text = data.brokerName.orBlank()
                binding.ivLogo.loadImage(context, data.brokerLogo)
                // The doubled percent sign in the format is a literal "%", so a floored text of
                // "87.5" shows as "87.5%".
                binding.tvValue.text = String.format("%s%%", data.dealRate.floorText(1))
            }

        }

        /**
         * The view is inflated without being attached, with parent used only for its layout
         * params.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder {
            return BaseViewHolder(
                BusinessViewRightRedBlackItemBinding.inflate(
                    LayoutInflater.from(context), parent, false
                ).root
            )
        }

    }
}
