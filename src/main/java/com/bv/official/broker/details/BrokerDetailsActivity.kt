/*
 * Shows one broker's details screen. It reads a broker id and name from the launching intent and,
 * once the presenter exists, asks it for the details and for the menu content sizes. Each result
 * goes to four binders that fill sections of one shared view binding. The details callback also
 * starts the comment query, wires the follow, share and comment buttons, and replaces the loading
 * view with the normal view. Comment send, agree and disagree events from the event bus update the
 * comment binder in place.
 */
package com.bv.official.broker.details

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import com.bv.official.broker.R
import com.bv.official.broker.databinding.BrokerActivityDetailsBinding
import com.bv.official.broker.details.binder.BrokerDetailsCommentBinder
import com.bv.official.broker.details.binder.BrokerDetailsHeaderBinder
import com.bv.official.broker.details.binder.BrokerDetailsRegulatoryBinder
import com.bv.official.broker.details.binder.BrokerDetailsViolationBinder
import com.bv.official.business.api.bean.broker.BrokerCommentBean
import com.bv.official.business.api.bean.broker.BrokerDetailsBean
import com.bv.official.business.api.bean.broker.BrokerMenuSizeBean
import com.bv.official.business.api.bean.broker.BrokerSelectBean
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.config.broker.BrokerRiskLevel
import com.bv.official.business.constant.ConfigureConstant
import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.AnalysisExtra
import com.bv.official.business.helper.common.ShareHelper
import com.bv.official.business.listener.OnClickFastLimitListener
import com.bv.official.business.navigation.NavHelper
import com.bv.official.business.helper.login.UserHelper
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.common.utils.BLStringUtils
import com.galvenia.lib_router.SimpleRouterClassRegister
import java.net.URLEncoder
import me.jessyan.autosize.utils.AutoSizeUtils

