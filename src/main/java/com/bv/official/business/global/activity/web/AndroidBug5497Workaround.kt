/*
 * Resizes the activity's content child when the soft keyboard shows or hides. Creating the object
 * is enough: init attaches a global layout listener that records the child's height on the first
 * pass. On every later pass it compares the visible window frame against the previous measurement.
 * When the two differ, it sets the child's layout height to either the visible height or the
 * recorded height, each plus a status bar height that is nonzero only when hideBar is true.
 */
package com.bv.official.business.global.activity.web

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.widget.FrameLayout

class AndroidBug5497Workaround(activity: Activity, hideBar: Boolean) {

    companion object {
        fun assistActivity(activity: Activity, hideBar: Boolean = false) {
            AndroidBug5497Workaround(activity, hideBar)
        }
    }

    private val mChildOfContent = (activity.findViewById(android.R.id.content) as FrameLayout).getChildAt(0)

    private var contentHeight = 0

    private val statusBarHeight: Int = if (hideBar) getStatusBarHeight(activity) else 0

    private var isFirst = true

    @SuppressLint("InternalInsetResource")
    private fun getStatusBarHeight(activity: Activity): Int {
        val resources = activity.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    init {
        mChildOfContent.viewTreeObserver.addOnGlobalLayoutListener {
            if (isFirst) {
                contentHeight = mChildOfContent.height//兼容华为等遮挡了状态栏的手机
                isFirst = false
            }
            possiblyResizeChildOfContent()
        }

    }

    /**
     * This is initialized after the init block, which is fine because it is read only inside the
     * layout callback, and that runs after construction.
     */
    private val frameLayoutParams = mChildOfContent.layoutParams as FrameLayout.LayoutParams

    private var usableHeightPrevious = 0

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        if (usableHeightNow != usableHeightPrevious) {
            val rootViewHeight = mChildOfContent.rootView.height
            val heightDiff = rootViewHeight - usableHeightNow

            // A loss of more than a quarter of the root height counts as the keyboard being shown.
            // For example, root 2000 and visible 1200 give a diff of 800, which is more than 500,
            // so the height becomes 1200 plus the status bar height.
            if (heightDiff > rootViewHeight / 4) {
                // 键盘显示
                frameLayoutParams.height = rootViewHeight - heightDiff + statusBarHeight
            } else {
                // 键盘收起
                frameLayoutParams.height = contentHeight + statusBarHeight
            }
            mChildOfContent.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    private fun computeUsableHeight(): Int {
        val r = Rect()
        mChildOfContent.getWindowVisibleDisplayFrame(r)
        return r.bottom - r.top
    }
}
