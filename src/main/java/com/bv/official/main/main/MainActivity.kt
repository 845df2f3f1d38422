/*
 * Hosts four tab fragments in a non-swipeable ViewPager2 driven by a bottom navigation bar.
 * Fragments are restored from saved state when present; any still missing are fetched from the
 * router by key, then handed to one adapter in tab-index order. Nav taps move the pager, and the
 * pager's page callback checks the matching menu item and switches the status bar font, so both
 * stay in step whichever side starts the change. Bus events select tabs or forward notification
 * messages, and the fragments plus the current index are written back on save.
 */
package com.bv.official.main.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.bv.official.business.api.bean.mine.MsgVo
import com.bv.official.business.base.BaseActivity
import com.bv.official.business.base.BaseFragmentAdapter
import com.bv.official.business.config.main.MainBottomTabIndex
import com.bv.official.business.config.message.MessageRelateType
import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.common.WebViewPool
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.helper.message.MessageJumpHelp
import com.bv.official.common.router.SimpleRouterApp
import com.bv.official.main.R
import com.bv.official.main.databinding.MainActivityMainBinding
import com.bv.official.ui.utils.BVPermission
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.gyf.immersionbar.ImmersionBar
import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.lib_router.SimpleRouterClassRegister
import com.galvenia.lib_stlanalysis.analysis.StlAnalysisManager

/**
 * title：MainActivity
 */
@SimpleRouterClassRegister(key = "MAIN_MAIN_ACTIVITY", type = 0)
class MainActivity : BaseActivity(),NavigationBarView.OnItemSelectedListener {
    /**
     * Position of the visible page: read back on restore, set by onPageSelected, and applied as
     * the pager's first page in initCurrentView.
     */
    private var currentTabIndex = MainBottomTabIndex.HOME_PAGE
    private var exitTime = 0L

    /**
     * Each stays null until restored or fetched in checkFragment; these same instances go to the
     * adapter and are saved in onSaveInstanceState.
     */
    private var homePageFragment: Fragment? = null
    private var brokerPageFragment: Fragment? = null
    private var rightPageFragment:Fragment? = null
    private var minePageFragment: Fragment? = null

    private lateinit var binding: MainActivityMainBinding

    companion object {
        const val KEY_FRAGMENT_MAIN_TAB_HOME = "KEY_FRAGMENT_MAIN_TAB_HOME"
        const val KEY_FRAGMENT_MAIN_TAB_BROKER = "KEY_FRAGMENT_MAIN_TAB_BROKER"
        const val KEY_FRAGMENT_MAIN_TAB_RIGHT:String= "KEY_FRAGMENT_MAIN_TAB_RIGHT"
        const val KEY_FRAGMENT_MAIN_TAB_MINE = "KEY_FRAGMENT_MAIN_TAB_MINE"
        const val KEY_CURRENT_TAB_INDEX = "KEY_CURRENT_TAB_INDEX"
        private const val EXIT_TIME_INTERVAL = 2000L

        @JvmStatic
        fun openSelf() {
            BLActivityUtils.startActivity(MainActivity::class.java)
        }
    }

    override fun createContentView(): View? {
        binding = MainActivityMainBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * A key is missing when putFragment skipped that fragment, giving null here; checkFragment
     * then fetches only the nulls, so restored instances are reused rather than duplicated.
     */
    override fun initSavedInstanceState(savedInstanceState: Bundle) {
        homePageFragment = supportFragmentManager.getFragment(
            savedInstanceState,
            KEY_FRAGMENT_MAIN_TAB_HOME
        )
        brokerPageFragment= supportFragmentManager.getFragment(
            savedInstanceState,
            KEY_FRAGMENT_MAIN_TAB_BROKER
        )
        rightPageFragment = supportFragmentManager.getFragment(
            savedInstanceState,
            KEY_FRAGMENT_MAIN_TAB_RIGHT
        )
        minePageFragment = supportFragmentManager.getFragment(
            savedInstanceState,
            KEY_FRAGMENT_MAIN_TAB_MINE
        )
        // Falls back to the field's current value when no index was saved.
        currentTabIndex = savedInstanceState.getInt(KEY_CURRENT_TAB_INDEX, currentTabIndex)
    }

    override fun initBars() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init()
    }

