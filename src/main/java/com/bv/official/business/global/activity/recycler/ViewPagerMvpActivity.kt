/*
 * Shows a toolbar, a tab bar and a ViewPager2 of fragments for a presenter-based screen, where V
 * is the view interface and T a presenter over V, both passed to BaseMvpActivity. rootBinding
 * exists only after createContentView and fragmentAdapter only after initData, so initView, clear,
 * addFragment and refreshViewPager depend on that order. Subclasses fill pages in initDataExt,
 * then call refreshViewPager.
 */
package com.bv.official.business.global.activity.recycler

import android.view.View

import androidx.fragment.app.Fragment
import com.bv.official.business.base.BaseFragmentAdapter
import com.bv.official.business.base.IBaseView
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.databinding.BusinessActivityRecyclerBinding
import com.bv.official.ui.utils.ViewPagerUtils
import com.google.android.material.tabs.TabLayoutMediator

//viewpager适配fragment的数据操作
abstract class ViewPagerMvpActivity<V : IBaseView, T : ImplBasePresenter<V>> :
    BaseMvpActivity<V, T>() {

    /**
     * BusinessActivityRecyclerBinding
     */
    lateinit var rootBinding: BusinessActivityRecyclerBinding

    /**
     * 适配器
     */
    lateinit var fragmentAdapter: BaseFragmentAdapter
    //==============================================================================================核心数据
    /**
     * 页面标题
     */
    abstract fun onTitle(): String

    override fun createContentView(): View {
        rootBinding = BusinessActivityRecyclerBinding.inflate(layoutInflater)
        return rootBinding.root
    }

    override fun initView() {
        rootBinding.toolbar.title = onTitle()
    }

    override fun initData() {
        fragmentAdapter = BaseFragmentAdapter(this)
        // initDataExt runs only after the adapter exists, so addFragment calls made there find it
        // initialised.
        initDataExt()
    }

    /**
     * 添加Fragment
     */
    abstract fun initDataExt()

    //==============================================================================================核心点

    fun clear() {
        fragmentAdapter.clear()
    }

    /**
     * 添加子Fragment
     */
    fun addFragment(title: String, fragment: Fragment) {
        fragmentAdapter.add(title, fragment)
    }

    /**
     * 刷新viewPager
     */
    fun refreshViewPager() {
        // The limit equals the page count, so all pages stay alive; with no pages added the value
        // is kept at 1, the lowest value ViewPager2 accepts.
        rootBinding.vpContent.offscreenPageLimit = maxOf(1, fragmentAdapter.itemCount)
        rootBinding.vpContent.adapter = fragmentAdapter
        // Opens on the first tab, whatever page was shown before the refresh.
        rootBinding.vpContent.setCurrentItem(0)

        ViewPagerUtils.clearOverScrollModel(rootBinding.vpContent)
        ViewPagerUtils.adjustScrollSensitivity(rootBinding.vpContent)

        // Each tab's text is titles[position], so title and page order must match what addFragment
        // received; attach links tab taps and swipes both ways.
        TabLayoutMediator(rootBinding.indTab, rootBinding.vpContent) { tab, position ->
            tab.text = fragmentAdapter.titles[position]
        }.attach()

    }

}
