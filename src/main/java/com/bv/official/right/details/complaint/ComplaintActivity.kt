/*
 * Shows one complaint's details, loaded by the id passed in the intent, as a list with a header
 * row, progress steps, HTML content and a tips row, followed by a comment section. The id is read
 * first. Views, adapter binders and listeners are set up, then onPresenterCreated asks the
 * presenter for details, and the presenter reports back through the p2v methods. The event handler
 * and the confirm callback both expect position 0 of contentAdapter to hold the
 * ComplaintDetailsBean that p2vShowComplaintDetails puts there. They also add or change rows in
 * place rather than reloading.
 */
package com.bv.official.right.details.complaint

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import com.bv.official.business.api.bean.comment.CommentBean
import com.bv.official.business.api.bean.comment.CommentUserBean
import com.bv.official.business.api.bean.right.ComplaintDetailsBean
import com.bv.official.business.api.bean.right.ComplaintProgress
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.comment.CommentFragment
import com.bv.official.business.comment.add.CommentAddDialog
import com.bv.official.business.config.common.CommentType
import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.AnalysisExtra
import com.bv.official.business.helper.common.ShareHelper
import com.bv.official.business.listener.OnClickFastLimitListener
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.utils.LazyUtils
import com.bv.official.right.databinding.RightActivityDetailsComplaintBinding
import com.bv.official.right.details.complaint.binder.ComplaintHeaderBinder
import com.bv.official.right.details.complaint.binder.ComplaintProgressBinder
import com.bv.official.right.details.complaint.binder.ComplaintTipsBinder
import com.bv.official.right.details.complaint.dialog.ComplaintAddDialog
import com.bv.official.right.details.complaint.dialog.ComplaintEvaluateDialog
import com.bv.official.ui.binder.SimpleFastClickListener
import com.bv.official.ui.html.HtmlBinderAdapter
import com.google.android.material.appbar.AppBarLayout
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.lib_router.SimpleRouterClassRegister
import me.jessyan.autosize.utils.AutoSizeUtils
import kotlin.math.abs

/**
 * 维权投诉详情页
 */