@SimpleRouterClassRegister(key = "BROKER_DETAILS_ACTIVITY", type = 0)
class BrokerDetailsActivity : BaseMvpActivity<BrokerDetailsContract.View, BrokerDetailsPresenter>(),
	BrokerDetailsContract.View {

	/**
	 * Falls back to 0 when the intent has no id extra, and every presenter query below uses this
	 * value.
	 */
	private var brokerId: Long = 0
	/**
	 * Starts from the server's commentsCount in p2vShowBrokerDetailsSuccess and grows by one for
	 * each comment-sent event.
	 */
	private var scoreCount = 0
	/**
	 * Kept so p2vShowBrokerDetailsSuccess can apply it again, because the menu-size and details
	 * results may arrive in either order; it is still null if the details arrive first.
	 */
	private var menuSizeBean: BrokerMenuSizeBean? = null
	/**
	 * A scroll offset in pixels: at or below it the toolbar is transparent and its title is
	 * hidden.
	 */
	private val hideTitleHeight = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 25f)
	/**
	 * Remembers the color currently applied, so the background is only set again when the scroll
	 * crosses the threshold.
	 */
	private var toolbarBgColorId = R.color.ui_transparent
	private var brokerName = ""
	/**
	 * Stays empty until the details arrive, and the comparison entry passes it on unchanged.
	 */
	private var imgUrl = ""

	private var riskLevel = BrokerRiskLevel.LEVEL_NORMAL

	private lateinit var binding: BrokerActivityDetailsBinding
	private lateinit var brokerDetailsHeaderBinder: BrokerDetailsHeaderBinder
	private lateinit var brokerDetailsRegulatoryBinder: BrokerDetailsRegulatoryBinder
	private lateinit var brokerDetailsCommentBinder: BrokerDetailsCommentBinder
	private lateinit var brokerDetailsViolationBinder: BrokerDetailsViolationBinder

	override fun createPresenter(): BrokerDetailsPresenter {
		return BrokerDetailsPresenter()
	}

	override fun createContentView(): View {
		binding = BrokerActivityDetailsBinding.inflate(layoutInflater)
		return binding.root

	}

	/**
	 * A missing name extra becomes an empty string, so the toolbar title is blank until the
	 * details load.
	 */
	override fun initIntentData(intent: Intent, bundle: Bundle, isNewIntent: Boolean) {
		intent.apply {
			brokerId = getLongExtra("KEY_LONG", 0)
			brokerName = getStringExtra("KEY_STRING") ?: ""
		}
	}

	override fun initView() {
		// The loading view stays up until p2vShowBrokerDetailsSuccess calls showNormalView.
		statusController.showLoadingView()
	}

	override fun initData() {
		binding.apply {
			tvToolbar.text = brokerName
			// Pads the toolbar by the status bar height so its content sits below the status bar.
			clToolbar.updatePadding(top = BLScreenInfoUtils.getStatusBarHeight(this@BrokerDetailsActivity))
		}
		// The binders are created here, so anything that uses them (events, onResume, presenter
		// callbacks) must come after initData, or the lateinit access throws.
		brokerDetailsHeaderBinder = BrokerDetailsHeaderBinder(this, binding)
		brokerDetailsRegulatoryBinder = BrokerDetailsRegulatoryBinder(this, binding)
		brokerDetailsCommentBinder = BrokerDetailsCommentBinder(this, binding)
		brokerDetailsViolationBinder = BrokerDetailsViolationBinder(this, binding)
		// These tags must match the branches in onReceiveRxEvent, or the events are never
		// delivered there.
		addReceiveEventTag("EVENT_BROKER_COMMENT_SEND_SUCCESS")
		addReceiveEventTag("EVENT_BROKER_COMMENT_AGREE_RESULT")
		addReceiveEventTag("EVENT_BROKER_COMMENT_DISAGREE_RESULT")
	}

	override fun initListener() {
		binding.apply {
			ivBack.setOnClickListener { onBackPressed() }
			// For example, with a threshold of 50 px, scrollY 50 keeps the toolbar transparent and
			// untitled, while 51 turns it green and shows the title.
			svContent.setOnScrollChangeListener { _, _, scrollY, _, _ ->
				val newToolbarBgColorId = if (scrollY <= hideTitleHeight) {
					R.color.ui_transparent
				} else {
					R.color.ui_color_60ab7b
				}
				tvToolbar.visibility = if (scrollY <= hideTitleHeight) {
					View.GONE
				} else {
					View.VISIBLE
				}
				if (toolbarBgColorId != newToolbarBgColorId) {
					clToolbar.setBackgroundColor(getColor(newToolbarBgColorId))
					toolbarBgColorId = newToolbarBgColorId
				}
			}
			ivStar.setOnClickListener(object : OnClickFastLimitListener() {
				override fun onLimitClick(v: View) {
					NavHelper.isVisitorJumpActivity {
						// The new state is the inverse of the current one, and the UI changes
						// before the request is sent; p2vShowUpdateCollectionError undoes it.
						val isCollected = !binding.ivStar.isSelected
						p2vShowUpdateCollectionSuccess(isCollected)
						UserHelper.addLikeNum(0, isCollected)
						presenter.v2pUpdateUserCollectBrokerState(brokerId, isCollected)
					}
				}
			})
			llPk.setOnClickListener(object : OnClickFastLimitListener() {
				override fun onLimitClick(v: View) {
					NavHelper.jumpBrokerComparedActivity(
							BrokerSelectBean(
									imgUrl,
									brokerName,
									brokerId.toInt()
							)
					)
				}
			})
		}
	}

	override fun onReceiveRxEvent(rxEvent: RxEvent, rxEventTag: String) {
		when (rxEventTag) {
			"EVENT_BROKER_COMMENT_SEND_SUCCESS" -> {
				(rxEvent.dataSerializable as? BrokerCommentBean)?.let {
					// The count grows even for a blank comment, but it is shown only when the
					// broker is not marked fake.
					scoreCount++
					if (riskLevel != BrokerRiskLevel.LEVEL_FAKE) {
						brokerDetailsCommentBinder.updateScoreCount(scoreCount)
					}
					if (it.content.isBlank()) {
						// Because let is inline, this returns from onReceiveRxEvent itself, so a
						// blank comment updates the count but is never inserted.
						return
					}
					brokerDetailsCommentBinder.insertComment(it)
				}
			}
			"EVENT_BROKER_COMMENT_DISAGREE_RESULT" -> {
				val commentId = rxEvent.dataLong
				val isDisAgree = rxEvent.dataBoolean
				brokerDetailsCommentBinder.updateDisAgreeStatus(commentId, isDisAgree)
			}
			"EVENT_BROKER_COMMENT_AGREE_RESULT" -> {
				val commentId = rxEvent.dataLong
				val isAgree = rxEvent.dataBoolean
				brokerDetailsCommentBinder.updateAgreeStatus(commentId, isAgree)
			}
		}
	}

	override fun onPresenterCreated() {
		// The two queries are started together, with no order between their results.
		presenter.v2pQueryBrokerDetails(brokerId)
		presenter.v2pQueryMenuContentSize(brokerId)
	}

	override fun onResume() {
		super.onResume()
		// Runs on every resume, including the return from the comment submit screen.
		brokerDetailsCommentBinder.resetTag()
	}

	override fun p2vShowBrokerMenuContentSize(menuSizeBean: BrokerMenuSizeBean) {
		this.menuSizeBean = menuSizeBean
		brokerDetailsRegulatoryBinder.refreshMenuStatus(menuSizeBean)
	}

	override fun p2vShowBrokerDetailsSuccess(detailsBean: BrokerDetailsBean) {
		scoreCount = detailsBean.commentsCount
		riskLevel = detailsBean.riskLevel
		brokerName = detailsBean.brokerName
		// The comment query uses the server's broker name, which replaces the one taken from the
		// intent.
		presenter.v2pQueryBrokerComments(brokerId, brokerName)
		binding.tvToolbar.text = detailsBean.brokerName
		imgUrl = detailsBean.logoFour
		brokerDetailsHeaderBinder.refresh(detailsBean)
		// Risk level 4 hides the regulatory section and the comparison entry
		binding.apply {
			binderRegulatory.root.visibility =
				if (detailsBean.riskLevel != BrokerRiskLevel.LEVEL_FAKE) {
					View.VISIBLE
				} else {
					View.GONE
				}
			llPk.visibility = if (detailsBean.riskLevel == BrokerRiskLevel.LEVEL_FAKE) {
				View.GONE
			} else {
				View.VISIBLE
			}
		}
		brokerDetailsRegulatoryBinder.refresh(detailsBean)
		// Applies the menu sizes again in case they arrived before the details.
		brokerDetailsRegulatoryBinder.refreshMenuStatus(menuSizeBean)
		brokerDetailsCommentBinder.refresh(detailsBean)
		brokerDetailsCommentBinder
			.showCommentTypeTag(brokerId, brokerName, detailsBean.commentCountBean, detailsBean.riskLevel)
		brokerDetailsViolationBinder.refresh(detailsBean)
		binding.apply {
			// These listeners capture this detailsBean, and each later success call sets them
			// again with the new bean.
			binderHeader.tvAddFollow.setOnClickListener(object : OnClickFastLimitListener() {
				override fun onLimitClick(v: View) {
					presenter.v2pAddFollowClick(detailsBean)
				}
			})
			p2vShowUpdateCollectionSuccess(detailsBean.collected)
			ivShare.setOnClickListener(object : OnClickFastLimitListener() {
				override fun onLimitClick(v: View) {
					// The link is BROKERS plus "/" plus the form-encoded name, so a space becomes
					// "+"; for example "Alpha Beta" gives ".../Alpha+Beta".
					val content = BLStringUtils.getString(
						R.string.broker_show_broker_detail,
						brokerName, ConfigureConstant.BROKERS + "/" + URLEncoder.encode(brokerName)
					)
					ShareHelper.shareWeb(content)
				}
			})
			tvComment.setOnClickListener(object : OnClickFastLimitListener() {
				override fun onLimitClick(v: View) {
					NavHelper.isVisitorJumpActivity {
						NavHelper.jumpBrokerCommentSubmitActivity(detailsBean.id, detailsBean.riskLevel)
					}
				}
			})
		}
		statusController.showNormalView()
	}

	override fun p2vShowBrokerComments(comments: List<BrokerCommentBean>) {
		brokerDetailsCommentBinder.showComments(comments)
	}

	override fun toggleAgreeComment(toggle: Boolean, data: BrokerCommentBean) {
		presenter.v2pToggleAgreeComment(toggle, data)
	}

	override fun toggleDisagreeComment(toggle: Boolean, data: BrokerCommentBean) {
		presenter.v2pToggleDisagreeComment(toggle, data)
	}

	/**
	 * isSelected holds the collected state that the star listener and the error path read back.
	 */
	override fun p2vShowUpdateCollectionSuccess(collected: Boolean) {
		binding.ivStar.isSelected = collected
		if (collected) {
			binding.ivStar.setImageResource(R.drawable.ui_icon_heart_red)
		} else {
			binding.ivStar.setImageResource(R.drawable.ui_icon_heart)
		}
	}

	override fun p2vShowUpdateCollectionError() {
		// Undoes the optimistic toggle by inverting whatever state is showing now.
		p2vShowUpdateCollectionSuccess(!binding.ivStar.isSelected)
	}

	override fun p2vPerformTvMoreClick() {
		// Lets the presenter open the comment list by simulating a tap on the "more" button.
		binding.binderComment.tvMore.performClick()
	}

	/**
	 * Tags the screen's analysis data with type 1 and the broker id as text.
	 */
	override fun onCreateAnalysisExtra(): AnalysisExtra =
		AnalysisExtra(1, brokerId.toString() + "")
}
