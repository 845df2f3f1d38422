/*
 * Runs the screen where a user writes a review of one broker: five star bars hold an overall score
 * and four sub-scores, a text field holds the review, and pickers set account type, country and
 * trading time. When the presenter exists, the screen asks it for the broker's account types and
 * for a saved draft, and the draft fills the form. On every pause the form is saved back as a
 * draft, until a submit succeeds. The submit button turns on only when all five bars hold a
 * non-zero score. The picker fields keep both the picker index and the id or level that is sent.
 */
package com.bv.official.broker.comment.submit

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bv.official.broker.R
import com.bv.official.broker.databinding.BrokerActivityCommentSubmitBinding
import com.bv.official.business.api.bean.broker.BrokerAccountBean
import com.bv.official.business.api.bean.common.CommonCountryBean
import com.bv.official.business.api.param.broker.BrokerCommentAddParam
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.config.broker.BrokerRiskLevel
import com.bv.official.business.config.broker.BrokerTradingLevel
import com.bv.official.business.config.common.SelectorDataType
import com.bv.official.business.listener.OnClickFastLimitListener
import com.bv.official.business.navigation.NavHelper
import com.bv.official.business.room.entity.BrokerCommentCacheEntity
import com.bv.official.common.utils.blankj.KeyBoardUtils
import com.bv.official.ui.dialog.BVDialog
import com.bv.official.ui.dialog.picker.CommonPickerListener
import com.bv.official.ui.dialog.picker.CommonPickerPopup
import com.bv.official.ui.slideview.SlideTipsContentBean
import com.bv.official.ui.toast.ToastUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLStringUtils
import com.galvenia.lib_router.SimpleRouterClassRegister
import me.jessyan.autosize.utils.AutoSizeUtils
import kotlin.math.max

