/*
 * Fragment helpers for a container that switches between fragments: loadRootFragment replaces the
 * container content through the activity's or the parent fragment's manager, and showHideFragment
 * shows one fragment, hides its siblings and caps their lifecycle so that only the visible one
 * resumes.
 */
package com.bv.official.common.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

/**
 * Fragment 懒加载辅助: 只有可见的 Fragment 进入 RESUMED, 隐藏的停在 STARTED,
 * 所以 onResume 只在 Fragment 显示时回调.
 */
object LazyUtils {

    @JvmStatic
    fun loadRootFragment(activity: FragmentActivity, @IdRes containerId: Int, fragment: Fragment) =
        loadRootFragment(activity.supportFragmentManager, containerId, fragment)

    @JvmStatic
    fun loadRootFragment(parent: Fragment, @IdRes containerId: Int, fragment: Fragment) =
        loadRootFragment(parent.childFragmentManager, containerId, fragment)

    private fun loadRootFragment(fm: FragmentManager, containerId: Int, fragment: Fragment) {
        // The class name serves as the tag, and the commit is allowed after state saving, at the
        // cost of losing that transaction's state.
        fm.beginTransaction()
            .replace(containerId, fragment, fragment.javaClass.name)
            .commitAllowingStateLoss()
    }

    /**
     * 显示 [show], 隐藏同一容器中已添加的其他 Fragment
     */
    @JvmStatic
    fun showHideFragment(activity: FragmentActivity, show: Fragment) {
        val fm = activity.supportFragmentManager
        val transaction = fm.beginTransaction()
        // Siblings are found by matching container id. show must already be added to this manager,
        // because it is only shown here, not added.
        fm.fragments.filter { it !== show && it.id == show.id && it.isAdded }.forEach {
            transaction.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED)
        }
        transaction.show(show).setMaxLifecycle(show, Lifecycle.State.RESUMED).commitAllowingStateLoss()
    }
}
