/*
 * Computes the display height of every cell in a side-by-side comparison of two or three brokers
 * and writes it into each bean's height field, so that the cells of one row line up across
 * columns. Each cell is built off-screen and measured at a fixed 154dp width by getTextViewHeight.
 * setMaxHeight, setFixedMaxHeight or setSwitchMaxHeight then raise the heights of matching rows to
 * their maximum, so measuring must come first. setMaxHeight also inserts placeholder rows into the
 * caller's lists in place, so those lists must be ArrayLists. createIconTitleView later sizes its
 * root from the stored height.
 */
package com.bv.official.business.helper.broker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.bv.official.business.R
import com.bv.official.business.api.bean.broker.BrokerVsComparedBean
import com.bv.official.business.api.bean.broker.BrokerVsComparedMapBean
import com.bv.official.business.config.broker.BrokerVsTagType
import com.bv.official.business.databinding.BusinessViewBrokerVsPhoneBinding
import com.bv.official.business.databinding.BusinessViewBrokerVsRegulationItemBinding
import com.bv.official.business.widget.broker.binder.DIALOG_TYPE_ACCOUNT
import com.bv.official.business.widget.broker.binder.DIALOG_TYPE_DEPOSIT
import com.bv.official.business.widget.broker.binder.DIALOG_TYPE_WITHDRAWAL
import com.bv.official.ui.glide.loadImage
import com.bv.official.ui.textview.UiTopTextView
import com.bv.official.ui.utils.orDash
import com.bv.official.ui.utils.orZero
import com.galvenia.common.utils.BLAndroidUtils
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Holds no state of its own; all shared state is the height fields and list contents of the beans
 * passed in.
 */
object BrokerComparedHelper {
    /**
     * 测量对比项各行高度, 按行取最大值对齐
     */
    @SuppressLint("ResourceAsColor")
    fun measureBrokerComparedView(context: Context, compareList: List<BrokerVsComparedBean>) {
        // One text view is reused for every two-text cell; each measureDialogType call overwrites
        // its text before measuring.
        val measureView = UiTopTextView(context)

        compareList.forEach { item ->
            // 个别规则
            item.regulationList.forEach {
                // With a null container the regulation row is inflated detached, only so it can be
                // measured.
                it.height = getTextViewHeight(createRegulation(context, it, null))
            }
            // 个别账户成本项
            val accountScoreList = item.accountCostBean.accountScoreList
            // Here, index 1 of the account score list, index 1 of the deposit list and index 0 of
            // the withdrawal list must exist for every broker, or the indexing throws.
            measureDialogType(measureView, accountScoreList[1])

            // 存款
            measureDialogType(measureView, item.depositWithdrawalList.depositScoreList[1])

            // 提款
            measureDialogType(measureView, item.depositWithdrawalList.withdrawalScoreList[0])
        }

        // 公司服务
        measureCompanyServiceList(context, measureView, compareList)
        // The first two brokers are required; with only two, an empty list stands in for the third
        // and setMaxHeight filters it out.
        val listRegulation = arrayListOf(
            compareList[0].regulationList,
            compareList[1].regulationList,
            if (compareList.size == 3) compareList[2].regulationList else emptyList()
        )
        // Regulations are aligned row by row, and shorter columns are padded with empty regulation
        // rows.
        setMaxHeight(listRegulation)

        // 固定高度
        val listAccountScore = ArrayList<BrokerVsComparedMapBean>()
        val listDeposit = ArrayList<BrokerVsComparedMapBean>()
        val listWithdrawal = ArrayList<BrokerVsComparedMapBean>()
        compareList.forEach { item ->
            listAccountScore.add(item.accountCostBean.accountScoreList[1])
            listDeposit.add(item.depositWithdrawalList.depositScoreList[1])
            listWithdrawal.add(item.depositWithdrawalList.withdrawalScoreList[0])
        }
        setFixedMaxHeight(listAccountScore)
        setFixedMaxHeight(listDeposit)
        setFixedMaxHeight(listWithdrawal)

        // 切换时的数据
        measureSwitchAccountCost(context, compareList, 0)
        measureSwitchAccountCost(context, compareList, 1)
        measureSwitchAccountCost(context, compareList, 2)
    }


