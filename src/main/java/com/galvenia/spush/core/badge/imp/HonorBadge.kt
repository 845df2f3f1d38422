/*
 * Sets the launcher icon badge count on Honor devices by calling the launcher settings content
 * provider with method "change_badge" and a bundle holding the app package, launcher activity
 * class and count. isSupport decides whether this implementation applies by matching the
 * manufacturer name.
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

class HonorBadge : IBadge {
    override fun setBadge(badgeNumber: Int) {
        val bundle = Bundle()
        bundle.putString("package", BLAppUtils.getAppPackageName())
        bundle.putString("class", BLActivityUtils.getLauncherActivity())
        bundle.putInt("badgenumber", badgeNumber)
        BLAndroidUtils.app().contentResolver.call(
            Uri.parse("content://com.hihonor.android.launcher.settings/badge/"),
            "change_badge",
            null,
            bundle
        )
    }

    override fun isSupport(): Boolean {
        // Locale.ENGLISH keeps the lowercasing independent of the device locale.
        return Build.MANUFACTURER.lowercase(Locale.ENGLISH) == "honor"
    }

}
