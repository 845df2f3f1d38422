/*
 * Reports whether traffic goes through a VPN, using network capabilities on API 23 and above and a
 * scan of interface names below that.
 */
package com.bv.official.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.galvenia.common.utils.BLAndroidUtils
import java.net.NetworkInterface

/**
 * VPN 检测
 */
object VpnUtils {

    @JvmStatic
    fun isVpnEnable(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val cm = BLAndroidUtils.app().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            // If there is no active network or it has no capabilities, the result is false.
            return cm.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        }
        // Any lookup error, or a missing interface list, counts as no VPN.
        return runCatching {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .any { it.isUp && (it.name.startsWith("tun") || it.name.startsWith("ppp")) }
        }.getOrDefault(false)
    }
}
