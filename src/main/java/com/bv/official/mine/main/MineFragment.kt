/*
 * Builds the Me tab: a user header, three count panels, an unread badge and a fixed list of menu
 * rows. showUser redraws the header and counts from UserHelper. It runs on first load, on every
 * resume, and on each subscribed bus event other than the unread-count change. The unread badge is
 * refreshed on resume through UnreadHelper and on EVENT_NOTICE_UNREAD_COUNT_CHANGE. Click handlers
 * open screens through NavHelper; the avatar does this by reusing the header's click.
 */
package com.bv.official.mine.main

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bv.official.business.base.analysis.BaseStatisticsFragment
import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.helper.mine.UnreadHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.business.widget.mine.MineItemView
import com.bv.official.mine.R
import com.bv.official.mine.databinding.MineFragmentMainBinding
import com.bv.official.mine.qalist.FollowingType
import com.bv.official.ui.glide.GlideHelper
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.lib_router.SimpleRouterClassRegister

/**
 * 我的：用户信息、收藏/关注/维权数量、未读消息数，以及各设置入口
 */
@SimpleRouterClassRegister(key = "MINE_MAIN_FRAGMENT", type = 1)
class MineFragment : BaseStatisticsFragment() {

    private lateinit var binding: MineFragmentMainBinding

    override fun createContentView(): View {
        binding = MineFragmentMainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        statisticsName = "Me"
        // Top padding equal to the status bar height keeps content below the bar; the other three
        // paddings are kept as they were.
        binding.root.setPadding(
            binding.root.paddingLeft,
            BLScreenInfoUtils.getStatusBarHeight(requireActivity()),
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
        binding.overviewFavorites.subject = getString(R.string.me_home_favorites)
        binding.overviewReviews.subject = getString(R.string.me_home_following)
        binding.overviewRights.subject = getString(R.string.me_home_claims)
        // Each pair maps a title resource to the navigation run when that row is tapped. The order
        // of pairs here is the row order.
        val items = listOf(
            R.string.me_home_feedback to { NavHelper.jumpFeedbackActivity() },
            R.string.me_home_join to { NavHelper.jumpJoinActivity() },
            R.string.me_home_about to { NavHelper.jumpAboutActivity() }
        )
        binding.rvItem.layoutManager = LinearLayoutManager(requireContext())
        // items is a fixed local list, so this adapter never needs updates. It creates one
        // full-width MineItemView per holder.
        binding.rvItem.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(MineItemView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val itemView = holder.itemView as MineItemView
                itemView.title = getString(items[position].first)
                // Title and handler are set on every bind, so a recycled view always takes the
                // values for its new position.
                itemView.onClickListener = items[position].second
            }

            override fun getItemCount() = items.size
        }
    }

    override fun initData() {
        // The last three tags all lead to showUser in onReceiveRxEvent.
        addReceiveEventTag("EVENT_NOTICE_UNREAD_COUNT_CHANGE")
        addReceiveEventTag("EVENT_USER_INFO_CHANGE")
        addReceiveEventTag("EVENT_LOGIN_RESULT_SUCCESS")
        addReceiveEventTag("EVENT_LOGIN_STATE_CHANGE")
        showUser()
    }

    override fun initListener() {
        // Logged-in users go to their profile, and others go to login.
        binding.clUserInfo.setOnClickListener { if (UserHelper.isLogin()) NavHelper.jumpProfileActivity() else NavHelper.jumpLoginActivity() }
        binding.ivAvatar.setOnClickListener { binding.clUserInfo.performClick() }
        binding.ivSetting.setOnClickListener { NavHelper.jumpSettingActivity() }
        binding.ivMsg.setOnClickListener { NavHelper.isVisitorJumpActivity { NavHelper.jumpMessageCenterActivity() } }
        binding.overviewFavorites.onClickListener = { NavHelper.jumpFavoritesActivity() }
        binding.overviewReviews.onClickListener = {
            NavHelper.jumpFollowingRightActivity(FollowingType.MINE_FOLLOWING, getString(R.string.me_home_following))
        }
        binding.overviewRights.onClickListener = {
            NavHelper.jumpFollowingRightActivity(FollowingType.MINE_COMPLAINT, getString(R.string.me_home_claims))
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws the header on every resume, in addition to the bus events.
        showUser()
        // The callback can arrive after the fragment has been removed, which showUnread checks
        // with isAdded.
        UnreadHelper.refreshUnreadCount { showUnread(it) }
    }

    override fun onReceiveRxEvent(rxEvent: RxEvent, rxEventTag: String) {
        // Any subscribed tag other than the unread change redraws the user header.
        if (rxEventTag == "EVENT_NOTICE_UNREAD_COUNT_CHANGE") showUnread(rxEvent.dataInt) else showUser()
    }

    private fun showUser() {
        val login = UserHelper.isLogin()
        val user = UserHelper.user
        // The avatar loads from user in both states. When logged out, the name shows the login
        // prompt and the email is hidden.
        GlideHelper.loadAvatar(binding.ivAvatar, requireContext(), user.avatar)
        binding.tvName.text = if (login) user.nickname else getString(R.string.login_log_in)
        binding.tvEmail.text = user.email
        binding.tvEmail.isVisible = login
        // Negative counts are shown as 0; for example, -1 becomes "0".
        binding.overviewFavorites.number = user.collectCount.coerceAtLeast(0).toString()
        binding.overviewReviews.number = user.focusCount.coerceAtLeast(0).toString()
        binding.overviewRights.number = user.protectRightCount.coerceAtLeast(0).toString()
    }

    private fun showUnread(count: Int) {
        // Returns early once the fragment is no longer added.
        if (!isAdded) return
        binding.tvNum.isVisible = count > 0
        // Counts above 99 show as 99+; for example, 150 shows 99+. A count of 0 or less hides the
        // badge but still sets its text.
        binding.tvNum.text = if (count > 99) "99+" else count.toString()
    }
}