    override fun initIntentData(intent: Intent, bundle: Bundle, isNewIntent: Boolean) {

    }

    override fun initView() {
        // selectItem and onPageSelected look items up by menu position, so the menu's item order
        // must match the tab index values.
        binding.navBottomBar.inflateMenu(
            R.menu.main_layout_bottom_tab
        )
        binding.navBottomBar.setOnItemSelectedListener(this)
        // A null tint list keeps each icon's own colours instead of tinting them.
        binding.navBottomBar.itemIconTintList = null
        binding.navBottomBar.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
        removeLongTouchToast(binding.navBottomBar)
        // Returning false removes the idle handler after one run, so the WebView pool is set up
        // once, at the first moment the main thread is idle.
        Looper.getMainLooper().queue.addIdleHandler {
            WebViewPool.initWebView()
            false
        }
    }

    override fun initData() {
        checkFragment()
        // The adapter is filled in ascending key order, so pages line up with tab indices only
        // when those indices run from 0 without gaps.
        val menuList = SparseArray<Fragment?>()
        menuList.put(MainBottomTabIndex.HOME_PAGE, homePageFragment)
        menuList.put(MainBottomTabIndex.BROKER_PAGE, brokerPageFragment)
        menuList.put(MainBottomTabIndex.RIGHT_PAGE, rightPageFragment)
        menuList.put(MainBottomTabIndex.MINE_PAGE, minePageFragment) //我的页
        initCurrentView(menuList)
        UserHelper.autoLoginByToken()
        addReceiveEventTag("EVENT_MAIN_SELECT")
        addReceiveEventTag("EVENT_MAIN_SUMMIT")
        addReceiveEventTag("EVENT_NOTICE_MESSAGE_JUMP")
        // The callback is empty, so nothing here waits on the permission result.
        BVPermission.requirePostNotifications {

        }
    }

    /**
     * Fetches by router key only the tabs not already restored.
     */
    private fun checkFragment() {
        if (homePageFragment == null) {
            homePageFragment = SimpleRouterApp.get()
                .getFragment("HOME_MAIN_FRAGMENT")
        }
        if (brokerPageFragment== null) {
            brokerPageFragment= SimpleRouterApp.get()
                .getFragment("BROKER_MAIN_FRAGMENT")
        }
        if ( rightPageFragment== null) {
            rightPageFragment= SimpleRouterApp.get()
                .getFragment("RIGHT_MAIN_FRAGMENT")
        }
        if (minePageFragment == null) {
            minePageFragment = SimpleRouterApp.get()
                .getFragment("MINE_MAIN_FRAGMENT")
        }
    }

    private fun initCurrentView(menuList: SparseArray<Fragment?>) {
        val adapter = BaseFragmentAdapter(this)
        for (i in 0 until menuList.size()) {
            val key = menuList.keyAt(i)
            val fragment = menuList.valueAt(i)
            // Null fragments are passed on as they are; the key's string form goes in with each
            // fragment.
            adapter.add(key.toString(), fragment)
        }
        binding.vpContent.adapter = adapter
        // 设置 ViewPager2 不允许左右滑动
        binding.vpContent.isUserInputEnabled = false
        // With four tabs the limit is 4, so every page stays alive and keeps its state when
        // switching tabs.
        binding.vpContent.offscreenPageLimit = menuList.size()
        // The callback is registered before currentItem is set, so a restored index, e.g. 3, also
        // checks the matching menu item.
        binding.vpContent.registerOnPageChangeCallback(onPageChangeCallback)
        binding.vpContent.currentItem = currentTabIndex
    }

