/*
 * Sets the launcher badge count on Huawei devices through the Huawei launcher settings provider's
 * "change_badge" call, passing package name, launcher activity class and count in a bundle.
 * isSupport selects this implementation only when the lowercased manufacturer equals "huawei".
 */
package com.galvenia.spush.core.badge.imp

import android.net.Uri
import android.os.Build
import android.os.Bundle

import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLAppUtils
import com.galvenia.spush.core.interfaces.IBadge

import java.util.Locale

class HuaweiBadge : IBadge {
    override fun setBadge(badgeNumber: Int) {
        val bundle = Bundle().apply {
            putString("package", BLAppUtils.getAppPackageName())
            putString("class", BLActivityUtils.getLauncherActivity())
            putInt("badgenumber", badgeNumber)
        }
        // The call's returned Bundle is ignored, so success is never checked here.
        BLAndroidUtils.app().contentResolver.call(
            Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
            "change_badge", null, bundle
        )

    }

    override fun isSupport(): Boolean {
        return Build.MANUFACTURER.lowercase(Locale.ENGLISH) == "huawei"
    }
}
