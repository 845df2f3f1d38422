/*
 * ViewPager2 adapter that keeps titles and fragments in two parallel lists filled in add order.
 * Position i pairs titles[i] with fragments[i], and the page count follows the fragment list only.
 */
package com.bv.official.business.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 通用 Fragment 适配器：按添加顺序保存标题与页面
 */
class BaseFragmentAdapter : FragmentStateAdapter {

    constructor(activity: FragmentActivity) : super(activity)
    constructor(fragment: Fragment) : super(fragment)
    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(fragmentManager, lifecycle)

    val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment?>()

    fun add(title: String, fragment: Fragment?) {
        titles.add(title)
        fragments.add(fragment)
    }

    /**
     * Both lists are appended as given; lists of unequal length break the title-to-page pairing.
     */
    fun add(titles: List<String>, fragments: List<Fragment>) {
        this.titles.addAll(titles)
        this.fragments.addAll(fragments)
    }

    fun clear() {
        titles.clear()
        fragments.clear()
    }

    override fun getItemCount(): Int = fragments.size

    // 页面缺失（如路由未注册）时以空白页占位
    override fun createFragment(position: Int): Fragment = fragments[position] ?: Fragment()
}