    /**
     * orDash replaces a missing title or value before measuring, so the stored height is that of
     * the text actually shown.
     */
    private fun measureDialogType(tv: UiTopTextView, bean: BrokerVsComparedMapBean) {
        tv.setTwoText(bean.title.orDash(), bean.value.orDash())
        bean.height = getTextViewHeight(tv)
    }


    /**
     * 测量公司服务项高度, 按行对齐
     */
    @SuppressLint("ResourceAsColor")
    fun measureCompanyServiceList(
        context: Context,
        tv: UiTopTextView,
        compareList: List<BrokerVsComparedBean>
    ) {
        // One phone-row binding is inflated once and reused for every text-like service cell;
        // createIconTitleView resets its visibility and text on each call, so each measurement
        // reflects only the current bean.
        val logo = BusinessViewBrokerVsPhoneBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        // 对比项 文本单独处理, 采用真实控件高度
        compareList.forEach { item ->
            item.companyServiceList.forEach {
                // Phone, email, image and plain text cells are measured with the real row layout;
                // any other tag uses the two-text view.
                when (it.tag) {
                    BrokerVsTagType.BROKER_VS_TAG_PHONE,
                    BrokerVsTagType.BROKER_VS_TAG_EMAIL,
                    BrokerVsTagType.BROKER_VS_TAG_TEXT_IMG,
                    BrokerVsTagType.BROKER_VS_TAG_TEXT -> {
                        it.height = getTextViewHeight(
                            createIconTitleView(
                                context, it, null,
                                it.tag, logo
                            )
                        )
                    }

                    else -> {
                        measureDialogType(tv, it)
                    }
                }
            }
        }

        // 取一行数据的高度最大值,
        val listCompanyService = arrayListOf(
            compareList[0].companyServiceList,
            compareList[1].companyServiceList,
            if (compareList.size == 3) compareList[2].companyServiceList else emptyList()
        )
        // Besides equalizing heights, this pads the lists so that phone and email rows sit at
        // matching positions across brokers.
        setMaxHeight(listCompanyService)
    }

    /**
     * Expects two or three beans; with two, broker1 is reused as the third operand, so the max
     * covers only the two real values.
     */
    private fun setFixedMaxHeight(list: List<BrokerVsComparedMapBean>) {
        val broker1 = list[0]
        val broker2 = list[1]
        val broker3 = if (list.size == 2) {
            broker1
        } else {
            list[2]
        }
        val maxHeight = Math.max(
            broker1.height,
            Math.max(broker2.height, broker3.height)
        )
        list.forEach { it.height = maxHeight }
    }

    /**
     * 个别规则
     */
    fun createRegulation(
        context: Context,
        data: BrokerVsComparedMapBean,
        container: LinearLayoutCompat?,
        isShowLine: Boolean = true,
    ): View {
        // data.title drives the licence badge, data.value the name text and data.valueTip the
        // number text.
        val itemLicence = BusinessViewBrokerVsRegulationItemBinding.inflate(
            LayoutInflater.from(context), container, false
        )
        // The badge hides only for the exact empty string; a null title keeps it visible, and
        // orZero supplies the value passed to showLicence.
        itemLicence.tvLevel.isVisible = data.title != ""
        itemLicence.tvLevel.showLicence(data.title.orZero())
        itemLicence.tvName.text = data.value
        itemLicence.tvNum.text = data.valueTip
        // Unlike createIconTitleView, which checks for "last", this divider shows whenever lastTag
        // is empty.
        itemLicence.viewDivider.isVisible = data.lastTag.isEmpty()
        return itemLicence.root
    }

    /**
     * 比赛项按行获取, 当前行高度
     */
    private fun getBrokerIndex(list: List<BrokerVsComparedMapBean>, index: Int): Int {
        // A missing row counts as height 0, so it never raises the row maximum.
        return if (list.getOrNull(index) == null) {
            0
        } else {
            list[index].height
        }
    }

