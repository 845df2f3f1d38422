/*
 * Fills the header of a broker details screen from a BrokerDetailsBean. It shows the name, logo,
 * overall star rating, review count, a risk label, contact buttons and a list of four sub-scores.
 * The init block runs once: it pads the toolbar and wires the score list to an adapter that uses
 * the nested item binder. Each refresh call runs the base refresh first, then rewrites the header
 * views and replaces the adapter's rows. The nested binder then draws each row from one
 * BrokerScoreBean.
 */
package com.bv.official.broker.details.binder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bv.official.broker.R
import com.bv.official.broker.databinding.BrokerActivityDetailsBinding
import com.bv.official.broker.databinding.BrokerActivityDetailsHeaderScoreBinding
import com.bv.official.broker.details.BrokerDetailsActivity
import com.bv.official.broker.details.dialog.BrokerWebEmailDialog
import com.bv.official.business.api.bean.broker.BrokerDetailsBean
import com.bv.official.business.api.bean.broker.BrokerScoreBean
import com.bv.official.business.config.broker.BrokerRiskLevel
import com.bv.official.business.listener.OnClickFastLimitListener
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.glide.loadImage
import com.bv.official.ui.utils.SpanUtils
import com.bv.official.ui.utils.openUrl
import com.bv.official.ui.utils.orDash
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.common.utils.BLStringUtils
import me.jessyan.autosize.utils.AutoSizeUtils

