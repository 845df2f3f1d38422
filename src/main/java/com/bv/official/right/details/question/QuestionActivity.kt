/*
 * Shows a rights question with its answers and comment section, and lets the user follow, share
 * and comment. The presenter's details result fills one recycler adapter with a header item, the
 * question's HTML content and the answer items. A separate CommentFragment below lists the
 * comments. RxBus events for sent level-1 and level-2 comments bump the comment bar's count. The
 * toolbar title switches to the question title once the app bar has scrolled past a threshold.
 */
package com.bv.official.right.details.question

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import com.bv.official.business.api.bean.comment.CommentBean
import com.bv.official.business.api.bean.comment.CommentUserBean
import com.bv.official.business.api.bean.right.QuestionAnswerBean
import com.bv.official.business.api.bean.right.QuestionDetailsBean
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
import com.bv.official.right.R
import com.bv.official.right.databinding.RightActivityDetailsQuestionBinding
import com.bv.official.right.details.answer.AnswerActivity
import com.bv.official.right.details.question.binder.QuestionAnswerBinder
import com.bv.official.right.details.question.binder.QuestionHeaderBinder
import com.bv.official.ui.binder.BaseItemBindingBinder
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
 * 维权问答详情页：问题、回答列表、关注、分享、评论
 */
@SimpleRouterClassRegister(key = "RIGHT_QUESTION_DETAILS_ACTIVITY", type = 0)
class QuestionActivity : BaseMvpActivity<QuestionContract.View, QuestionPresenter>(), QuestionContract.View {

    private lateinit var binding: RightActivityDetailsQuestionBinding
    private lateinit var contentAdapter: HtmlBinderAdapter
    private lateinit var headerBinder: QuestionHeaderBinder
    private lateinit var answerBinder: QuestionAnswerBinder

    /**
     * Read from the KEY_LONG extra; it stays 0 when the extra is absent, and that value is then
     * used for every request on this page.
     */
    private var questionId: Long = 0
    private var titleText: String? = null
    private var h5ShareAddr: String? = null
    /**
     * Filled from the question's author and passed to the add-comment dialog as the user of a
     * blank comment; it stays empty until the details arrive.
     */
    private val commentUser = CommentUserBean()

    override fun createPresenter() = QuestionPresenter()

