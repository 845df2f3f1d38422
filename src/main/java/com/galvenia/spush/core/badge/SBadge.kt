/*
 * Manages the launcher badge count. init picks a vendor badge implementation and clears the badge
 * whenever the app comes to the foreground. The count is persisted under "badgeNumber" so that
 * addBadge can increment it. Calls before init, or on devices with no match, still update the
 * stored count without showing a badge.
 */
package com.galvenia.spush.core.badge

import android.app.Activity

import com.galvenia.common.callback.OnBLAppStatusChangedListener
import com.galvenia.common.utils.BLActivityLifecycleUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLAppUtils
import com.galvenia.spush.core.badge.imp.HonorBadge
import com.galvenia.spush.core.badge.imp.HuaweiBadge
import com.galvenia.spush.core.badge.imp.SamsungBadge
import com.galvenia.spush.core.interfaces.IBadge
import com.galvenia.spush.core.utils.SpUtils

/**
 * @description: 角标管理器
 */
internal object SBadge : IBadge {

    private var badge: IBadge? = null

    private const val KEY_BADGE = "badgeNumber"

    private val badgeClazz = listOf<Class<out IBadge>>(
        HuaweiBadge::class.java,
        SamsungBadge::class.java,
        HonorBadge::class.java
    )

    fun init() {
        try {
            // Each supported class overwrites the previous one, so if several match, the last in
            // list order (Honor) wins.
            badgeClazz.forEach {
                val tmp = it.newInstance()
                if (tmp.isSupport()) {
                    badge = tmp
                }
            }
            BLActivityLifecycleUtils.getInstance().registerActivityLifecycleCallbacks(BLAndroidUtils.app())
            BLAppUtils.registerAppStatusChangedListener(object : OnBLAppStatusChangedListener {
                override fun onForeground(activity: Activity?) {
                    cleanBadge()
                }

                override fun onBackground(activity: Activity?) {
                }
            })
        } catch (e: Exception) {

        }
    }

    override fun setBadge(badgeNumber: Int) {
        try {
            badge?.setBadge(badgeNumber)
            // The count is stored even when no badge exists, but not if the vendor call throws.
            SpUtils.putInt(KEY_BADGE, badgeNumber)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun addBadge(badgeNumber: Int) {
        // 获取真实的新消息数量
        val newBadgeNumber = SpUtils.getInt(KEY_BADGE) + badgeNumber

        setBadge(newBadgeNumber)
    }

    fun cleanBadge() {
        // 固定清理为 0
        val newBadgeNumber = 0
        setBadge(newBadgeNumber)
        // This stores 0 again so the count resets even if setBadge threw before it could store the
        // value.
        SpUtils.putInt(KEY_BADGE, 0)
    }

    override fun isSupport(): Boolean {
        // Returns false until init has selected an implementation.
        return badge?.isSupport() ?: false
    }

}