@SimpleRouterClassRegister(key = "BROKER_COMMENT_SUBMIT_ACTIVITY", type = 0)
class BrokerCommentSubmitActivity :
    BaseMvpActivity<BrokerCommentSubmitContract.View, BrokerCommentSubmitPresenter>(),
    BrokerCommentSubmitContract.View {

    lateinit var binding: BrokerActivityCommentSubmitBinding

    /**
     * Read from the intent and 0 when the extra is missing; the same value is used for the account
     * query, the draft key and the submitted param.
     */
    private var brokerId = 0L
    /**
     * Null until the user picks an account or a draft restores one; a restored id can arrive
     * before accountList is loaded.
     */
    var accountTypeId: Long? = null
    var accountTypeIdIndex = 0
    /**
     * Empty until p2vShowAccountList delivers the presenter's answer.
     */
    var accountList = listOf<BrokerAccountBean>()
    /**
     * Country code sent as countryCode; the readable label lives only in tvCountryValue and is
     * saved with the draft from there.
     */
    private var country = ""
    /**
     * Assigned in initData, so it must be set before refreshLevel or either picker reads it. Entry
     * order gives picker order, and index i of values matches index i of keys.
     */
    lateinit var tradingLevelMap: LinkedHashMap<Int, String>
    var tradingLevelIndex = 0
    var tradingLevel = BrokerTradingLevel.TIME_NO_USAGE
    private var riskLevel = BrokerRiskLevel.LEVEL_NORMAL
    /**
     * Turned off after a successful submit so the pause that follows finish() does not write the
     * sent review back as a draft.
     */
    private var needCache = true

    override fun createPresenter(): BrokerCommentSubmitPresenter {
        return BrokerCommentSubmitPresenter()
    }

    override fun createContentView(): View {
        binding = BrokerActivityCommentSubmitBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initIntentData(intent: Intent, bundle: Bundle, isNewIntent: Boolean) {
        brokerId = intent.getLongExtra("KEY_LONG", 0)
        riskLevel = intent.getIntExtra("KEY_INTEGER", BrokerRiskLevel.LEVEL_NORMAL)
    }

    /**
     * All five bars share the range 0 to 10 and start at 0.0, which vCheckScoreCanSubmit treats as
     * not yet rated.
     */
    override fun initView() {
        with(binding.bvRating) {
            editMode = true
            starSize = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 24.5f)
            maxProgress = 10.0
            progress = 0.0
            space = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 6f)
            refreshUi()
        }
        with(binding.bvCost) {
            editMode = true
            starSize = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 20f)
            maxProgress = 10.0
            progress = 0.0
            space = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 10f)
            refreshUi()
        }
        with(binding.bvDeposit) {
            editMode = true
            starSize = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 20f)
            maxProgress = 10.0
            progress = 0.0
            space = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 10f)
            refreshUi()
        }
        with(binding.bvPlatforms) {
            editMode = true
            starSize = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 20f)
            maxProgress = 10.0
            progress = 0.0
            space = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 10f)
            refreshUi()
        }
        with(binding.bvSupport) {
            editMode = true
            starSize = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 20f)
            maxProgress = 10.0
            progress = 0.0
            space = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 10f)
            refreshUi()
        }
        binding.btSubmit.isEnabled = false
        // For LEVEL_FAKE brokers the account and usage rows are hidden, but accountTypeId and
        // tradingLevel are still sent with whatever values they hold.
        binding.tvAccount.visibility  = if (riskLevel != BrokerRiskLevel.LEVEL_FAKE) View.VISIBLE else View.GONE
        binding.tvUsage.visibility  = if (riskLevel != BrokerRiskLevel.LEVEL_FAKE) View.VISIBLE else View.GONE
    }

    override fun initData() {
        // linkedMapOf keeps this insertion order, which sets the order of the usage picker rows.
        tradingLevelMap = linkedMapOf(
            Pair(BrokerTradingLevel.TIME_NO_USAGE, BLStringUtils.getString(R.string.broker_write_month_not)),
            Pair(BrokerTradingLevel.TIME_MONTH_0_6, BLStringUtils.getString(R.string.broker_write_month_six)),
            Pair(BrokerTradingLevel.TIME_MONTH_6_12, BLStringUtils.getString(R.string.broker_write_month_twelve)),
            Pair(BrokerTradingLevel.TIME_YEAR_0_3, BLStringUtils.getString(R.string.broker_write_year_one)),
            Pair(BrokerTradingLevel.TIME_YEAR_3_X, BLStringUtils.getString(R.string.broker_write_year_three))
        )
    }

    override fun initListener() {
        binding.bvRating.onStarSlideListener = {
            vCheckScoreCanSubmit()
        }
        binding.bvCost.onStarSlideListener = {
            vCheckScoreCanSubmit()
        }
        binding.bvDeposit.onStarSlideListener = {
            vCheckScoreCanSubmit()
        }
        binding.bvPlatforms.onStarSlideListener = {
            vCheckScoreCanSubmit()
        }
        binding.bvSupport.onStarSlideListener = {
            vCheckScoreCanSubmit()
        }
        binding.tvCountry.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(v: View) {
                // Single-choice country selector; its result comes back through onActivityResult.
                NavHelper.jumpSelectorActivityForResult(this@BrokerCommentSubmitActivity, dataType = SelectorDataType.PAGE_SELECTOR_COUNTRY, multipleCheckMode = false)
            }
        })
        binding.tvUsage.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(v: View) {
                BVDialog.showBottomDialog(
                    CommonPickerPopup.Builder(this@BrokerCommentSubmitActivity)
                        .setTitle(BLStringUtils.getString(R.string.broker_write_time))
                        .setPickerData(tradingLevelMap.values.toList())
                        .setCurrentItem(tradingLevelIndex)
                        .setCommonPickerListener(object : CommonPickerListener {
                            override fun onItemSelected(index: Int, data: String) {
                                // Turns the picked label back into a position and uses that
                                // position in the key list. Example: the third label gives index
                                // 2, and tradingLevel becomes TIME_MONTH_6_12. If two labels
                                // matched, the first would win.
                                tradingLevelIndex = tradingLevelMap.values.toList().indexOf(data)
                                tradingLevel = tradingLevelMap.keys.toList()[tradingLevelIndex]
                                binding.tvUsageValue.text = data
                            }
                        })
                        .create()
                )
            }
        })
        binding.btSubmit.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(v: View) {
                // Focus is cleared and the keyboard hidden before the text and scores are read for
                // the param.
                binding.etContent.clearFocus()
                KeyBoardUtils.hideSoftInput(binding.etContent)

                val vRating = binding.bvRating.progress
                val vCost = binding.bvCost.progress
                val vDeposit = binding.bvDeposit.progress
                val vPlatforms = binding.bvPlatforms.progress
                val vSupport = binding.bvSupport.progress
                // Trimmed the same way as the draft saved in onPause.
                val content = binding.etContent.text.toString().trim()

                presenter.v2pSubmitBrokerComment(
                    BrokerCommentAddParam().apply {
                        brokerId = this@BrokerCommentSubmitActivity.brokerId
                        accTypeId = accountTypeId
                        countryCode = country
                        tradingLevel = this@BrokerCommentSubmitActivity.tradingLevel
                        this.content = content
                        supportScore = vSupport
                        platformScore = vPlatforms
                        costScore = vCost
                        dwScore = vDeposit
                        brokerScore = vRating
                    }
                )
            }
        })
        binding.tvAccount.setOnClickListener {
            // This local name list shadows the field, so inside the listener accountList means the
            // names and the beans are reached through this@BrokerCommentSubmitActivity.
            val accountList = this.accountList.map { it.name }
            BVDialog.showBottomDialog(
                CommonPickerPopup.Builder(this)
                    .setTitle(BLStringUtils.getString(R.string.broker_write_account))
                    .setCurrentItem(this@BrokerCommentSubmitActivity.accountTypeIdIndex)
                    .setPickerData(accountList)
                    .setCommonPickerListener(object : CommonPickerListener {
                        override fun onItemSelected(index: Int, data: String) {
                            binding.tvAccountValue.text = data
                            // The index is found by name, so if two accounts shared a name the
                            // first one's index and id would be used.
                            accountTypeIdIndex = accountList.indexOf(data)
                            accountTypeId = this@BrokerCommentSubmitActivity.accountList.getOrNull(accountTypeIdIndex)?.id
                        }
                    })
                    .create()
            )
        }
    }

    override fun onPresenterCreated() {
        // The account query and the draft read both start here. Whichever finishes first, the
        // account label is resolved: refreshAccountType runs now and again in p2vShowAccountList.
        presenter.v2pQueryBrokerAccType(brokerId)
        val cache = presenter.v2pReadCache(brokerId)
        binding.bvRating.progress = cache?.brokerScore
        binding.bvRating.refreshUi()
        binding.bvCost.progress = cache?.costScore
        binding.bvCost.refreshUi()
        binding.bvDeposit.progress = cache?.dwScore
        binding.bvDeposit.refreshUi()
        binding.bvSupport.progress = cache?.supportScore
        binding.bvSupport.refreshUi()
        binding.bvPlatforms.progress = cache?.platformScore
        binding.bvPlatforms.refreshUi()
        // Appends to any text already in the field rather than replacing it.
        binding.etContent.editableText.append(cache?.content ?: "")
        accountTypeId = cache?.accTypeId
        // If the account list has not arrived yet, no id matches, and the label is set to null
        // until the list comes.
        refreshAccountType()
        country = cache?.countryCode ?: ""
        binding.tvCountryValue.text = cache?.countryName
        // With no cache the level stays at 1, the first key in tradingLevelMap. refreshLevel
        // then sets the picker index to 0 and shows that level's text.
        tradingLevel = cache?.tradingLevel ?: BrokerTradingLevel.TIME_NO_USAGE
        refreshLevel()
        vCheckScoreCanSubmit()
        // The IP-based lookup runs only when the draft has no country name, so a saved country is
        // not replaced on reopen.
        if (cache?.countryName.isNullOrBlank())
            presenter.v2pQueryCountryByIp()
    }

    override fun onPause() {
        super.onPause()
        // Saves on every pause, including leaving without submitting, so the form survives until a
        // submit succeeds.
        if (needCache) {
            presenter.v2pSaveCache(BrokerCommentCacheEntity().apply {
                brokerId = this@BrokerCommentSubmitActivity.brokerId
                brokerScore = binding.bvRating.progress
                costScore = binding.bvCost.progress
                dwScore = binding.bvDeposit.progress
                supportScore = binding.bvSupport.progress
                platformScore = binding.bvPlatforms.progress
                content = binding.etContent.text.toString().trim()
                accTypeId = accountTypeId
                countryCode = country
                countryName = binding.tvCountryValue.text.toString()
                tradingLevel = this@BrokerCommentSubmitActivity.tradingLevel
            })
        }
    }

    override fun p2vShowAccountList(accountList: List<BrokerAccountBean>) {
        this.accountList = accountList
        // With no account types the account row can't be clicked.
        binding.tvAccount.isEnabled = this.accountList.isNotEmpty()
        // Without a chosen or restored id there is nothing to match, so the label is left alone.
        if (accountTypeId != null)
            refreshAccountType()
    }

    override fun p2vShowSendCommentSuccess() {
        // Cleared before finish() so the pause that finish triggers skips saving the draft.
        needCache = false
        finish()
    }

    override fun p2vShowSendCommentError(errMsg: String) {
        ToastUtils.show(errMsg)
    }

    override fun vCheckScoreCanSubmit() {
        val vRating = binding.bvRating.progress
        val vCost = binding.bvCost.progress
        val vDeposit = binding.bvDeposit.progress
        val vPlatforms = binding.bvPlatforms.progress
        val vSupport = binding.bvSupport.progress

        // Every bar must be non-null and non-zero. Example: rating 8.0 with cost 0.0 keeps the
        // button disabled, and once all five are above 0 it turns on.
        binding.btSubmit.isEnabled =
            vRating != null && vRating != 0.0
                    && vCost != null && vCost != 0.0
                    && vDeposit != null && vDeposit != 0.0
                    && vPlatforms != null && vPlatforms != 0.0
                    && vSupport != null && vSupport != 0.0
    }

    override fun p2vShowCountryByIp(countryBean: CommonCountryBean) {
        country = countryBean.value
        binding.tvCountryValue.text = countryBean.label
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val selectorElements =
            NavHelper.obtainSelectorForCountryActivityResult(requestCode, resultCode, data)
        // Covers a cancelled selector or a result that is not for this request.
        if (selectorElements.isNullOrEmpty()) return
        (selectorElements.first() as? SlideTipsContentBean)?.let {
            // A first element whose rawData is not a CommonCountryBean leaves the country
            // unchanged.
            val rawData = (it.rawData as? CommonCountryBean) ?: return
            country = rawData.value
            binding.tvCountryValue.text = rawData.label
        }
    }

    private fun refreshAccountType() {
        binding.tvAccountValue.text =
            accountList.indexOfFirst { it.id == accountTypeId }.let { index ->
                if (index in accountList.indices) {
                    accountTypeIdIndex = index
                    accountList[index].name
                } else null
            }
    }

    // 刷新交易时间值和索引
    private fun refreshLevel() {
        val index = tradingLevelMap.keys.indexOf(tradingLevel)
        // A level that is not in the map gives index -1, which is clamped to 0 so the picker opens
        // on the first row. The label lookup then returns null and the text is cleared.
        tradingLevelIndex = max(0, index)
        binding.tvUsageValue.text = tradingLevelMap[tradingLevel]
    }

    override fun fix5497(): Boolean {
        return true
    }

}
