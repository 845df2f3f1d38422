/*
 * Builds the columns of a broker comparison table, where each list row is one broker's column. On
 * each bind the row's vertical LinearLayoutCompat is cleared and refilled with one child per
 * BrokerVsComparedMapBean of the section chosen by brokerVsType. loadData maps each entry's tag to
 * a concrete view, and entries tagged as dialogs become picker boxes that call showDialog. A
 * picker choice reloads the account or deposit/withdrawal section with fromPicker set. That reload
 * stores the selection on the bean, passes every column's bean to
 * BrokerComparedHelper.measureSwitchAccountCost and rebinds all rows, so every column rebuilds.
 */
package com.bv.official.business.widget.broker.binder

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bv.official.business.R
import com.bv.official.business.api.bean.broker.BrokerVsComparedBean
import com.bv.official.business.api.bean.broker.BrokerVsComparedMapBean
import com.bv.official.business.config.broker.BrokerVsTagType.*
import com.bv.official.business.helper.broker.BrokerComparedHelper
import com.bv.official.business.listener.OnClickFastLimitListener
import com.bv.official.business.widget.broker.BrokerComparedProgressView
import com.bv.official.ui.dialog.BVDialog
import com.bv.official.ui.dialog.picker.CommonPickerListener
import com.bv.official.ui.dialog.picker.CommonPickerPopup
import com.bv.official.ui.textview.UiTopTextView
import com.bv.official.ui.utils.getColor
import com.bv.official.ui.utils.getDrawable
import com.bv.official.ui.utils.getString
import com.bv.official.ui.utils.orDash
import com.bv.official.ui.utils.orZero
import com.bv.official.ui.utils.updateDrawables
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLStringUtils
import me.jessyan.autosize.utils.AutoSizeUtils

// 经纪商pk状态，
const val BROKER_COMPARED_OVERALL = 0//综合
const val BROKER_COMPARED_REGULATION  = 1//监管
const val BROKER_COMPARED_ACCOUNT_COST  = 2//账户和费用
const val BROKER_COMPARED_DEPOSIT_WITHDRAWAL  = 3//入金和出金
const val BROKER_COMPARED_COMPANY_SERVICE  = 4//公司及服务
const val BROKER_COMPARED_USER_REVIEWS  = 5//用户评论

/**
 * DIALOG_TYPE_* values pick which picker showDialog opens and which selection
 * loadDepositWithdrawal updates; DIALOG_TYPE_DEFAULT matches no picker branch.
 */
const val DIALOG_TYPE_DEFAULT = -1//默认值
const val DIALOG_TYPE_ACCOUNT = 0//账户类型
const val DIALOG_TYPE_DEPOSIT = 1//存款货币
const val DIALOG_TYPE_WITHDRAWAL = 2//提款货币

class BrokerVsCommonBinder : BaseItemBinder<BrokerVsComparedBean, BaseViewHolder>() {
    private var titles: MutableList<String>? = null
    private var accountType = 0
    /**
     * Shared by every row this binder binds, so all columns show the same section; it holds one of
     * the BROKER_COMPARED_* values.
     */
    var brokerVsType = BROKER_COMPARED_OVERALL
    override fun convert(holder: BaseViewHolder, data: BrokerVsComparedBean) {
        val layoutCompat = holder.itemView as LinearLayoutCompat
        // Holders are reused, so children from the previous bind are dropped before the section is
        // rebuilt.
        layoutCompat.removeAllViews()
        when (brokerVsType) {
            BROKER_COMPARED_OVERALL -> {
                //综合
                for (bean in data.overallList) {
                    layoutCompat.addView(loadData(bean, layoutCompat))
                }
            }

            BROKER_COMPARED_REGULATION -> {
                //监管
                for ((index, bean) in data.regulationList.withIndex()) {
                    // When folded, only indices 0 and 1 are added, so five regulators show two;
                    // unfolded, all are shown.
                    if (!data.regulationIsFold || index <= 1) {
                        layoutCompat.addView(loadData(bean, layoutCompat))
                    } else {
                        break
                    }
                }
            }

            BROKER_COMPARED_ACCOUNT_COST -> {
                //账户&费用
                loadAccountCost(data, layoutCompat)
            }

            BROKER_COMPARED_DEPOSIT_WITHDRAWAL -> {
                //存提款
                loadDepositWithdrawal(data, layoutCompat)
            }

            BROKER_COMPARED_COMPANY_SERVICE -> {
                //公司服务
                for ((i, bean) in data.companyServiceList.withIndex()) {
                    // Same two-item fold rule as the regulation section.
                    if (!data.companyServiceIsFold || i <= 1) {
                        layoutCompat.addView(loadData(bean, layoutCompat))
                    } else {
                        break
                    }
                }
            }

            BROKER_COMPARED_USER_REVIEWS -> {
                //评论
                for (bean in data.reviewsList) {
                    layoutCompat.addView(loadData(bean, layoutCompat))
                }
            }
        }
    }


