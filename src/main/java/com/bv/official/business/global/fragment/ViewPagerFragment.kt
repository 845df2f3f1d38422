/*
 * Hosts a tabbed pager whose pages come from a BaseFragmentAdapter owned by this fragment. The
 * pager is built only when refreshViewPager is called, which needs the binding made in
 * createContentView. It keeps every page loaded, opens on the first page and links the tab titles
 * to the pager. With isFragment false, refreshViewPager does nothing.
 */
package com.bv.official.business.global.fragment

import android.view.View
import com.bv.official.business.base.BaseFragment
import com.bv.official.business.base.BaseFragmentAdapter
import com.bv.official.business.databinding.BusinessFragmentViewPagerBinding
import com.bv.official.ui.utils.ViewPagerUtils

class ViewPagerFragment(private val isFragment: Boolean = true) : BaseFragment(){

    private lateinit var binding: BusinessFragmentViewPagerBinding

    /**
     * Set only by refreshViewPager when isFragment is true; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentAdapter: BaseFragmentAdapter


    override fun initView() {
    }

    override fun initData() {
    }


    override fun createContentView(): View {
        binding = BusinessFragmentViewPagerBinding.inflate(layoutInflater)
        return binding.root
    }

    fun refreshViewPager(){
        if (isFragment){
            // Each call makes a new adapter, so calling again rebuilds the pages and resets the
            // pager to page 0.
            fragmentAdapter = BaseFragmentAdapter(this)
            binding.vpContent.apply {
                offscreenPageLimit = fragmentAdapter.itemCount // offscreenPageLimit 预加载全部页面
                adapter = fragmentAdapter
                setCurrentItem(0)
                // 清除滑动边缘效果
                ViewPagerUtils.clearOverScrollModel(this)
                // 调整滑动灵敏度
                ViewPagerUtils.adjustScrollSensitivity(this)
            }
            binding.indTab.initTitleAndPager(fragmentAdapter.titles, binding.vpContent)
        }
    }
}
