/*
 * Turns one broker's comparison data into ordered lists of labelled rows for a
 * broker-versus-broker comparison, and writes those lists into the BrokerVsComparedBean passed to
 * each load method. Each load method builds one section as a list of BrokerVsComparedMapBean rows,
 * and the row's tag selects its kind. For accounts and cash-in/out methods it also fills a map
 * from method or account name to detail rows, and picks an initial selected key. Labels come from
 * string resources through getString, and numeric scores become band labels through score. The
 * methods only read this bean and each writes its own fields on the target, so they can run in any
 * order.
 */
package com.bv.official.business.api.bean.broker

import com.bv.official.business.R
import com.bv.official.business.config.broker.BrokerVsTagType
import com.bv.official.ui.utils.joinToStringOrDash
import com.bv.official.ui.utils.orDash
import com.bv.official.ui.utils.orFloatZero
import com.bv.official.ui.utils.orZero
import com.galvenia.common.utils.BLAndroidUtils

/**
 * Every property is mutable, nullable or defaulted, so the class can be built with no arguments
 * and filled in later. The load methods absorb missing values with orFloatZero, orDash, orZero or
 * safe calls rather than assuming data. Only the scores, commentCount, regulationList,
 * accountList, brokerCashInOutVO and companyServiceVO feed the load methods.
 */