    /**
     * 比赛项按行设置, 当前高度
     */
    private fun setBrokerIndex(
        list: List<BrokerVsComparedMapBean>,
        index: Int,
        newHeight: Int
    ) {
        // Rows beyond the end of a shorter column are skipped, not added.
        if (index < list.size) {
            list[index].height = newHeight
        }
    }

    /**
     * 对比项, 不同经纪商, 一行电话, email, 不一定在同一个行数
     * 增加占位符, 此行其他对比信息互补不影响
     * 行数存在一行超出两行则, 都要对齐行数
     */
    private fun addCompanyServiceView(
        companyServiceList: List<List<BrokerVsComparedMapBean>>,
        result: String
    ) {
        // The lists arrive sorted by size, so first is the shortest column and last the longest; a
        // middle column exists only when there are three.
        val companyServiceV1 = companyServiceList.first()

        // 电话的行数位置
        val indexPhone1 = companyServiceV1.indexOfFirst {
            it.valueTip == result
        }

        // With two columns the middle position is fixed at 0, so it cannot raise the maximum.
        val indexPhone2 = if (companyServiceList.size == 3) {
            companyServiceList[1].indexOfFirst {
                it.valueTip == result
            }
        } else 0

        val indexPhone3 = companyServiceList.last().indexOfFirst {
            it.valueTip == result
        }


        // 对比参数中, 电话位置对比, 行数是否对齐
        val maxPhoneIndex = Math.max(indexPhone1, Math.max(indexPhone2, indexPhone3))

        // Each column gets its own shift, the maximum position minus its own; positions 1 and 3
        // give the first column a shift of 2 and the last a shift of 0. A missing row (-1) also
        // gets a shift, but addPhoneView ignores it.
        addPhoneView(
            companyServiceV1,
            maxPhoneIndex - indexPhone1,
            indexPhone1,
            companyServiceList.first().getOrNull(indexPhone1)?.copy()
        )

        if (companyServiceList.size == 3) {
            addPhoneView(
                companyServiceList[1],
                maxPhoneIndex - indexPhone2,
                indexPhone2,
                companyServiceList[1].getOrNull(indexPhone2)?.copy()
            )
        }

        addPhoneView(
            companyServiceList.last(),
            maxPhoneIndex - indexPhone3,
            indexPhone3,
            companyServiceList.last().getOrNull(indexPhone3)?.copy()
        )
    }

    /**
     * Here maxPhoneIndex is the number of rows to shift, and indexPhone1 is the matched row's
     * current position in this column.
     */
    private fun addPhoneView(
        companyServiceV1: List<BrokerVsComparedMapBean>,
        maxPhoneIndex: Int,
        indexPhone1: Int,
        copy: BrokerVsComparedMapBean?
    ) {
        // -1 means the column has no such row, so nothing is inserted.
        if (indexPhone1 < 0) return
        // The cast needs the passed list to be a mutable ArrayList; the inserts change the
        // caller's list directly.
        val serviceList = companyServiceV1 as ArrayList<BrokerVsComparedMapBean>
        // 不存在电话的行, 添加对应行数的占位符
        for (i in 0 until maxPhoneIndex) {
            // Inserting at the matched position pushes that row and all rows after it down by the
            // shift; [A, P, B] with shift 2 becomes [A, E, E, P, B].
            serviceList.add(
                indexPhone1,
                BrokerVsComparedMapBean("", "", BrokerVsTagType.BROKER_VS_TAG_TEXT, "")
            )
        }

        // 此行一个服务里面没有对应数值, 也添加占位符
        if (copy == null || copy.title.isNullOrEmpty()) return
        // When the matched row has a title, its copy is put back at the original position, so [A,
        // E, E, P, B] becomes [A, P', E, P, B].
        serviceList.set(indexPhone1, copy)
        // With no shift there is no old position left to clear.
        if (maxPhoneIndex == 0) return
        // The moved row's new slot is overwritten with a placeholder, giving [A, P', E, E, B]: the
        // row keeps its place and the empty rows follow it. With an empty title the earlier return
        // leaves [A, E, E, P, B], with the row moved down instead.
        serviceList.set(
            maxPhoneIndex + indexPhone1,
            BrokerVsComparedMapBean("", "", BrokerVsTagType.BROKER_VS_TAG_TEXT, ""),
        )
    }

