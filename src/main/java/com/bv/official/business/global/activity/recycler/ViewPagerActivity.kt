/*
 * Abstract base screen showing a toolbar, a tab bar and a ViewPager2 of fragments, all from one
 * binding. createContentView must run before initView or refreshViewPager touch rootBinding, and
 * initData must run before clear or addFragment, since both fields are lateinit. Subclasses add
 * pages in initDataExt and then call refreshViewPager to attach the adapter and tabs.
 */
package com.bv.official.business.global.activity.recycler

import android.view.View

import androidx.fragment.app.Fragment
import com.bv.official.business.base.BaseActivity
import com.bv.official.business.base.BaseFragmentAdapter
import com.bv.official.business.databinding.BusinessActivityRecyclerBinding
import com.bv.official.ui.utils.ViewPagerUtils
import com.google.android.material.tabs.TabLayoutMediator

//viewpager适配fragment的数据操作
abstract class ViewPagerActivity : BaseActivity() {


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
        // A fresh adapter is made on each call, so pages from an earlier initData are dropped
        // before initDataExt adds new ones.
        fragmentAdapter = BaseFragmentAdapter(this)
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
        // The limit equals the page count, so with 3 pages all 3 stay created while switching
        // tabs.
        rootBinding.vpContent.offscreenPageLimit = fragmentAdapter.itemCount
        rootBinding.vpContent.adapter = fragmentAdapter
        rootBinding.vpContent.setCurrentItem(0)

        ViewPagerUtils.clearOverScrollModel(rootBinding.vpContent)
        ViewPagerUtils.adjustScrollSensitivity(rootBinding.vpContent)

        // Tab text is read from titles by position, so titles must line up with the pages added
        // through addFragment.
        TabLayoutMediator(rootBinding.indTab, rootBinding.vpContent) { tab, position ->
            tab.text = fragmentAdapter.titles[position]
        }.attach()

    }

}