    /**
     * bean and dialogType matter only for dialog-tagged entries, which need them to build and
     * apply the picker; other tags ignore them.
     */
    fun loadData(
        data: BrokerVsComparedMapBean,
        layoutCompat: LinearLayoutCompat,
        bean: BrokerVsComparedBean? = null,
        dialogType: Int = DIALOG_TYPE_ACCOUNT,
    ): View {
        val view = when (data.tag) {
            BROKER_VS_TAG_SCORE -> {
                //评分
                UiTopTextView(context).apply {
                    setTotTextSize(24f)
                    setTwoText(data.title.orDash(), data.value.orDash())
                    // The review-count suffix is added unless valueTip is the dash placeholder.
                    if (data.valueTip != "-") {
                        setEndText(data.valueTip + " " + getString(R.string.broker_details_review))
                    }
                }
            }

            BROKER_VS_TAG_PROGRESS -> {
                //进度条评分
                BrokerComparedProgressView(context).apply {
                    setTitle(data.title.orDash())
                    setScore(data.value.orDash())
                    // The bar's fill takes the same value as a number via orZero, while the score
                    // label shows it as text.
                    setProgress(data.value.orZero().toFloat())
                }
            }

            BROKER_VS_TAG_REGULATION -> {
                //监管机构
                BrokerComparedHelper.createRegulation(context, data, layoutCompat).apply {
                    layoutParams =
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT, data.height
                        )
                }
            }

            BROKER_VS_TAG_DIALOG -> {
                //dialog
                createFrameTextView(data.title.orDash()) {
                    // The click uses the bean and dialogType passed to loadData; with a null bean,
                    // showDialog offers an empty list.
                    showDialog(bean, dialogType, layoutCompat, data)
                }
            }

            BROKER_VS_TAG_UNIT -> {
                //单位
                UiTopTextView(context).apply {
                    setTotText(data.title.orDash())
                    if (!data.value.isNullOrEmpty()) {
                        setBottomText(data.value + " " + data.valueTip)
                    }
                }
            }

            // These four tags share one helper view, which receives the tag to tell them apart.
            BROKER_VS_TAG_PHONE, BROKER_VS_TAG_EMAIL, BROKER_VS_TAG_TEXT_IMG, BROKER_VS_TAG_TEXT -> {
                BrokerComparedHelper.createIconTitleView(context, data, layoutCompat, data.tag)
            }

            else -> {
                // Any other tag falls back to a title-over-value text view whose height comes from
                // data.height.
                UiTopTextView(context).apply {
                    setTwoText(data.title.orDash(), data.value.orDash())
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT, data.height
                    )
                }
            }

        }
        return view
    }

    /**
     * 账户&费用
     */
    private fun loadAccountCost(
        data: BrokerVsComparedBean?,
        layoutCompat: LinearLayoutCompat,
        text: String = "",
        fromPicker: Boolean = false
    ) {
        // Cleared again here because picker callbacks call this method directly, outside convert.
        layoutCompat.removeAllViews()
        //账号评分
        data?.accountCostBean?.let {
            // return@forEach targets the run label, so it ends the whole loop rather than one
            // iteration; folded beans therefore stop after index 1.
            run forEach@{
                it.accountScoreList.forEachIndexed { index, e ->
                    // 折叠两项展示
                    if (it.isFold && index > 1) {
                        return@forEach
                    }
                    val view = loadData(e, layoutCompat, data)
                    layoutCompat.addView(view)
                }
            }
            // 收起账户&费用
            if (it.isFold) {
                return
            }

            // 有dialog赋值列表
            if (fromPicker) {
                // Picker path only: the chosen account type is stored, all columns' beans go to
                // measureSwitchAccountCost, and then every row rebinds. This call still appends
                // rows to the current layout, which that rebind rebuilds from scratch.
                it.selectType = text
                BrokerComparedHelper.measureSwitchAccountCost(context, this@BrokerVsCommonBinder.data.filterIsInstance<BrokerVsComparedBean>(), DIALOG_TYPE_ACCOUNT)
                adapter.notifyItemRangeChanged(0, adapter.data.size)
            }

            // 开户方式
            it.accountTypeMap[it.selectType]?.forEach { e ->
                val view = loadData(e, layoutCompat)
                // Rows come from accountTypeMap under selectType; a key with no entry adds no
                // rows.
                layoutCompat.addView(view)
            } ?: return
        }
    }


    /**
     * 存提款
     */
    private fun loadDepositWithdrawal(
        data: BrokerVsComparedBean?,
        layoutCompat: LinearLayoutCompat,
        text: String = "",
        type: Int = DIALOG_TYPE_DEFAULT,
        fromPicker: Boolean = false
    ) {
        layoutCompat.removeAllViews()
        // Children are added in this order: deposit scores, deposit method rows, withdrawal
        // scores, withdrawal method rows. A folded bean stops after at most two deposit scores.
        data?.depositWithdrawalList?.let {
            run forEach@{
                it.depositScoreList.forEachIndexed { index, e ->
                    // 折叠两项展示
                    if (it.isFold && index > 1) {
                        return@forEach
                    }
                    // Deposit score entries carry DIALOG_TYPE_DEPOSIT, so a dialog tag among them
                    // opens the deposit-method picker.
                    val view = loadData(e, layoutCompat, data, DIALOG_TYPE_DEPOSIT)
                    layoutCompat.addView(view)
                }
            }
            // 收起存提款
            if (it.isFold) {
                return
            }

            // 有dialog赋值列表
            if (fromPicker && type == DIALOG_TYPE_DEPOSIT) {
                // An empty picked text falls back to the first deposit-method key, or to null when
                // the map is empty.
                it.selectDeposit = if (text.isEmpty()) {
                    it.depositMethodMap.keys.firstOrNull()
                } else {
                    text
                }
                BrokerComparedHelper.measureSwitchAccountCost(context, this@BrokerVsCommonBinder.data.filterIsInstance<BrokerVsComparedBean>(), DIALOG_TYPE_DEPOSIT)
                adapter.notifyItemRangeChanged(0, adapter.data.size)
            }

            // 存款方式
            for (e in it.depositMethodMap[it.selectDeposit] ?: emptyList()) {
                val view = loadData(e, layoutCompat)
                layoutCompat.addView(view)
            }

            // Withdrawal scores carry DIALOG_TYPE_WITHDRAWAL, so their dialog opens the
            // withdrawal-method picker.
            it.withdrawalScoreList.forEach { e ->
                val view = loadData(e, layoutCompat, data, DIALOG_TYPE_WITHDRAWAL)
                layoutCompat.addView(view)
            }

            // 有dialog赋值列表
            if (fromPicker && type == DIALOG_TYPE_WITHDRAWAL) {
                it.selectWithdrawal = if (text.isEmpty()) {
                    it.withdrawalMethodMap.keys.firstOrNull()
                } else {
                    text
                }
                BrokerComparedHelper.measureSwitchAccountCost(context, this@BrokerVsCommonBinder.data.filterIsInstance<BrokerVsComparedBean>(), DIALOG_TYPE_WITHDRAWAL)
                adapter.notifyItemRangeChanged(0, adapter.data.size)
            }

            // 取款方式
            for (e in it.withdrawalMethodMap[it.selectWithdrawal] ?: return@let) {
                val view = loadData(e, layoutCompat)
                layoutCompat.addView(view)
            }
        }
    }

    /**
     * 公司服务
     */
    private fun loadCompanyService(layoutCompat: LinearLayoutCompat) {

    }

    /**
     * Resource strings for picker titles resolve through BLStringUtils.
     */
    private fun getString(res: Int) = BLStringUtils.getString(res)

    /**
     * 显示dialog
     */
    private fun showDialog(
        bean: BrokerVsComparedBean?,
        type: Int,
        layoutCompat: LinearLayoutCompat,
        data: BrokerVsComparedMapBean
    ) {
        var list: List<String> = emptyList()
        var str: String? = null
        var index = 0
        var function: (String) -> Unit = {}
        var text = ""
        // Each branch picks the options (the map's keys), the current selection's position, the
        // title and the reload callback. For example, keys [A, B] with selection B give index 1,
        // and a null or unknown selection gives -1. An unmatched type leaves an empty list, index
        // 0 and a no-op callback.
        when (type) {
            DIALOG_TYPE_ACCOUNT -> {
                list = bean?.accountCostBean?.accountTypeMap?.keys?.toList() ?: emptyList()
                str = bean?.accountCostBean?.selectType
                index = list.indexOf(str)
                text = getString(R.string.broker_write_account)
                function = {
                    loadAccountCost(bean, layoutCompat, it, true)
                }
            }

            DIALOG_TYPE_DEPOSIT -> {
                list = bean?.depositWithdrawalList?.depositMethodMap?.keys?.toList() ?: emptyList()
                str = bean?.depositWithdrawalList?.selectDeposit
                index = list.indexOf(str)
                text = getString(R.string.broker_de_with_demethod)
                function = {
                    loadDepositWithdrawal(bean, layoutCompat, it, DIALOG_TYPE_DEPOSIT, true)
                }
            }

            DIALOG_TYPE_WITHDRAWAL -> {
                list = bean?.depositWithdrawalList?.withdrawalMethodMap?.keys?.toList()
                    ?: emptyList()
                str = bean?.depositWithdrawalList?.selectWithdrawal
                index = list.indexOf(str)
                text = getString(R.string.broker_de_with_withmethod)
                function = {
                    loadDepositWithdrawal(bean, layoutCompat, it, DIALOG_TYPE_WITHDRAWAL, true)
                }
            }
        }
        BVDialog.showBottomDialog(
            CommonPickerPopup.Builder(context).setTitle(text)
                .setCurrentItem(index).setPickerData(list)
                .setCommonPickerListener(object : CommonPickerListener {
                    override fun onItemSelected(index: Int, any: String) {
                        // Writing the choice into the dialog entry's title first makes the box
                        // show it when the rows rebuild.
                        data.title = any
                        function(any)
                    }
                }).create()
        )
    }

    /***
     * 代替 dialog
    */
    private fun createFrameTextView(title: String, function: () -> Unit): AppCompatTextView {
        return AppCompatTextView(context).apply {
            background = getDrawable(R.drawable.ui_shape_round_ccc)
            updateDrawables(
                end = getDrawable(R.drawable.ui_icon_arrow_bottom)
            )
            layoutParams = LinearLayoutCompat.LayoutParams(
                AutoSizeUtils.dp2px(BLAndroidUtils.app(), 153f),
                AutoSizeUtils.dp2px(BLAndroidUtils.app(), 40f)
            ).apply {
                marginStart = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 1f)
                marginEnd = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 1f)
            }
            setPadding(
                AutoSizeUtils.dp2px(
                    BLAndroidUtils.app(), 8f
                ), 0, AutoSizeUtils.dp2px(BLAndroidUtils.app(), 8f), 0
            )
            setLines(1)
            ellipsize = TextUtils.TruncateAt.END
            textSize = 14f
            setTextColor(getColor(R.color.system_main_c1))
            text = title
            gravity = Gravity.CENTER_VERTICAL

            setOnClickListener(object : OnClickFastLimitListener() {
                override fun onLimitClick(v: View) {
                    function()
                }
            })
        }
    }


    /**
     * Every row is a white vertical LinearLayoutCompat, 154 dp wide with a 40 dp end gap. convert
     * casts itemView to that type, so changing the root here breaks binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LinearLayoutCompat(context).apply {
            layoutParams = RecyclerView.LayoutParams(
                AutoSizeUtils.dp2px(
                    BLAndroidUtils.app(), 154f
                ), RecyclerView.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 40f)
                // orientation resolves to the outer LinearLayoutCompat, since
                // RecyclerView.LayoutParams has no such property.
                orientation = LinearLayout.VERTICAL
            }
            setBackgroundColor(Color.WHITE)
        }
        return BaseViewHolder(view)
    }
}