class BrokerDetailsHeaderBinder(activity: BrokerDetailsActivity, rootBinding: BrokerActivityDetailsBinding) :
    IBrokerDetailsBinder(activity, rootBinding) {
    /**
     * Created once and kept for the binder's lifetime, so every refresh only swaps its data
     * through setList.
     */
    private val scoreAdapter = BaseBinderAdapter()

    init {
        // leave room for the status bar above the toolbar
        val clToolbar = rootBinding.clToolbar
        val statusBarHeight = BLScreenInfoUtils.getStatusBarHeight(activity)
        // Only the top padding changes, set to the status bar height, so the toolbar content
        // starts below the status bar while the other paddings are kept.
        clToolbar.setPadding(clToolbar.paddingLeft, statusBarHeight, clToolbar.paddingRight, clToolbar.paddingBottom)

        val binder = BrokerDetailsHeaderScoreBinder()
        // Registers the nested binder for BrokerScoreBean rows; these are the only item type this
        // adapter is given.
        scoreAdapter.addItemBinder(BrokerScoreBean::class.java, binder, null)
        rootBinding.binderHeader.rvScore.adapter = scoreAdapter
        rootBinding.binderHeader.rvScore.hasFixedSize()
    }

    override fun refresh(brokerDetailsBean: BrokerDetailsBean) {
        super.refresh(brokerDetailsBean)
        rootBinding.binderHeader.apply {
            tvTitle.text = brokerDetailsBean.brokerName
            ivLogo.loadImage(
                activity,
                brokerDetailsBean.logoFour
            )
            // The 20 dp star size is turned into pixels before it is handed to the star view.
            bvStar.starSize = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 20f)
            bvStar.maxProgress = 10.0
            // entScore is measured against the 10.0 maximum set just above, and refreshUi is
            // called after all three values are set.
            bvStar.progress = brokerDetailsBean.entScore
            bvStar.refreshUi()

            // Shows the review count by default; the LEVEL_FAKE branch below overwrites this text
            // with the website.
            tvAddFollow.text =
                BLStringUtils.getString(
                    R.string.broker_scam_reviews_number,
                    brokerDetailsBean.commentsCount
                )

            // These are made visible again on every refresh because the LEVEL_FAKE branch hides
            // them, and the same views are reused across refreshes.
            rvScore.visibility = View.VISIBLE
            clTab.visibility = View.VISIBLE

            // Three cases: levels 1 and 2 get a yellow warning label, LEVEL_FAKE gets a red label
            // and a reduced header, and any other level hides the label.
            when (brokerDetailsBean.riskLevel) {
                BrokerRiskLevel.LEVEL_RISK_1, BrokerRiskLevel.LEVEL_RISK_2 -> {
                    //一级预警 二级预警
                    tvRisk.visibility = View.VISIBLE
                    tvRisk.text = if (brokerDetailsBean.riskLevel == BrokerRiskLevel.LEVEL_RISK_1) {
                        BLResUtils.getString(R.string.broker_details_levelI)
                    } else {
                        BLResUtils.getString(R.string.broker_details_levelII)
                    }
                    tvRisk.setBackgroundColor(BLResUtils.getColor(R.color.ui_label_yellow))
                }
                // Hides the star rating, score list, tab area and divider, and replaces the review
                // count with the website in link colour. orDash supplies the text when no website
                // is given.
                BrokerRiskLevel.LEVEL_FAKE -> {
                    //交易异常
                    bvStar.visibility = View.GONE
                    tvRisk.visibility = View.VISIBLE
                    tvRisk.text = BLStringUtils.getString(R.string.broker_card_scam_confirm)
                    tvRisk.setBackgroundColor(BLResUtils.getColor(R.color.ui_label_red))
                    rvScore.visibility = View.GONE
                    clTab.visibility = View.GONE
                    vLine.visibility = View.GONE

                    SpanUtils.with(tvAddFollow)
                        .append(BLResUtils.getString(R.string.broker_scam_website) + ": ")
                        .append(brokerDetailsBean.website.orDash())
                        .setForegroundColor(BLResUtils.getColor(R.color.ui_status_link))
                        .create()
                }
                else -> {
                    //none
                    tvRisk.visibility = View.GONE
                    // Clearing the text and using a gray background keeps no label from an earlier
                    // refresh.
                    tvRisk.text = null
                    tvRisk.setBackgroundColor(BLResUtils.getColor(R.color.ui_label_gray))
                }
            }

            // An empty website dims the button and disables it. The listener below is still
            // attached, but a disabled view does not deliver clicks.
            if (TextUtils.isEmpty(brokerDetailsBean.website)) {
                tvWeb.alpha = 0.4f
                tvWeb.isEnabled = false
            }
            tvWeb.setOnClickListener(object : OnClickFastLimitListener() {
                override fun onLimitClick(v: View) {
                    // Opens the website through the openUrl extension.
                    brokerDetailsBean.website.openUrl()
                }
            })

            if (TextUtils.isEmpty(brokerDetailsBean.email)) {
                tvEmail.alpha = 0.4f
                tvEmail.isEnabled = false
            }
            // Shows the email in BrokerWebEmailDialog as TYPE_EMAIL; the phone button below reuses
            // the same dialog with TYPE_PHONE.
            tvEmail.setOnClickListener(object : OnClickFastLimitListener() {
                override fun onLimitClick(v: View) {
                    BrokerWebEmailDialog.show(
                        activity,
                        brokerDetailsBean.email,
                        BrokerWebEmailDialog.TYPE_EMAIL
                    )
                }
            })

            if (TextUtils.isEmpty(brokerDetailsBean.telephone)) {
                tvPhone.alpha = 0.4f
                tvPhone.isEnabled = false
            }
            tvPhone.setOnClickListener(object : OnClickFastLimitListener() {
                override fun onLimitClick(v: View) {
                    BrokerWebEmailDialog.show(
                        activity,
                        brokerDetailsBean.telephone,
                        BrokerWebEmailDialog.TYPE_PHONE
                    )
                }
            })
        }

        // Always four rows in this order: business, trading cost, platforms and support. Each row
        // takes an icon, the matching score field from the bean, and a label.
        val list = arrayListOf(
            BrokerScoreBean(
                R.drawable.ui_icon_score_business,
                brokerDetailsBean.businessScope,
                BLResUtils.getString(R.string.broker_details_business)
            ),
            BrokerScoreBean(
                R.drawable.ui_icon_score_trading_cost,
                brokerDetailsBean.tradingCost,
                BLResUtils.getString(R.string.broker_details_cost)
            ),
            BrokerScoreBean(
                R.drawable.ui_icon_score_platforms,
                brokerDetailsBean.tradingPlatform,
                BLResUtils.getString(R.string.broker_details_platform)
            ),
            BrokerScoreBean(
                R.drawable.ui_icon_score_support,
                brokerDetailsBean.customerSupport,
                BLResUtils.getString(R.string.broker_details_support)
            )
        )
        // setList replaces the rows from any earlier refresh rather than adding to them.
        scoreAdapter.setList(list)
    }

    /**
     * Draws one sub-score row: an icon, a label and a star view.
     */
    class BrokerDetailsHeaderScoreBinder :
        BaseItemBindingBinder<BrokerScoreBean, BrokerActivityDetailsHeaderScoreBinding>() {

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): BrokerActivityDetailsHeaderScoreBinding {
            // attachToRoot is false because the list attaches the row view itself.
            val binding =
                BrokerActivityDetailsHeaderScoreBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            return binding
        }

        override fun convert(
            holder: QuickViewBindingItemBinder.BinderVBHolder<BrokerActivityDetailsHeaderScoreBinding>,
            binding: BrokerActivityDetailsHeaderScoreBinding,
            data: BrokerScoreBean
        ) {
            binding.ivLogo.setImageResource(data.logo)
            binding.tvDesc.text = data.desc
            // Uses the same 10.0 maximum as the header star view, so sub-scores and the overall
            // score are on one scale.
            binding.starView.maxProgress = 10.0
            binding.starView.progress = data.score
            binding.starView.refreshUi()
        }
    }
}
