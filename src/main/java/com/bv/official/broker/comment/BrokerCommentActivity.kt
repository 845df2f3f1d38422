/*
 * Shows a broker's reviews as a tag row of five score buckets with counts, plus one list fragment
 * per bucket, created only when that bucket is first shown. The intent gives the broker id, risk
 * level, name and a count bean. The title and tags are built from the count bean, and the bucket
 * stored in its selectType is shown. The screen listens for a sent-comment event, adds it to the
 * matching counter, then rebuilds the title and tags. The five fragment fields act as a cache
 * shared by every showFragment call.
 */
package com.bv.official.broker.comment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bv.official.broker.R
import com.bv.official.broker.databinding.BrokerActivityCommentBinding
import com.bv.official.business.api.bean.broker.BrokerCommentBean
import com.bv.official.business.api.bean.comment.CommentCountBean
import com.bv.official.business.base.BaseActivity
import com.bv.official.business.base.BaseFragment
import com.bv.official.business.config.broker.BrokerRiskLevel
import com.bv.official.business.config.common.CommentScoreType
import com.bv.official.business.event.RxEvent
import com.bv.official.business.listener.OnClickFastLimitListener
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.utils.LazyUtils
import com.bv.official.ui.tag.OnTagClickListener
import com.bv.official.ui.tag.TagKeyValue
import com.bv.official.ui.utils.appendCountText
import com.galvenia.common.utils.BLResUtils
import com.galvenia.lib_router.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "BROKER_COMMENT_ACTIVITY", type = 0)
class BrokerCommentActivity : BaseActivity() {
    private lateinit var binding: BrokerActivityCommentBinding
    private var brokerName: String = ""

    /**
     * Falls back to LEVEL_NORMAL when the extra is missing, and is forwarded unchanged to the
     * submit screen.
     */
    var riskLevel = BrokerRiskLevel.LEVEL_NORMAL

    /**
     * Stays 0 when the extra is missing; it is passed into every bucket fragment and to the submit
     * screen.
     */
    var brokerId = 0L

