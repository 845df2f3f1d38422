/*
 * Sets the launcher badge count on Samsung devices by broadcasting a BADGE_COUNT_UPDATE intent
 * carrying the count, app package name and launcher activity class. The broadcast is sent without
 * waiting for any reply. isSupport matches the lowercased manufacturer name "samsung".
 */
package com.galvenia.spush.core.badge.imp

import android.content.Intent
import android.os.Build

import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLAppUtils
import com.galvenia.spush.core.interfaces.IBadge

import java.util.Locale

class SamsungBadge : IBadge {
    override fun setBadge(badgeNumber: Int) {
        val broadcast = Intent("android.intent.action.BADGE_COUNT_UPDATE").apply {
            putExtra("badge_count", badgeNumber)
            putExtra("badge_count_package_name", BLAppUtils.getAppPackageName())
            putExtra("badge_count_class_name", BLActivityUtils.getLauncherActivity())
        }
        BLAndroidUtils.app().sendBroadcast(broadcast)
    }

    override fun isSupport(): Boolean {
        return Build.MANUFACTURER.lowercase(Locale.ENGLISH) == "samsung"
    }
}