    /**
     * Setting selectedItemId fires onNavigationItemSelected, which moves the pager and then
     * onPageSelected; an index beyond the menu's item count makes getItem throw.
     */
    fun selectItem(index: Int) {
        val id = binding.navBottomBar.menu.getItem(index).itemId
        binding.navBottomBar.selectedItemId = id
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentTabIndex = position
            val id = binding.navBottomBar.menu.getItem(position)
            // The item is checked directly because page changes made in code do not pass through
            // the nav listener.
            id.isChecked = true

            // The home page gets light status bar text; every other tab gets dark text.
            if (position == MainBottomTabIndex.HOME_PAGE) {
                ImmersionBar.with(this@MainActivity).transparentStatusBar().statusBarDarkFont(false)
                    .init()
            } else {
                ImmersionBar.with(this@MainActivity).transparentStatusBar().statusBarDarkFont(true)
                    .init()
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs each time the window gains focus, including returns from other screens, not only at
        // first launch.
        if(hasFocus){
            StlAnalysisManager.getInstance().openApp(this)
        }
    }

    private fun removeLongTouchToast(nav: BottomNavigationView) {
        // The first child is the view that holds the menu items, so this only finds them after
        // inflateMenu in initView.
        val items = nav.getChildAt(0) as ViewGroup
        for (i in 0 until items.childCount) {
            val iv: View = items[i]
            // Consuming the long click stops the default label popup from appearing.
            iv.setOnLongClickListener { true }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.tab_home) {
            // Passing false jumps straight to the page without animating through the tabs in
            // between.
            binding.vpContent.setCurrentItem(MainBottomTabIndex.HOME_PAGE, false)
        } else if (itemId == R.id.tab_broker) {
            binding.vpContent.setCurrentItem(MainBottomTabIndex.BROKER_PAGE, false)
        }else if(itemId==R.id.tab_right){
            binding.vpContent.setCurrentItem(MainBottomTabIndex.RIGHT_PAGE, false)
        }else if(itemId==R.id.tab_mine){
            binding.vpContent.setCurrentItem(MainBottomTabIndex.MINE_PAGE, false)
        }
        // Returns true even for an unknown id, which still marks the tapped item as selected.
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The fragments are written before super so that they are stored alongside the rest of the
        // activity state.
        putFragment(outState, KEY_FRAGMENT_MAIN_TAB_HOME, homePageFragment)
        putFragment(outState, KEY_FRAGMENT_MAIN_TAB_BROKER, brokerPageFragment)
        putFragment(outState, KEY_FRAGMENT_MAIN_TAB_RIGHT, rightPageFragment)
        putFragment(outState, KEY_FRAGMENT_MAIN_TAB_MINE, minePageFragment)
        outState.putInt(KEY_CURRENT_TAB_INDEX, currentTabIndex)
        super.onSaveInstanceState(outState)
    }


    private fun putFragment(outState: Bundle, tag: String, fg: Fragment?) {
        if (fg == null) return
        // FragmentManager.putFragment throws for a fragment that is not attached, so unadded
        // fragments are left out and read back as null.
        if (fg.isAdded) {
            supportFragmentManager.putFragment(outState, tag, fg)
        }
    }


    override fun onReceiveRxEvent(rxEvent: RxEvent, rxEventTag: String) {
        when (rxEventTag) {
            "EVENT_MAIN_SELECT" -> {
                // dataInt is a menu position, passed to selectItem without any range check.
                selectItem(rxEvent.dataInt)
            }
            "EVENT_MAIN_SUMMIT" -> {
               selectItem(MainBottomTabIndex.HOME_PAGE)
            }
            "EVENT_NOTICE_MESSAGE_JUMP" -> {
                // A null payload, or one that is not a MsgVo, ends handling for this event.
                val msgVo = rxEvent.dataSerializable as MsgVo?
                if (msgVo != null) {
                    // For the question and complaint types listed here, the target id is taken
                    // from questionId; other types keep their own relateId.
                    when (msgVo.relateType) {
                        MessageRelateType.RELATE_TYPE_QA_NOTICE -> {
                            msgVo.relateId = msgVo.questionId
                        }
                        MessageRelateType.RELATE_TYPE_COMPLAINT -> {
                            msgVo.relateId = msgVo.questionId
                        }
                        MessageRelateType.RELATE_TYPE_QA -> {
                            msgVo.relateId = msgVo.questionId
                        }
                        MessageRelateType.RELATE_TYPE_COMPLAINT_FAIL_NOTICE,MessageRelateType.RELATE_TYPE_COMPLAINT_PROGRESS_NOTICE->{
                            msgVo.relateId = msgVo.questionId
                        }
                    }
                    //处理消息事件
                    Handler(Looper.getMainLooper()).post { MessageJumpHelp.notifyMessageOpened(msgVo) }
                }
            }
            else -> {
                //不处理
            }
        }
    }
}