    /**
     * Each field stays null until its bucket is first shown, then holds that fragment so it is
     * added to the manager only once.
     */
    private var allCommentFragment: BrokerCommentFragment? = null
    private var outStandardCommentFragment: BrokerCommentFragment? = null
    private var goodCommentFragment: BrokerCommentFragment? = null
    private var middleCommentFragment: BrokerCommentFragment? = null
    private var badCommentFragment: BrokerCommentFragment? = null
    /**
     * Every fragment that showFragment creates is appended here in creation order.
     */
    private val fragments = arrayListOf<Fragment>()
    /**
     * When this is null, no tags or fragment are shown, the title count reads 0, and sent-comment
     * events change nothing.
     */
    private var commentCountBean: CommentCountBean? = null
    override fun createContentView(): View {
        binding = BrokerActivityCommentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initIntentData(intent: Intent, bundle: Bundle, isNewIntent: Boolean) {
        brokerId = intent.getLongExtra("KEY_LONG", 0L)
        riskLevel = intent.getIntExtra("KEY_INTEGER", BrokerRiskLevel.LEVEL_NORMAL)
        brokerName = intent.getStringExtra("KEY_STRING") ?: ""
        // The safe cast turns a missing extra or one of another type into null instead of
        // throwing.
        commentCountBean = intent.getSerializableExtra("KEY_SERIALIZABLE") as? CommentCountBean
    }

    override fun initView() {
        // The loading view stays up until initData calls showNormalView.
        statusController.showLoadingView()
        updateAllReview()
    }

    private fun updateAllReview() {
        val all = commentCountBean?.all ?: 0
        binding.toolbar.title =
            getString(R.string.broker_reivew_number, all.toString())
    }

    override fun initData() {
        // Tags and the first fragment are set up before the normal view replaces the loading view.
        showCommentTypeTag()
        statusController.showNormalView()
        addReceiveEventTag("EVENT_BROKER_COMMENT_SEND_SUCCESS")
    }

    override fun onReceiveRxEvent(rxEvent: RxEvent, rxEventTag: String) {
        when (rxEventTag) {
            "EVENT_BROKER_COMMENT_SEND_SUCCESS" -> {
                // Events that carry no BrokerCommentBean are ignored.
                val bean = rxEvent.dataSerializable as? BrokerCommentBean ?: return
                // Only comments with non-blank text change the counts, so a score-only submission
                // leaves the tags as they are.
                if (bean.content.isNotBlank()) {
                    commentCountBean?.apply {
                        all += 1
                        // The thresholds are strict: 9.5 counts as outstanding, 9.0 as good, 7.0
                        // as middle, and 5.0 or less as bad.
                        when {
                            bean.totalScore > 9.0 -> {
                                outStandard += 1
                            }
                            bean.totalScore > 7.0 -> {
                                good += 1
                            }
                            bean.totalScore > 5.0 -> {
                                middle += 1
                            }
                            else -> {
                                bad += 1
                            }
                        }
                    } ?: return
                    updateAllReview()
                    // Rebuilding the tags reselects commentCountBean.selectType, which tag clicks
                    // do not change.
                    showCommentTypeTag()
                }
            }
        }
    }

    /**
     * 显示评论标签
     */
    fun showCommentTypeTag() {
        val commentCountBean = commentCountBean ?: return
        val all = commentCountBean.all
        val outStandard = commentCountBean.outStandard
        val good = commentCountBean.good
        val middle = commentCountBean.middle
        val bad = commentCountBean.bad
        // The keys 0 to 4 are passed to showFragment on click and compared there with the
        // CommentScoreType constants; a key that matches none of them shows nothing.
        val typeList = arrayListOf(
            TagKeyValue(
                0,
                (BLResUtils.getString(R.string.broker_details_review_all)).appendCountText(all)
            ),
            TagKeyValue(
                1,
                (BLResUtils.getString(R.string.broker_details_review_outstangding)).appendCountText(outStandard)
            ),
            TagKeyValue(
                2,
                (BLResUtils.getString(R.string.broker_details_review_good)).appendCountText(good)
            ),
            TagKeyValue(
                3,
                (BLResUtils.getString(R.string.broker_details_review_average)).appendCountText(middle)
            ),
            TagKeyValue(
                4,
                (BLResUtils.getString(R.string.broker_details_review_poor)).appendCountText(bad)
            )
        )
        binding.tagType.setTags(
            typeList
        )
        val selectType = commentCountBean.selectType
        // selectType is used as a position here and as a key in showFragment, which works because
        // each key equals its tag's position.
        binding.tagType.selectIndex(selectType)
        showFragment(selectType)
    }

    //0 全部评论1 优秀2还行3一般4差
    private fun showFragment(selectType: Int) {
        // Each branch either reuses its cached fragment or creates one, records it, caches it and
        // adds it to the container.
        val fragment = when (selectType) {
            CommentScoreType.COMMENT_SCORE_ALL -> {
                allCommentFragment ?: createFragment(selectType).apply {
                    fragments.add(this)
                    allCommentFragment = this
                    addFragment(this)
                }
            }
            CommentScoreType.COMMENT_SCORE_OUTSTANDING -> {
                outStandardCommentFragment ?: createFragment(selectType).apply {
                    fragments.add(this)
                    outStandardCommentFragment = this
                    addFragment(this)
                }
            }
            CommentScoreType.COMMENT_SCORE_GOOD -> {
                goodCommentFragment ?: createFragment(selectType).apply {
                    fragments.add(this)
                    goodCommentFragment = this
                    addFragment(this)
                }
            }
            CommentScoreType.COMMENT_SCORE_MIDDLE -> {
                middleCommentFragment ?: createFragment(selectType).apply {
                    fragments.add(this)
                    middleCommentFragment = this
                    addFragment(this)
                }
            }
            CommentScoreType.COMMENT_SCORE_BAD -> {
                badCommentFragment ?: createFragment(selectType).apply {
                    fragments.add(this)
                    badCommentFragment = this
                    addFragment(this)
                }
            }
            else -> null
        } ?: return
        LazyUtils.showHideFragment(this, fragment)
    }

    private fun createFragment(selectType: Int): BrokerCommentFragment {
        return BrokerCommentFragment.newInstance(brokerId, brokerName, selectType)
    }

    private fun addFragment(fragment: BaseFragment) {
        supportFragmentManager.beginTransaction().apply {
            // Every bucket is added under the same tag, so the fields, not a tag lookup, tell the
            // fragments apart.
            add(binding.flContent.id, fragment, "allCommentFragment")
            commit()
        }
    }

    override fun initListener() {
        binding.tagType.onTagClickListener = (object : OnTagClickListener {
            override fun onClick(tagKeyValue: TagKeyValue, position: Int) {
                // A tag click switches the fragment but does not update selectType in the count
                // bean.
                showFragment(tagKeyValue.key)
            }
        })

        binding.tvToRate.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(v: View) {
                NavHelper.isVisitorJumpActivity {
                    // The submit screen gets the brokerId and riskLevel read from the intent.
                    NavHelper.jumpBrokerCommentSubmitActivity(brokerId, riskLevel)
                }
            }
        })
    }
}