    /**
     * 多行的情况需要对齐, 按最多的行数对齐列表
     */
    private fun setMaxHeight(
        brokerList: List<List<BrokerVsComparedMapBean>>
    ) {
        // Empty lists, such as a missing third broker, are dropped and the rest are sorted
        // shortest first; fewer than two columns leaves nothing to align.
        val brokerCompareList = brokerList.filter { it.isNotEmpty() }.sortedBy { it.size }
        if (brokerCompareList.size < 2) return

        // 电话
        addCompanyServiceView(brokerCompareList, "phone")
        addCompanyServiceView(brokerCompareList, "email")

        // 最长的行开刀
        brokerCompareList.last().forEachIndexed { i, item ->
            val broker1 = brokerCompareList.first()

            // Only regulation rows are padded: when a shorter column lacks row i, an empty
            // regulation bean is appended, so shorter columns grow alongside the longest.
            if (item.tag == BrokerVsTagType.BROKER_VS_TAG_REGULATION) {
                // 最多行数增加规则行数判断, 超过则新增一行
                // 每一行提单独判断
                if (broker1.getOrNull(i) == null) {
                    (broker1 as ArrayList<BrokerVsComparedMapBean>).add(BrokerVsComparedMapBean("", "", BrokerVsTagType.BROKER_VS_TAG_REGULATION))
                }
                // 每一行判断
                if (brokerCompareList.size == 3) {
                    val broker2 = brokerCompareList[1]
                    if (broker2.getOrNull(i) == null) {
                        (broker2 as ArrayList<BrokerVsComparedMapBean>).add(BrokerVsComparedMapBean("", "", BrokerVsTagType.BROKER_VS_TAG_REGULATION))
                    }
                }
            }

            // The row height is the maximum across columns at index i, with missing rows counted
            // as 0; heights 48, 0 and 64 give 64.
            val maxHeight = if (brokerCompareList.size == 2) {
                Math.max(item.height, getBrokerIndex(broker1, i))
            } else {
                // 新增超出行数, 做行对齐
                Math.max(item.height, Math.max(getBrokerIndex(broker1, i), getBrokerIndex(brokerCompareList[1], i)))
            }

            // Writes the maximum back to every column that has row i.
            item.height = maxHeight
            setBrokerIndex(broker1, i, maxHeight)
            // 两行比较判断
            if (brokerCompareList.size == 3) {
                val broker2 = brokerCompareList[1]
                setBrokerIndex(broker2, i, maxHeight)
            }
        }
    }