    override fun createContentView(): View {
        binding = RightActivityDetailsQuestionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initIntentData(intent: Intent, bundle: Bundle, isNewIntent: Boolean) {
        questionId = intent.getLongExtra("KEY_LONG", questionId)
    }

    override fun initView() {
        // Both send-success tags are registered here so that onReceiveRxEvent receives them.
        addReceiveEventTag("EVENT_GLOBAL_COMMENT_LEVEL1_SEND_SUCCESS")
        addReceiveEventTag("EVENT_GLOBAL_COMMENT_LEVEL2_SEND_SUCCESS")
        // The toolbar gets the status-bar height as top padding. The list's top padding adds the
        // 44 dp toolbar, so the first item starts below both.
        val topOffset = BLScreenInfoUtils.getStatusBarHeight(this)
        binding.clToolbar.apply { setPadding(paddingLeft, topOffset, paddingRight, paddingBottom) }
        binding.rvContent.apply {
            setPadding(paddingLeft, topOffset + AutoSizeUtils.dp2px(BLAndroidUtils.app(), 44), paddingRight, paddingBottom)
        }
        statusController.showLoadingView()
        // The toolbar's height is known only after layout, so the status view's top offset is set
        // just before the first draw.
        binding.clToolbar.apply { doOnPreDraw { statusController.setTopOffset(height) } }
    }

    override fun initData() {
        contentAdapter = HtmlBinderAdapter()
        headerBinder = QuestionHeaderBinder()
        answerBinder = QuestionAnswerBinder()
        contentAdapter.addItemBinder(QuestionDetailsBean::class.java, headerBinder)
        contentAdapter.addItemBinder(QuestionAnswerBean::class.java, answerBinder)
        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.adapter = contentAdapter
        // With no item animator, clearing and refilling the list on reload happens without
        // animation.
        binding.rvContent.itemAnimator = null
        // The comment bar and the fragment both use the question id and TYPE_QUESTION, so the
        // count and the list refer to the same thread.
        binding.cbText.initComment(questionId, CommentType.TYPE_QUESTION, 0)
        LazyUtils.loadRootFragment(
            this,
            binding.flComment.id,
            CommentFragment.newInstance(questionId, CommentType.TYPE_QUESTION, true, false)
        )
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivShare.apply {
            // Taps are limited to one per 500 ms; a long press shares the same text without a
            // limit.
            setOnClickListener(object : SimpleFastClickListener(500) {
                override fun onMultiClick(v: View) {
                    ShareHelper.shareWeb("${titleText} ${h5ShareAddr}")
                }
            })
            setOnLongClickListener {
                ShareHelper.shareWeb("${titleText} ${h5ShareAddr}")
                true
            }
        }
        binding.ivStar.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(v: View) {
                // Whether the block runs is decided by NavHelper.isVisitorJumpActivity. Inside it,
                // the star flips first and its new selected state is what the presenter is asked
                // to set.
                NavHelper.isVisitorJumpActivity {
                    binding.ivStar.isSelected = !binding.ivStar.isSelected
                    presenter.v2pFollowQuestion(questionId, binding.ivStar.isSelected)
                }
            }
        })
        answerBinder.setOnItemChildClickListener(BaseItemBindingBinder.OnItemChildClickListener { _, dataBean, _, _ ->
            AnswerActivity.openSelf(titleText.orEmpty(), dataBean as QuestionAnswerBean)
        })
        // Example: with the 60 dp threshold, scrolling the app bar up 61 dp shows the question
        // title, or the default label if no title has loaded. 60 dp or less shows the default
        // label.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val string = BLResUtils.getString(R.string.right_home_question)
            binding.tvToolbar.text =
                if (abs(verticalOffset) > AutoSizeUtils.dp2px(BLAndroidUtils.app(), 60)) titleText ?: string else string
        })
        // The app bar collapses before the dialog opens, so the comment area is in view.
        binding.cbText.onAddCommentClickListener = {
            binding.appBar.setExpanded(false, true)
            CommentAddDialog.show(this, questionId, CommentType.TYPE_QUESTION, null, CommentBean().apply { user = commentUser })
        }
    }

    override fun onReceiveRxEvent(rxEvent: RxEvent, rxEventTag: String) {
        when (rxEventTag) {
            "EVENT_GLOBAL_COMMENT_LEVEL1_SEND_SUCCESS",
            "EVENT_GLOBAL_COMMENT_LEVEL2_SEND_SUCCESS" -> binding.cbText.addReviewCount()
        }
    }

    override fun onPresenterCreated() {
        presenter.v2pQueryQuestionDetails(questionId)
    }

    /**
     * Order matters: old items are cleared first so a reload does not duplicate them, then the
     * header, the HTML blocks and the answers are added in that order.
     */
    override fun p2vShowQuestionDetails(detailsBean: QuestionDetailsBean) {
        detailsBean.user?.let {
            commentUser.id = it.id
            commentUser.name = it.name
            commentUser.avatar = it.avatar
        }
        contentAdapter.data.clear()
        titleText = detailsBean.title
        h5ShareAddr = detailsBean.h5ShareAddr
        binding.ivStar.isSelected = detailsBean.follow == 1
        contentAdapter.addData(detailsBean)
        contentAdapter.addHtml(detailsBean.content)
        val answers = detailsBean.answerList.orEmpty()
        // Each answer gets the question title, and only the first answer is marked to show the
        // official title.
        answers.forEachIndexed { index, answer ->
            answer.questionTitle = detailsBean.title
            answer.showOfficialTitle = index == 0
        }
        contentAdapter.addData(answers)
        statusController.showNormalView()
        binding.cbText.updateReviewCount(detailsBean.reviewCount)
    }

    override fun p2vShowQuestionError(errMsg: String?) {
        statusController.showRetryView(errMsg)
    }

    /**
     * Tapping the retry view repeats the same details query.
     */
    override fun p2vClickStatusView() {
        statusController.showLoadingView()
        presenter.v2pQueryQuestionDetails(questionId)
    }

    /**
     * The analysis extra carries the question id as a string.
     */
    override fun onCreateAnalysisExtra() = AnalysisExtra(3, questionId.toString())

    override fun fix5497() = true
}