@SimpleRouterClassRegister(key = "RIGHT_COMPLAINT_DETAILS_ACTIVITY", type = 0)
class ComplaintActivity : BaseMvpActivity<ComplaintContract.View, ComplaintPresenter>(),
    ComplaintContract.View {

    private lateinit var binding: RightActivityDetailsComplaintBinding
    private lateinit var contentAdapter: HtmlBinderAdapter

    /**
     * Stays 0 if the intent has no long extra. On a new intent without the extra, the previous id
     * is kept, because the current value is the default.
     */
    private var complaintId: Long = 0
    private var titleText: String? = null
    private var h5ShareAddr: String? = null

    private lateinit var headerBinder: ComplaintHeaderBinder
    private lateinit var progressBinder: ComplaintProgressBinder
    private lateinit var tipsBinder: ComplaintTipsBinder

    /**
     * One shared instance, filled from the loaded details, that each add-comment dialog's
     * CommentBean points to. Until details arrive it holds its default field values.
     */
    private val commentUser = CommentUserBean()

    override fun createPresenter(): ComplaintPresenter {
        return ComplaintPresenter()
    }

    override fun createContentView(): View {
        binding = RightActivityDetailsComplaintBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initIntentData(intent: Intent, bundle: Bundle, isNewIntent: Boolean) {
        // Reads the id before initData, which passes it to the comment bar and the comment
        // fragment.
        complaintId = intent.getLongExtra("KEY_LONG", complaintId)
    }

    override fun initView() {
        addReceiveEventTag("EVENT_GLOBAL_COMMENT_LEVEL1_SEND_SUCCESS")
        addReceiveEventTag("EVENT_GLOBAL_COMMENT_LEVEL2_SEND_SUCCESS")
        val topOffset = BLScreenInfoUtils.getStatusBarHeight(this)
        binding.clToolbar.apply {
            setPadding(
                paddingLeft, topOffset, paddingRight, paddingBottom
            )
        }
        // Pushes list content below the toolbar: status bar height plus 44dp. For example, a 72px
        // status bar and 44dp = 132px give 204px of top padding.
        binding.rvContent.apply {
            setPadding(
                paddingLeft,
                topOffset + AutoSizeUtils.dp2px(BLAndroidUtils.app(), 44),
                paddingRight,
                paddingBottom
            )
        }
        statusController.showLoadingView()
        binding.clToolbar
            .apply {
                // The toolbar's height is only known after layout, so the status views' top offset
                // is set just before the first draw.
                doOnPreDraw { statusController.setTopOffset(height) }
            }
    }

    override fun initData() {
        contentAdapter = HtmlBinderAdapter()
        headerBinder = ComplaintHeaderBinder()
        progressBinder = ComplaintProgressBinder()
        tipsBinder = ComplaintTipsBinder()

        // Rows are routed by their class: the details bean goes to the header, each
        // ComplaintProgress to the progress binder, and any String to the tips binder.
        contentAdapter.addItemBinder(ComplaintDetailsBean::class.java, headerBinder)
        contentAdapter.addItemBinder(ComplaintProgress::class.java, progressBinder)
        contentAdapter.addItemBinder(String::class.java, tipsBinder)
        binding.rvContent.adapter = contentAdapter
        // With no item animator, the in-place update at 0 and the insert at 1 happen without
        // change animations.
        binding.rvContent.itemAnimator = null
        binding.cbText.initComment(complaintId, CommentType.TYPE_COMPLAINT, 0)
        LazyUtils.loadRootFragment(
            this,
            binding.flComment.id,
            CommentFragment.newInstance(complaintId, CommentType.TYPE_COMPLAINT, true, false)
        )
        // Its handler reads row 0, so the list must already hold the details bean when this event
        // arrives.
        addReceiveEventTag("EVENT_ADD_COMPLAINT_PROGRESS_SUCCESS")
    }

    /**
     * headerBinder and its siblings are lateinit fields created in initData. Setting their
     * callbacks here before initData would throw.
     */
    override fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivShare.apply {
            setOnClickListener(object : SimpleFastClickListener(500) {
                override fun onMultiClick(v: View) {
                    // Kotlin string templates render a null title or address as the text "null",
                    // so sharing before details load sends that text.
                    ShareHelper.shareWeb("${titleText} ${h5ShareAddr}")
                }
            })
            setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View): Boolean {
                    ShareHelper.shareWeb("${titleText} ${h5ShareAddr}")
                    return true
                }
            })
        }
        binding.ivStar.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(v: View) {
                NavHelper.isVisitorJumpActivity {
                    // The star's selection is flipped first, and the new state is what the
                    // presenter is asked to save.
                    binding.ivStar.isSelected = !binding.ivStar.isSelected
                    presenter.v2pFollowComplaint(complaintId, binding.ivStar.isSelected)
                }
            }
        })
        headerBinder.onAddComplaintListener = { bean, _ ->
            ComplaintAddDialog.show(this, bean.id)
        }
        headerBinder.onEvaluationListener = { bean, _ ->
            ComplaintEvaluateDialog.show(this, bean.id)
        }
        headerBinder.onConfirmDoneListener = { bean, _ ->
            presenter.v2pConfirmFinishComplaint(bean.id)
        }
        // Swaps the toolbar text once the app bar has scrolled past 60dp. For example, if 60dp is
        // 180px, an offset of -200 shows titleText (or the default string when it is null), while
        // -100 keeps the default string.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val abs = abs(verticalOffset)
            val string =
                BLResUtils.getString(com.bv.official.right.R.string.right_complaint_title)
            binding.tvToolbar.text = if (abs > AutoSizeUtils.dp2px(
                    BLAndroidUtils.app(), 60
                )
            ) titleText ?: string else string
        })
        binding.cbText.onAddCommentClickListener = {
            binding.appBar.setExpanded(false, true)
            CommentAddDialog.show(
                this,
                complaintId,
                CommentType.TYPE_COMPLAINT,
                null,
                CommentBean().apply {
                    user = commentUser
                })
        }
    }

    override fun onReceiveRxEvent(rxEvent: RxEvent, rxEventTag: String) {
        when (rxEventTag) {
            "EVENT_ADD_COMPLAINT_PROGRESS_SUCCESS" -> {
                // Ignores events whose payload isn't a ComplaintProgress.
                val complaintProgress =
                    rxEvent.dataSerializable as? ComplaintProgress ?: return
                // first() throws on an empty list and the cast fails if row 0 isn't the details
                // bean, so details must have been shown first.
                val complaintDetailsBean =
                    contentAdapter.data.first() as ComplaintDetailsBean
                complaintDetailsBean.scored = true
                contentAdapter.setData(0,complaintDetailsBean)
                // Inserts the new step at 1, right after the header and ahead of the existing
                // steps. endIndexAutoIncrement then runs once per insert.
                contentAdapter.addData(1, complaintProgress)
                progressBinder.endIndexAutoIncrement()
            }

            "EVENT_GLOBAL_COMMENT_LEVEL1_SEND_SUCCESS",
            "EVENT_GLOBAL_COMMENT_LEVEL2_SEND_SUCCESS" -> {
                // Both comment levels only bump the bar's count. The list itself is not reloaded.
                binding.cbText.addReviewCount()
            }
        }
    }

    override fun p2vShowConfirmFinishSuccess(complaintProgress: ComplaintProgress) {
        // Same row-0 rule as the event handler. Sets status to 6, rebinds the header, then opens
        // the evaluation dialog for this complaint.
        val complaintDetailsBean =
            contentAdapter.data.first() as ComplaintDetailsBean
        complaintDetailsBean.status = 6
        contentAdapter.setData(0, complaintDetailsBean)
        ComplaintEvaluateDialog.show(this, complaintId)
    }

    override fun p2vCommentVisible(isVisible: Boolean) {
        binding.cbText.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun p2vFollowVisible(isVisible: Boolean) {
        // INVISIBLE keeps the star's space in the toolbar, unlike share and the comment bar, which
        // use GONE.
        binding.ivStar.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    override fun p2vShareVisible(isVisible: Boolean) {
        binding.ivShare.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onCreateAnalysisExtra(): AnalysisExtra {
        return AnalysisExtra(
            4,
            complaintId.toString()
        )
    }

    override fun fix5497(): Boolean {
        return true
    }

    override fun onPresenterCreated() {
        // Starts the only details query. It ends in p2vShowComplaintDetails or
        // p2vShowComplaintError.
        presenter.v2pQueryComplaintDetails(complaintId)
    }

    //    显示数据
    override fun p2vShowComplaintDetails(detailsBean: ComplaintDetailsBean) {
        // 添加评论时的用户
        commentUser.apply {
            id = detailsBean.uid
            name = detailsBean.userName
            avatar = detailsBean.avatar
        }

        // Clears old rows so a repeat load replaces the list instead of appending a second header.
        contentAdapter.data.clear()
        titleText = detailsBean.title
        h5ShareAddr = detailsBean.h5ShareAddr
        binding.ivStar.isSelected = detailsBean.follow
        contentAdapter.addData(detailsBean)
        val list = detailsBean.progressList
        val data = list ?: emptyList()
        // asReversed gives a reversed view, so a progressList of [a, b, c] is shown as c, b, a.
        // The same reversed list feeds the step index, the rows and the HTML filter.
        val ctrlList = data.asReversed()
        progressBinder.setStepIndex(ctrlList)
        contentAdapter.addData(ctrlList)
        val htmlContent = presenter.v2pFilterComplaintContent(ctrlList)
        contentAdapter.addHtml(htmlContent)
        // Added as a String so the tips binder renders it as the last row.
        contentAdapter.addData("Tips")
        statusController.showNormalView()
        binding.cbText.updateReviewCount(detailsBean.reviewCount)
        binding.cbText.visibility
    }

//    显示失败

    override fun p2vShowComplaintError(errMsg: String) {
        // Replaces the loading view with a retry view carrying the presenter's message.
        statusController.showRetryView(errMsg)
    }
}
