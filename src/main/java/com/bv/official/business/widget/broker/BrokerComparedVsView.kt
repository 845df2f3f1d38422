/*
 * Shows a titled, horizontally scrolling list of BrokerVsComparedBean items for one comparison
 * section chosen by mType, with a toggle that folds or unfolds that section's rows. The type is
 * read from XML attributes in init and can be set again by initType, which also passes it to the
 * shared BrokerVsCommonBinder and attaches the adapter, so initType must run before any items can
 * render. addData keeps the caller's list, may hide the toggle for the regulation section, and
 * then gives the list to the adapter. Each toggle click rewrites the fold flags on that same list
 * and sets it on the adapter again. Horizontal scroll deltas leave through onScrollListener and
 * arrive through onSelectScroll.
 */
package com.bv.official.business.widget.broker

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bv.official.business.R
import com.bv.official.business.api.bean.broker.BrokerVsComparedBean
import com.bv.official.business.databinding.BusinessViewBrokerVsBinding
import com.bv.official.business.helper.broker.BrokerComparedHelper
import com.bv.official.business.widget.broker.binder.BROKER_COMPARED_ACCOUNT_COST
import com.bv.official.business.widget.broker.binder.BROKER_COMPARED_COMPANY_SERVICE
import com.bv.official.business.widget.broker.binder.BROKER_COMPARED_DEPOSIT_WITHDRAWAL
import com.bv.official.business.widget.broker.binder.BROKER_COMPARED_OVERALL
import com.bv.official.business.widget.broker.binder.BROKER_COMPARED_REGULATION
import com.bv.official.business.widget.broker.binder.BrokerVsCommonBinder
import com.chad.library.adapter.base.BaseBinderAdapter

class BrokerComparedVsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var mType = BROKER_COMPARED_OVERALL

    private var title: String = ""

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    private val binding: BusinessViewBrokerVsBinding =
        BusinessViewBrokerVsBinding.inflate(LayoutInflater.from(context), this)

    private val baseAdapter = BaseBinderAdapter()

    private val brokerVsCommonBinder: BrokerVsCommonBinder = BrokerVsCommonBinder()

    /**
     * Overrides any mType read from XML and sets the binder's type before the adapter is attached
     * to rvItem, which happens nowhere else.
     */
    fun initType(type: Int) {
        this.mType = type
        brokerVsCommonBinder.brokerVsType = type
        baseAdapter.addItemBinder(BrokerVsComparedBean::class.java, brokerVsCommonBinder)
        binding.rvItem.adapter = baseAdapter
    }


    /**
     * Reads title and type from XML attributes and shows the stored title in tvTitle; setTitle
     * can update the text later.
     */
    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.BrokerComparedVsView)
        title = typedArray.getString(R.styleable.BrokerComparedVsView_business_rv_title) ?: ""
        mType = typedArray.getInt(R.styleable.BrokerComparedVsView_business_rv_type, BROKER_COMPARED_OVERALL)
        typedArray.recycle()
        binding.tvTitle.text = title
        binding.rvItem.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // isFold is captured by the click listener and starts true, so the first click calls
        // setFold(false) to unfold every entry, flips to false and shows the top arrow; the next
        // click folds again and shows the bottom arrow.
        var isFold = true
        binding.ivMore.setOnClickListener {
            setFold(!isFold)
            isFold = !isFold
            val drawable = if (isFold) {
                R.drawable.ui_icon_arrow_bottom
            } else R.drawable.ui_icon_arrow_top
            binding.ivMore.setImageResource(drawable)
        }
        (binding.rvItem).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                Log.e("yx===", "onScrolled: $dx")
                onScrollListener(dx)
            }
        })

    }

    /**
     * The setter scrolls rvItem by value pixels from its current position, not to an absolute
     * offset, and the stored value is not read anywhere else here.
     */
    var onSelectScroll = 0
        set(value) {
            field = value
            binding.rvItem.nestedScrollBy(value, 0)
        }

    public var onScrollListener: (Int) -> Unit = {}


    // Applies the fold state to the section selected by mType
    private fun setFold(isFold: Boolean) {
        // Entries are changed in place; a type outside the four cases, such as
        // BROKER_COMPARED_OVERALL, changes nothing but the list is still set again.
        dataList?.forEach {
            when (mType) {
                BROKER_COMPARED_REGULATION -> {
                    it.regulationIsFold = isFold
                }

                BROKER_COMPARED_ACCOUNT_COST -> {
                    it.accountCostBean.isFold = isFold
                }

                BROKER_COMPARED_DEPOSIT_WITHDRAWAL -> {
                    it.depositWithdrawalList.isFold = isFold
                }

                BROKER_COMPARED_COMPANY_SERVICE -> {
                    it.companyServiceIsFold = isFold
                }
            }
        }
        baseAdapter.setList(dataList)
    }

    fun hideTitle() {
        binding.tvTitle.visibility = GONE
        binding.ivMore.visibility = GONE
    }

    fun showTitle() {
        binding.tvTitle.visibility = VISIBLE
        binding.ivMore.visibility = VISIBLE
    }

    fun hideMore() {
        binding.ivMore.visibility = GONE
    }

    private var dataList: MutableList<BrokerVsComparedBean>? = null

    /**
     * The regulation check runs before the helper and the adapter see the list; it can only hide
     * ivMore, so a later call with longer regulation lists leaves it hidden unless showTitle is
     * called.
     */
    fun addData(list: MutableList<BrokerVsComparedBean>) {
        this.dataList = list
        compareRegulationList()
        BrokerComparedHelper.measureBrokerComparedView(context, list)
        baseAdapter.setList(list)
    }

    // Hides the fold toggle when no entry has more than two regulations
    private fun compareRegulationList() {
        if (mType == BROKER_COMPARED_REGULATION) {
            val filter = dataList?.filter {
                // For example, regulation sizes of 1 and 2 leave the filter empty and hide the
                // toggle, while any entry with 3 keeps it.
                it.regulationList.size > 2
            }
            if (filter.isNullOrEmpty()) {
                hideMore()
            }
        }
    }
}