    /**
     * An EXACTLY width spec makes text wrap as in a 154dp column; the AT_MOST height spec with a
     * huge bound lets the view report its natural wrapped height.
     */
    private fun getTextViewHeight(view: View): Int {
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            AutoSizeUtils.dp2px(BLAndroidUtils.app(), 154),
            View.MeasureSpec.EXACTLY
        )
        // MeasureSpec keeps the size in its low 30 bits, so Int.MAX_VALUE shr 1 (2^30 - 1) is the
        // largest size it holds without spilling into the mode bits.
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            (Int.MAX_VALUE shr 1), View.MeasureSpec.AT_MOST
        )

        // 测量视图的大小
        view.measure(widthMeasureSpec, heightMeasureSpec)
        return view.measuredHeight
    }

    /**
     * 切换账户类型, 存款方式, 提款方式时的高度测量
     */
    fun measureSwitchAccountCost(
        context: Context, compareList: List<BrokerVsComparedBean>, type: Int
    ) {
        // Measures only the list currently selected in each broker's map; a broker whose selected
        // key has no entry is skipped, which moves later brokers up one position in lists.
        val measureView = UiTopTextView(context)
        val lists = ArrayList<List<BrokerVsComparedMapBean>>()
        compareList.forEach { item ->
            val list = when (type) {
                DIALOG_TYPE_ACCOUNT -> item.accountCostBean.accountTypeMap[item.accountCostBean.selectType] ?: return@forEach
                DIALOG_TYPE_DEPOSIT -> item.depositWithdrawalList.depositMethodMap[item.depositWithdrawalList.selectDeposit]
                    ?: return@forEach

                DIALOG_TYPE_WITHDRAWAL -> item.depositWithdrawalList.withdrawalMethodMap[item.depositWithdrawalList.selectWithdrawal]
                    ?: return@forEach

                else -> arrayListOf()
            }

            // Each row is measured with the shared two-text view before the lists are equalized.
            list.forEach {
                measureDialogType(measureView, it)
            }
            lists.add(list)
        }
        setSwitchMaxHeight(lists)
    }

    private fun setListMaxHeight(accountTypeList: List<List<BrokerVsComparedMapBean>>) {
    }

    /**
     * Needs at least two lists. Rows are taken from the first list and read from the others by the
     * same index directly, so the others must have at least as many rows or this throws.
     */
    private fun setSwitchMaxHeight(accountTypeList: List<List<BrokerVsComparedMapBean>>) {
        if (accountTypeList.size < 2) return
        accountTypeList[0]
            .forEachIndexed { i, item ->
                val maxHeight = if (accountTypeList.size == 2) {
                    // For example, heights 30 and 52 at row i both become 52.
                    Math.max(item.height, accountTypeList[1][i].height)
                } else {
                    Math.max(item.height, Math.max(accountTypeList[1][i].height, accountTypeList[2][i].height))

                }

                item.height = maxHeight
                accountTypeList[1][i].height = maxHeight
                if (accountTypeList.size == 3) {
                    accountTypeList[2][i].height = maxHeight
                }
            }
    }


    /**
     * 服务项
     */
    fun createIconTitleView(
        context: Context, data: BrokerVsComparedMapBean, container: LinearLayoutCompat?,
        tag: BrokerVsTagType, serviceLogo: BusinessViewBrokerVsPhoneBinding? = null
    ): LinearLayoutCompat {
        // Reuses the caller's binding when one is given, as in measurement; otherwise inflates a
        // fresh one with container as parent, not attached.
        val logo = serviceLogo ?: BusinessViewBrokerVsPhoneBinding.inflate(
            LayoutInflater.from(context), container, false
        )
        // Phone and email rows show an icon and a bold title; an image row shows the logo loaded
        // from value; every other tag shows value as info text.
        when (tag) {
            BrokerVsTagType.BROKER_VS_TAG_PHONE -> {
                showTitleLogo(logo, true)
                logo.ivPhone.setImageResource(R.drawable.ui_icon_phone)
            }

            BrokerVsTagType.BROKER_VS_TAG_EMAIL -> {
                showTitleLogo(logo, true)
                logo.ivPhone.setImageResource(R.drawable.ui_icon_email)
            }

            BrokerVsTagType.BROKER_VS_TAG_TEXT_IMG -> {
                showTitleLogo(logo, false)
                // The logo is hidden for an empty value or "-", yet loadImage is still called with
                // the value.
                logo.ivLogo.isVisible = data.value.isNullOrEmpty().not() && data.value != "-"
                logo.ivLogo.loadImage(context, data.value)
            }

            else -> {
                showTitleLogo(logo, false)
                logo.ivLogo.isVisible = false
                logo.tvInfo.isVisible = data.value.isNullOrEmpty().not()
                logo.tvInfo.text = data.value
            }
        }
        logo.tvTitle.text = data.title
        // The divider shows only when lastTag is exactly "last".
        logo.viewDivider.isVisible = data.lastTag == "last"
        // The root takes the stored row height, so once heights are equalized every column draws
        // the row at the same height; getTextViewHeight passes its own specs, so these params do
        // not limit that measurement.
        logo.root.layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            data.height
        )
        return logo.root
    }

    /**
     * Icon rows show ivPhone with a bold title, other rows ivLogo with a normal title; tvInfo is
     * always hidden here, and the caller shows it again where needed.
     */
    private fun showTitleLogo(logo: BusinessViewBrokerVsPhoneBinding, isLogoTitle: Boolean) {
        logo.ivPhone.isVisible = isLogoTitle
        logo.ivLogo.isVisible = !isLogoTitle
        logo.tvInfo.isVisible = false
        logo.tvTitle.typeface = if (isLogoTitle) {
            Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

}
