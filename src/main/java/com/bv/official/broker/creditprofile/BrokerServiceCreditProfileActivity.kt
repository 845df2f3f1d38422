/*
 * Shows a broker's credit files in a list. openSelf puts the List<CreditFile> into a Bundle under
 * "KEY_SERIALIZABLE" and starts this activity, and initData reads it back under the same key.
 * initView registers CreditProfileBinder for CreditFile items first, so the list set in initData
 * has a binder to render each entry. After the list is set, the status controller shows either the
 * empty view or the normal view, depending on whether the list holds content.
 */
package com.bv.official.broker.creditprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bv.official.broker.databinding.BrokerActivityCreditProfileBinding
import com.bv.official.broker.databinding.BrokerActivityCreditProfileItemBinding
import com.bv.official.business.api.bean.broker.CreditFile
import com.bv.official.business.base.BaseActivity
import com.bv.official.common.utils.DataFormatUtils
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLActivityUtils
import java.io.Serializable

/**
 * 功能：《经纪商征信档案》Activity
 */
class BrokerServiceCreditProfileActivity : BaseActivity() {

    // binding
    private lateinit var binding: BrokerActivityCreditProfileBinding
    /**
     * A single binder instance, registered once in initView, renders every CreditFile row.
     */
    private val creditProfileBinder = CreditProfileBinder()

    override fun createContentView(): View {
        binding = BrokerActivityCreditProfileBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.bdlContent.adapter.addItemBinder(CreditFile::class.java, creditProfileBinder, null)
    }

    override fun initData() {
        // The extra is cast without a check, so it must be the list that openSelf stored; if the
        // extra is missing, the null cannot be cast to a non-null List and the cast throws.
        val list = intent.getSerializableExtra("KEY_SERIALIZABLE") as List<CreditFile>
        binding.bdlContent.setList(list)
        if (binding.bdlContent.isEmpty) {
            statusController.showEmptyView()
        } else {
            statusController.showNormalView()
        }
    }

    companion object {
        @JvmStatic
        fun openSelf(creditFileList: List<CreditFile>) {
            val bundle = Bundle().apply {
                // The cast succeeds only when the runtime class of the passed list implements
                // Serializable; otherwise it throws ClassCastException before the activity starts.
                putSerializable("KEY_SERIALIZABLE", creditFileList as Serializable)
            }
            BLActivityUtils.startActivity(bundle, BrokerServiceCreditProfileActivity::class.java)
        }
    }


    inner class CreditProfileBinder :
        BaseItemBinder<CreditFile, BaseViewHolder>() {

        lateinit var binding: BrokerActivityCreditProfileItemBinding

        override fun convert(holder: BaseViewHolder, data: CreditFile) {
            // Bind against the holder's own view, not the most recently inflated one
            BrokerActivityCreditProfileItemBinding.bind(holder.itemView).run {
                tvTitle.text = data.title
                tvContent.text = data.content
                tvContentRegulator.text = data.regulator
                tvContentWarning.text = DataFormatUtils.formatMill(data.penaltyTime)
                tvContentDeclaration.text = DataFormatUtils.formatMill(data.publicityTime)
                // Hides the divider under the last row only. With 3 items, position 2 equals 3 − 1
                // and gets GONE, while positions 0 and 1 keep it VISIBLE.
                vDividerEnd.visibility =
                    if (holder.absoluteAdapterPosition == adapter.itemCount - 1) View.GONE else View.VISIBLE
            }

        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder {
            // Inflated with attachToRoot false, so the RecyclerView attaches the row itself.
            binding = BrokerActivityCreditProfileItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            return BaseViewHolder(binding.root)
        }

    }

}
