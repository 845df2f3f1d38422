/*
 * Renders the broker filter panel: each BrokerTagLabelHead row shows a title and a wrapping
 * flexbox list of tag chips. convert builds a new BaseBinderAdapter for each row with the inner
 * TagItemBinder. That binder styles each chip either as a full-width country picker or as a
 * selectable tag. Tapping a selectable tag flips its selected flag, copies the flag to every tag
 * with the same id and type across all rows, redraws this binder's adapter, then fires
 * onSelectedListener. Country chips instead pass the item to onSelectCountryListener, and deposit
 * tags show minDepositUnit if it is set before binding.
 */
package com.bv.official.broker.main.filter

import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.bv.official.broker.R
import com.bv.official.broker.databinding.BrokerFragmentMainFilterItemBinding
import com.bv.official.business.api.bean.broker.BrokerTagConfig
import com.bv.official.business.api.bean.broker.BrokerTagLabelHead
import com.bv.official.business.api.bean.broker.BrokerTagLabelItem
import com.bv.official.business.config.broker.BrokerTagType
import com.bv.official.business.listener.OnClickFastLimitListener
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.utils.appendCountText
import com.bv.official.ui.utils.updateDrawables
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import me.jessyan.autosize.utils.AutoSizeUtils

class BrokerOptionsBinder :
    BaseItemBindingBinder<BrokerTagLabelHead, BrokerFragmentMainFilterItemBinding>() {

    /**
     * Supplies the unit text for deposit-type tags; when null, those tags get an empty unit, so
     * the label is the name followed by a trailing space.
     */
    var minDepositUnit: BrokerTagConfig? = null

    /**
     * Fired after a selectable tag is toggled and the list redrawn; the default does nothing.
     */
    var onSelectedListener: () -> Unit = {}
    /**
     * Receives the tapped country item; the default does nothing.
     */
    var onSelectCountryListener: (item: BrokerTagLabelItem) -> Unit = {}

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): BrokerFragmentMainFilterItemBinding {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        val viewBinding = BrokerFragmentMainFilterItemBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return viewBinding
    }


    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<BrokerFragmentMainFilterItemBinding>,
        binding: BrokerFragmentMainFilterItemBinding,
        data: BrokerTagLabelHead
    ) {
        binding.tvTitle.text = data.labelName

        // A new inner adapter is made on every bind, so chip state is not held in any adapter; it
        // comes wholly from the BrokerTagLabelItem objects, which is why a toggle writes back into
        // data.selected.
        val adapter = BaseBinderAdapter()
        adapter.addItemBinder(BrokerTagLabelItem::class.java, TagItemBinder())
        adapter.setList(data.labelList)

        // Chips flow left to right and wrap onto new lines, centred vertically on each line.
        binding.rvLabel.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            alignItems = AlignItems.CENTER
            justifyContent = JustifyContent.FLEX_START
        }
        binding.rvLabel.adapter = adapter
        // With no item animator, the notifyDataSetChanged after a toggle redraws without change
        // animations.
        binding.rvLabel.itemAnimator = null
    }

    inner class TagItemBinder :
        BaseItemBinder<BrokerTagLabelItem, BaseViewHolder>() {

        override fun convert(holder: BaseViewHolder, data: BrokerTagLabelItem) {
            // The cast holds because onCreateViewHolder always builds an AppCompatTextView.
            val itemView = holder.itemView as AppCompatTextView
            itemView.apply {
                setTextColor(BLResUtils.getColor(R.color.ui_text_c1))
                // Views are recycled between the two kinds, so each branch resets the text size,
                // end drawable, width, typeface and click listener that the other branch may have
                // set.
                if (data.localCountry) {
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    textSize = 16f
                    // Falls back to a generic country prompt when the item has no local label.
                    text = data.localCountryLabel
                        ?: this@TagItemBinder.context.getString(R.string.broker_filter_country_content)
                    typeface = Typeface.DEFAULT

                    setBackgroundResource(R.drawable.ui_shape_border)
                    itemView.updateDrawables(
                        end = BLResUtils.getDrawable(R.drawable.ui_icon_right),
                        size = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 20f)
                    )
                    // MATCH_PARENT makes the country chip fill its whole flex line.
                    val layoutParams = layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    setLayoutParams(layoutParams)

                    setOnClickListener(object : OnClickFastLimitListener() {
                        override fun onLimitClick(v: View) {
                            onSelectCountryListener.invoke(data)
                        }
                    })
                } else {
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    textSize = 14f
                    itemView.updateDrawables(
                        end = null
                    )
                    // Restores wrap-content width in case this view was last bound as a country
                    // chip.
                    val layoutParams = layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    setLayoutParams(layoutParams)

                    // type 7 items show the minimum deposit unit after the name
                    val unit = if (data.type == BrokerTagType.TAG_TYPE_DEPOSIT) {
                        minDepositUnit?.value ?: ""
                    } else {
                        BLResUtils.getString(R.string.common_empty)
                    }
                    // For example, name "Deposit" with unit "USD" gives "Deposit USD" before
                    // appendCountText adds the count; other types get the name, a space and the
                    // common_empty string.
                    itemView.text = String.format(
                        "%s %s", data.name, unit
                    ).appendCountText(data.count)

                    if (data.selected) {
                        setBackgroundResource(R.color.ui_theme_c3)
                        typeface = Typeface.DEFAULT_BOLD
                    } else {
                        setBackgroundResource(R.color.ui_color_f5f5f5)
                        typeface = Typeface.DEFAULT
                    }

                    // A tag with count 0 is greyed out and not clickable, but stays tappable while
                    // selected so the user can still clear it.
                    if (data.count == 0 && !data.selected) {
                        setTextColor(BLResUtils.getColor(R.color.ui_text_c3))
                        setOnClickListener(null)
                    } else {
                        setTextColor(BLResUtils.getColor(R.color.ui_text_c1))
                        setOnClickListener {
                            // The toggle is written into the item and mirrored to matching items
                            // before the redraw, so every copy shows the same state.
                            data.selected = !data.selected
                            findSameAndSelected(data.selected, data)
                            // Redraws this binder's adapter, which rebinds every row and so
                            // rebuilds each inner list from the updated items.
                            this@BrokerOptionsBinder.adapter.notifyDataSetChanged()
                            onSelectedListener.invoke()
                        }
                    }
                }
            }
        }

        /**
         * Walks every head in this binder's adapter and sets selected on each item that matches
         * both id and type, so a tag listed under several heads stays in step; the cast assumes
         * that adapter holds only BrokerTagLabelHead items.
         */
        private fun findSameAndSelected(selected: Boolean, labelItem: BrokerTagLabelItem) {
            this@BrokerOptionsBinder.adapter.data.forEach {
                (it as BrokerTagLabelHead).labelList.forEach {
                    if (labelItem.id == it.id && labelItem.type == it.type) {
                        it.selected = selected
                    }
                }
            }
        }

        /**
         * Chips are plain text views built in code, with flexbox layout params, an 8dp gap to the
         * end and below, and 8dp horizontal and 10dp vertical padding, each converted to pixels
         * through AutoSizeUtils.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseViewHolder(
                AppCompatTextView(context).apply {
                    layoutParams = FlexboxLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomMargin = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 8f)
                        marginEnd = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 8f)

                    }
                    setPadding(
                        AutoSizeUtils.dp2px(BLAndroidUtils.app(), 8f),
                        AutoSizeUtils.dp2px(BLAndroidUtils.app(), 10f),
                        AutoSizeUtils.dp2px(BLAndroidUtils.app(), 8f),
                        AutoSizeUtils.dp2px(BLAndroidUtils.app(), 10f)
                    )
                }
            )
        }
    }
}