data class BrokerVsComparedNetBean(
    var accountList: List<Account>? = listOf(),
    var accountOverview: String? = "",
    var accountScore: Float? = 0f,
    var accountTagList: List<AccountTag>? = listOf(),
    var accountTip: Any? = Any(),
    var activityTip: Any? = Any(),
    var agentInfoDisplay: String? = "",
    var applyInfoBtnDisplay: String? = "",
    var backVideo: Any? = Any(),
    var background: String? = "",
    var brokerCashInOutVO: BrokerCashInOutVO? = BrokerCashInOutVO(),
    var brokerType: List<String>? = listOf(),
    var collected: Boolean = false,
    var commentCount: String? = "",
    var commentHeadTagList: List<CommentHeadTag> = listOf(),
    var commentTagList: List<CommentTag> = listOf(),
    var companyServiceScore: String? = "",
    var companyServiceVO: CompanyServiceVO? = CompanyServiceVO(),
    var companyTagList: List<CompanyTag> = listOf(),
    var costScore: Float? = 0f,
    var demoOpenAccAddr: String? = "",
    var depositOverview: String? = "",
    var depositScore: Float? = 0f,
    var depositTagList: List<DepositTag> = listOf(),
    var depositTip: Any? = Any(),
    var founded: String? = "",
    var h5Background: String? = "",
    var headTagList: List<HeadTag> = listOf(),
    var headquarter: String? = "",
    var hotBrokerCommentList: List<HotBrokerComment> = listOf(),
    var id: String? = "",
    var lastMonthTotalScore: Any? = Any(),
    var level: String? = "",
    var logo43: String? = "",
    var marketScore: Float? = 0f,
    var maxLeverage: String? = "",
    var minDeposit: String? = "",
    var minDepositUnit: String? = "",
    var name: String? = "",
    var newsList: List<News> = listOf(),
    var openAccAddr: String? = "",
    var platformScore: Float? = 0f,
    var questions: Any? = Any(),
    var recommandList: List<Any> = listOf(),
    var regulationList: List<Regulation>? = listOf(),
    var regulatorOverview: String? = "",
    var regulatorScore: Any? = Any(),
    var riskLevel: String? = "",
    var riskTip: Any? = Any(),
    var serviceOverview: String? = "",
    var serviceScore: Float? = 0f,
    var totalScore: Float? = 0f,
    var totalScoreIncPercent: String? = "",
    var updateDate: String? = "",
    var website: String? = ""
) {
    // Builds the overall section as five rows. First comes a score row, whose title is totalScore
    // after orFloatZero and whose value is the band label score derives from it. Four progress
    // rows follow, for market, cost, platform and service scores. Only the service row carries
    // lastTag "last". A new list is built on each call and replaces baseBean.overallList.
    fun loadOverallList(baseBean: BrokerVsComparedBean) {
        val overallList = ArrayList<BrokerVsComparedMapBean>()
        // valueTip holds commentCount followed by one space.
        overallList.add(
            BrokerVsComparedMapBean(
                title = totalScore.orFloatZero(),
                value = score(totalScore.orFloatZero()),
                tag = BrokerVsTagType.BROKER_VS_TAG_SCORE,
                valueTip = "$commentCount "
            )
        )
        overallList.add(
            BrokerVsComparedMapBean(
                title = getString(R.string.broker_details_business),
                value = marketScore.orFloatZero(),
                tag = BrokerVsTagType.BROKER_VS_TAG_PROGRESS,
            )
        )
        overallList.add(
            BrokerVsComparedMapBean(
                title = getString(R.string.broker_details_cost),
                value = costScore.orFloatZero(),
                tag = BrokerVsTagType.BROKER_VS_TAG_PROGRESS,
            )
        )
        overallList.add(
            BrokerVsComparedMapBean(
                title = getString(R.string.broker_details_platform),
                value = platformScore.orFloatZero(),
                tag = BrokerVsTagType.BROKER_VS_TAG_PROGRESS,
            )
        )
        overallList.add(
            BrokerVsComparedMapBean(
                title = getString(R.string.broker_details_support),
                value = serviceScore.orFloatZero(),
                tag = BrokerVsTagType.BROKER_VS_TAG_PROGRESS,
                lastTag = "last"
            )
        )
        baseBean.overallList = overallList
    }

    // Builds one regulation row per entry, in list order. The rating is the title and the
    // regulator is the value, with the number as valueTip; a missing regulator or number shows as
    // a dash. A null regulationList leaves the loop unrun and yields an empty section.
    fun loadRegulationList(baseBean: BrokerVsComparedBean) {
        val regulationList = ArrayList<BrokerVsComparedMapBean>()
        this.regulationList?.forEach {
            regulationList.add(
                BrokerVsComparedMapBean(
                    title = it.rating,
                    value = it.regulator.orDash(),
                    tag = BrokerVsTagType.BROKER_VS_TAG_REGULATION,
                    valueTip = it.number.orDash()
                )
            )
        }
        // lastOrNull makes this a no-op for an empty list instead of throwing. Otherwise only the
        // final regulation row is marked "last".
        regulationList.lastOrNull()?.lastTag = "last"
        baseBean.regulationList = regulationList
    }

    // Builds the account section in two parts. accountScoreList holds the summary rows: the score
    // row, the joined account names, and a dialog row showing the selected account type.
    // accountTypeMap maps each account name to its fourteen detail rows. The dialog row is added
    // after the loop because its title comes from the filled map.
    fun loadAccountCostList(baseBean: BrokerVsComparedBean) {
        val accountCostList = ArrayList<BrokerVsComparedMapBean>()
        accountCostList.add(
            BrokerVsComparedMapBean(
                title = accountScore.orFloatZero(),
                value = score(accountScore.orFloatZero()),
                tag = BrokerVsTagType.BROKER_VS_TAG_SCORE
            )
        )
        val accountStr = getString(R.string.broker_write_account)
        // Names are joined with ", ", so accounts named Standard and Pro give "Standard, Pro". A
        // null accountList reaches orDash as null.
        accountCostList.add(
            BrokerVsComparedMapBean(
                title = accountStr,
                value = accountList?.map { it.name }?.joinToString(", ").orDash()
            )
        )
        // accountCostBean belongs to baseBean and is changed in place. accountTypeMap is not
        // cleared here, so a repeated call adds to the entries already present.
        val accountCostBean = baseBean.accountCostBean
        accountList?.forEach {
            // Each account gets a fresh list, so the detail rows of different accounts never share
            // an object.
            val accountCandidateScoreList = ArrayList<BrokerVsComparedMapBean>()
            accountCandidateScoreList.add(
                BrokerVsComparedMapBean(
                    title = getString(R.string.broker_details_platform),
                    value = it.getTradePlatform()
                )
            )
            accountCandidateScoreList.add(
                BrokerVsComparedMapBean(
                    title = getString(R.string.broker_account_deposit),
                    value = it.minDeposit.joinToStringOrDash()
                )
            )
            // Leverage is shown as a ratio, e.g. maxLeverage 500 gives "1:500"; orZero supplies
            // the number when it is missing.
            accountCandidateScoreList.add(
                BrokerVsComparedMapBean(
                    title = getString(R.string.broker_account_lev),
                    value = "1:${it.maxLeverage.orZero()}"
                )
            )
            accountCandidateScoreList.add(
                BrokerVsComparedMapBean(
                    title = getString(R.string.broker_account_volume),
                    value = it.getMinTradeVolume()
                )
            )
            // A null or empty level shows "-". Any other value gets a " %" suffix, e.g. "50" gives
            // "50 %". The stop-out row below follows the same rule.
            accountCandidateScoreList.add(
                BrokerVsComparedMapBean(
                    title = getString(R.string.broker_account_margin),
                    value = if (it.marginCallLevel.isNullOrEmpty()) "-" else "${it.marginCallLevel.orZero()} %"
                )
            )
            accountCandidateScoreList.add(
                BrokerVsComparedMapBean(
                    title = getString(R.string.broker_account_stop_lev),
                    value = if (it.stopOutLevel.isNullOrEmpty()) "-" else "${it.stopOutLevel.orZero()} %"
                )
            )
            // Each fee becomes "value name", e.g. value 7 and name USD give "7 USD", and the fees
            // are then joined. The inner it is the fee and hides the account it of the outer loop.
            accountCandidateScoreList.add(
                BrokerVsComparedMapBean(
                    title = getString(R.string.broker_account_commission),
                    value = it.feeList?.map { "${it.value} ${it.name}" }.joinToStringOrDash()
                )
            )
            accountCandidateScoreList.add(
                BrokerVsComparedMapBean(
                    title = getString(R.string.broker_account_spread),
                    value = it.getSpreadTypeString()
                )
            )
            accountCandidateScoreList.add(
                BrokerVsComparedMapBean(
                    title = getString(R.string.broker_account_currencies),
                    value = it.accountUnit?.joinToStringOrDash()
                )
            )
            accountCandidateScoreList.add(
                BrokerVsComparedMapBean(
                    title = getString(R.string.broker_account_instrument),
                    value = it.mixVarietyList?.joinToStringOrDash()
                )
            )
            // The four permission rows map each Boolean flag to the allow or unallow text through
            // isAllow.
            accountCandidateScoreList.add(
                BrokerVsComparedMapBean(
                    title = getString(R.string.broker_account_ea),
                    value = isAllow(it.ea)
                )
            )
            accountCandidateScoreList.add(
                BrokerVsComparedMapBean(
                    title = getString(R.string.broker_account_hedging),
                    value = isAllow(it.hedging)
                )
            )
            accountCandidateScoreList.add(
                BrokerVsComparedMapBean(
                    title = getString(R.string.broker_account_scalping),
                    value = isAllow(it.scalping)
                )
            )
            // The negative-balance row closes every account's detail list with lastTag "last".
            accountCandidateScoreList.add(
                BrokerVsComparedMapBean(
                    title = getString(R.string.broker_account_negative),
                    value = isAllow(it.protection),
                    lastTag = "last"
                )
            )
            // The key is name.orDash(), so an account with a null name still gets a key. Two
            // accounts with the same resolved key leave only the later account's rows.
            accountCostBean.accountTypeMap[it.name.orDash()] = accountCandidateScoreList
        }
        // The first key the map yields becomes the initial selection. With no accounts this is
        // null, and the dialog row added next then has a null title.
        accountCostBean.selectType = accountCostBean.accountTypeMap.keys.firstOrNull()
        accountCostList.add(
            BrokerVsComparedMapBean(
                title = accountCostBean.selectType,
                tag = BrokerVsTagType.BROKER_VS_TAG_DIALOG
            )
        )
        accountCostBean.accountScoreList = accountCostList
    }

    // Builds the deposit and withdrawal sections from brokerCashInOutVO. Deposits get a score row,
    // a row of joined method names, one three-row detail list per cash-in method in
    // depositMethodMap, and a dialog row for the selected method. Withdrawals get the same layout
    // without a score row. A null brokerCashInOutVO or method list leaves the maps untouched and
    // makes the selections null.
    fun loadDepositWithdrawalList(baseBean: BrokerVsComparedBean) {
        val depositScoreList = ArrayList<BrokerVsComparedMapBean>()
        depositScoreList.add(
            BrokerVsComparedMapBean(
                title = depositScore.orFloatZero(),
                value = score(depositScore.orFloatZero()),
                tag = BrokerVsTagType.BROKER_VS_TAG_SCORE
            )
        )
        val depositStr = getString(R.string.broker_de_with_demethod)
        depositScoreList.add(
            BrokerVsComparedMapBean(
                title = depositStr,
                value = brokerCashInOutVO?.cashInList?.map { it.name }?.joinToString(", ").orDash()
            )
        )
        // The object in baseBean.depositWithdrawalList holds the maps, selections and row lists
        // for both deposits and withdrawals, and it is changed in place.
        val depositWithdrawalBean = baseBean.depositWithdrawalList
        brokerCashInOutVO?.cashInList?.forEach {
            val depositMethodMapList = ArrayList<BrokerVsComparedMapBean>()
            // The cost of a method is shown under the commission label, and its exchange rate and
            // arrival time follow. Each value is passed on as given, with no dash fallback.
            depositMethodMapList.add(
                BrokerVsComparedMapBean(
                    title = getString(R.string.broker_account_commission),
                    value = it.cost
                )
            )
            depositMethodMapList.add(
                BrokerVsComparedMapBean(
                    title = getString(R.string.broker_de_with_rate),
                    value = it.exchangeRate
                )
            )
            depositMethodMapList.add(
                BrokerVsComparedMapBean(
                    title = getString(R.string.broker_de_with_time),
                    value = it.arrivalTime
                )
            )
            // Methods are keyed by name.orDash(), so a repeated name keeps only the later method's
            // rows.
            depositWithdrawalBean.depositMethodMap[it.name.orDash()] = depositMethodMapList
        }
        // The selection must be read after the loop so that the dialog row can show the first
        // method's name. It is null when there are no cash-in methods.
        depositWithdrawalBean.selectDeposit = depositWithdrawalBean.depositMethodMap.keys.firstOrNull()
        depositScoreList.add(
            BrokerVsComparedMapBean(
                title = depositWithdrawalBean.selectDeposit,
                tag = BrokerVsTagType.BROKER_VS_TAG_DIALOG
            )
        )
        depositWithdrawalBean.depositScoreList = depositScoreList
        val withdrawalScoreList = ArrayList<BrokerVsComparedMapBean>()
        val withdrawalStr = getString(R.string.broker_de_with_withmethod)
        withdrawalScoreList.add(
            BrokerVsComparedMapBean(
                title = withdrawalStr,
                value = brokerCashInOutVO?.cashOutList?.map { it.name }?.joinToString(", ").orDash()
            )
        )
        // The list is stored before it is complete. It is the same object that is stored again at
        // the end, so anyone holding it sees the rows added later.
        depositWithdrawalBean.withdrawalScoreList = withdrawalScoreList
        brokerCashInOutVO?.cashOutList?.forEach {
            val withdrawalMethodMapList = ArrayList<BrokerVsComparedMapBean>()
            withdrawalMethodMapList.add(
                BrokerVsComparedMapBean(
                    title = getString(R.string.broker_account_commission),
                    value = it.cost
                )
            )
            withdrawalMethodMapList.add(
                BrokerVsComparedMapBean(
                    title = getString(R.string.broker_de_with_rate),
                    value = it.exchangeRate
                )
            )
            // The arrival-time row closes each withdrawal detail list with lastTag "last". The
            // deposit detail lists above set no lastTag.
            withdrawalMethodMapList.add(
                BrokerVsComparedMapBean(
                    title = getString(R.string.broker_de_with_time),
                    value = it.arrivalTime,
                    lastTag = "last"
                )
            )
            depositWithdrawalBean.withdrawalMethodMap[it.name.orDash()] = withdrawalMethodMapList
        }
        // The first withdrawal key becomes the selection, or null when there are none. The dialog
        // row is then added to the list already stored on the bean.
        depositWithdrawalBean.selectWithdrawal = depositWithdrawalBean.withdrawalMethodMap.keys.firstOrNull()
        withdrawalScoreList.add(
            BrokerVsComparedMapBean(
                title = depositWithdrawalBean.selectWithdrawal,
                tag = BrokerVsTagType.BROKER_VS_TAG_DIALOG
            )
        )
        depositWithdrawalBean.withdrawalScoreList = withdrawalScoreList
    }

    // Builds the company service section as one flat list, in this order: score, headquarters
    // address, year founded, broker types and mt4, then a phone block, an email block, fifo,
    // website languages, support channels and support languages. Each contact block starts with a
    // header row whose value is "-". Country rows and contact rows follow it, and the block's
    // final row is tagged through valueTip so the end of each block can be told apart.
    fun loadCompanyServiceList(baseBean: BrokerVsComparedBean) {
        val companyServiceList = ArrayList<BrokerVsComparedMapBean>()
        companyServiceList.add(
            BrokerVsComparedMapBean(
                title = serviceScore.orFloatZero(),
                value = score(serviceScore.orFloatZero()),
                tag = BrokerVsTagType.BROKER_VS_TAG_SCORE
            )
        )
        val companyStr = getString(R.string.broker_company_headquarter)
        companyServiceList.add(
            BrokerVsComparedMapBean(
                title = companyStr,
                value = companyServiceVO?.address
            )
        )
        val foundStr = getString(R.string.broker_company_found)
        companyServiceList.add(
            BrokerVsComparedMapBean(
                title = foundStr,
                value = companyServiceVO?.founded
            )
        )
        val typeStr = getString(R.string.broker_company_type)
        companyServiceList.add(
            BrokerVsComparedMapBean(
                title = typeStr,
                value = companyServiceVO?.brokerType.joinToStringOrDash()
            )
        )
        val mt4Str = getString(R.string.broker_company_mt4)
        companyServiceList.add(
            BrokerVsComparedMapBean(
                title = mt4Str,
                value = companyServiceVO?.mt4.joinToStringOrDash()
            )
        )
        val phoneStr = getString(R.string.broker_company_phone)
        // Phone header row. Its value stays "-", and the actual numbers follow as separate rows.
        companyServiceList.add(
            BrokerVsComparedMapBean(
                title = phoneStr,
                value = "-",
                tag = BrokerVsTagType.BROKER_VS_TAG_PHONE
            )
        )
        // For each headquarters country, a country row is followed by every headquarters phone
        // number. The numbers therefore repeat under each country: two countries and three numbers
        // give two country rows and six number rows.
        companyServiceVO?.headquarterContact?.countryContactVOs?.forEach { country ->
            companyServiceList.add(
                BrokerVsComparedMapBean(
                    title = country.location,
                    value = country.countryUrls,
                    tag = BrokerVsTagType.BROKER_VS_TAG_TEXT_IMG
                )
            )
            companyServiceVO?.headquarterContact?.phoneNumbers?.forEach {
                companyServiceList.add(
                    BrokerVsComparedMapBean(
                        title = it,
                        value = "",
                        tag = BrokerVsTagType.BROKER_VS_TAG_TEXT
                    )
                )
            }
        }
        // Only offices with at least one phone number add rows. Their country row comes from the
        // office's first countryContactVO, and shows a dash location and empty urls when there is
        // none.
        companyServiceVO?.officesContactList?.forEach { offices ->
            val countryContactVo = offices.countryContactVOs?.getOrNull(0)
            if (offices.phoneNumbers.isNullOrEmpty().not()) {
                companyServiceList.add(
                    BrokerVsComparedMapBean(
                        title = countryContactVo?.location.orDash(),
                        value = countryContactVo?.countryUrls ?: "",
                        tag = BrokerVsTagType.BROKER_VS_TAG_TEXT_IMG
                    )
                )
                offices.phoneNumbers?.forEach { officesContact ->
                    // entries are split on "/" into title and value
                    val valueList = officesContact.split("/")
                    // Examples of the split: "x/y" gives title "x" and value "y". An entry with no
                    // "/" gets value "". Any text after a second "/" is dropped.
                    companyServiceList.add(
                        BrokerVsComparedMapBean(
                            title = valueList.getOrNull(0).orDash(),
                            value = valueList.getOrNull(1) ?: "",
                            tag = BrokerVsTagType.BROKER_VS_TAG_TEXT
                        )
                    )
                }
            }
        }
        // Marks whichever row ends the phone block. With no headquarters or office phone rows,
        // that is the phone header itself. last() cannot throw here, because the list already
        // holds at least six rows.
        companyServiceList.last().apply { valueTip = "phone"; }
        val emailStr = getString(R.string.broker_company_email)
        // Email header row. It is built like the phone header, and the addresses follow as
        // separate rows.
        companyServiceList.add(
            BrokerVsComparedMapBean(
                title = emailStr,
                value = "-",
                tag = BrokerVsTagType.BROKER_VS_TAG_EMAIL
            )
        )
        // Same pattern as the phone block: every headquarters email is repeated under each
        // headquarters country row.
        companyServiceVO?.headquarterContact?.countryContactVOs?.forEach { country ->
            companyServiceList.add(
                BrokerVsComparedMapBean(
                    title = country.location,
                    value = country.countryUrls,
                    tag = BrokerVsTagType.BROKER_VS_TAG_TEXT_IMG
                )
            )
            companyServiceVO?.headquarterContact?.email?.forEach {
                companyServiceList.add(
                    BrokerVsComparedMapBean(
                        title = it,
                        value = "",
                        tag = BrokerVsTagType.BROKER_VS_TAG_TEXT
                    )
                )
            }
        }
        // Only offices with a non-empty email list add rows, and each entry is split on "/" like
        // the phone entries.
        companyServiceVO?.officesContactList?.forEach { offices ->
            val countryContactVo = offices.countryContactVOs?.getOrNull(0)
            if (offices.email.isNullOrEmpty().not()) {
                companyServiceList.add(
                    BrokerVsComparedMapBean(
                        title = countryContactVo?.location.orDash(),
                        value = countryContactVo?.countryUrls ?: "",
                        tag = BrokerVsTagType.BROKER_VS_TAG_TEXT_IMG
                    )
                )
                offices.email?.forEach { officesContact ->
                    val valueList = officesContact.split("/")
                    companyServiceList.add(
                        BrokerVsComparedMapBean(
                            title = valueList.getOrNull(0).orDash(),
                            value = valueList.getOrNull(1) ?: "",
                            tag = BrokerVsTagType.BROKER_VS_TAG_TEXT
                        )
                    )
                }
            }
        }
        // Marks the row that ends the email block. With no email rows, that is the email header.
        companyServiceList.last().apply { valueTip = "email" }
        val fifoStr = getString(R.string.broker_company_fifo)
        // The fifo value is passed on as given, with no dash fallback. The list-valued rows below
        // fall back through joinToStringOrDash.
        companyServiceList.add(
            BrokerVsComparedMapBean(
                title = fifoStr,
                value = companyServiceVO?.fifo
            )
        )
        val siteStr = getString(R.string.broker_company_language_web)
        companyServiceList.add(
            BrokerVsComparedMapBean(
                title = siteStr,
                value = companyServiceVO?.websiteLang.joinToStringOrDash()
            )
        )
        val customerStr = getString(R.string.broker_company_customer)
        companyServiceList.add(
            BrokerVsComparedMapBean(
                title = customerStr,
                value = companyServiceVO?.supportWay.joinToStringOrDash()
            )
        )
        // The support-language row is the only row in this section with lastTag "last".
        val supporStr = getString(R.string.broker_company_language_support)
        companyServiceList.add(
            BrokerVsComparedMapBean(
                title = supporStr,
                value = companyServiceVO?.supportLang.joinToStringOrDash(),
                lastTag = "last"
            )
        )
        baseBean.companyServiceList = companyServiceList
    }

    // Builds the reviews section. It has the same score row as the overall section, followed by
    // progress rows for cost, platform, deposit/withdrawal and service scores; deposit replaces
    // market here. The service row is marked "last", and the list replaces baseBean.reviewsList.
    fun loadReviewsList(baseBean: BrokerVsComparedBean) {
        val reviewsList = ArrayList<BrokerVsComparedMapBean>()
        reviewsList.add(
            BrokerVsComparedMapBean(
                title = totalScore.orFloatZero(),
                value = score(totalScore.orFloatZero()),
                tag = BrokerVsTagType.BROKER_VS_TAG_SCORE,
                valueTip = "$commentCount "
            )
        )
        reviewsList.add(
            BrokerVsComparedMapBean(
                title = getString(R.string.broker_details_cost),
                value = costScore.orFloatZero(),
                tag = BrokerVsTagType.BROKER_VS_TAG_PROGRESS,
            )
        )
        reviewsList.add(
            BrokerVsComparedMapBean(
                title = getString(R.string.broker_details_platform),
                value = platformScore.orFloatZero(),
                tag = BrokerVsTagType.BROKER_VS_TAG_PROGRESS,
            )
        )
        reviewsList.add(
            BrokerVsComparedMapBean(
                title = getString(R.string.broker_details_deposit_withdrawal),
                value = depositScore.orFloatZero(),
                tag = BrokerVsTagType.BROKER_VS_TAG_PROGRESS,
            )
        )
        reviewsList.add(
            BrokerVsComparedMapBean(
                title = getString(R.string.broker_details_support),
                value = serviceScore.orFloatZero(),
                tag = BrokerVsTagType.BROKER_VS_TAG_PROGRESS,
                lastTag = "last"
            )
        )
        baseBean.reviewsList = reviewsList
    }

    // Resolves text through the object returned by BLAndroidUtils.app(), so the load methods need
    // no Context parameter. Every label is read in the resources of that object at call time.
    private fun getString(res: Int): String = BLAndroidUtils.app().getString(res)

    // Maps true to the allow text and false to the unallow text.
    private fun isAllow(allow: Boolean): String {
        return getString(if (allow) R.string.home_compare_allow else R.string.home_compare_unallow)
    }

    // Expects a numeric string; toFloat throws NumberFormatException for anything else. It maps
    // the parsed value to one of four band labels.
    private fun score(score: String): String {
        return score.toFloat().run {
            when {
                // The closed ranges share their ends, and the when checks them in order. So 9.0
                // gives outstanding, 8.0 gives very good and 7.0 gives good. Values below 7 or
                // above 10, such as 6.9 or 10.5, fall to average.
                9 <= this && this <= 10 -> getString(R.string.home_compare_outstangding)
                8 <= this && this <= 9 -> getString(R.string.home_compare_vgood)
                7 <= this && this <= 8 -> getString(R.string.home_compare_good)
                else -> getString(R.string.home_compare_average)
            }
        }
    }

}
