/*
 * Sets up the analytics SDK and the crash reporter, both with platform code 102. The analytics
 * config also carries the localized language id, PRODUCT_ID as a string and a channel read from
 * manifest meta-data. init then tags crash reports with the debug flag and the current API
 * environment. setUserId gives both services the same user id as a string, and setCustomKey adds
 * one key-value to crash reports.
 */
package com.bv.official.business.helper

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.bv.official.business.api.ApiEnvManager
import com.bv.official.common.localize.LocalizeManager
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLAppUtils
import com.galvenia.lib_stlanalysis.analysis.AnalysisChannel
import com.galvenia.lib_stlanalysis.analysis.ConfigBuilder
import com.galvenia.lib_stlanalysis.analysis.StlAnalysisManager
import com.galvenia.lib_stlanalysis.crash.StlCrashReportManager

object BVAnalysisHelper {
    private const val PRODUCT_ID = 27 //产品ID productId
    fun init(context: Context) {
        //初始化埋点SDK
        StlAnalysisManager.getInstance().init(
            context,
            ConfigBuilder()
                .setLang(LocalizeManager.getAnalysisLangId())
                .setPlatform(102)
                .setStlAppId(PRODUCT_ID.toString())
                .setChannel(getChannel(context))
        )
        //初始化crash监听上报
        StlCrashReportManager.getInstance().setCrashReport(102)
        StlCrashReportManager.getInstance().init(context)
        //上报是否为debug包
        setCustomKey("isAppDebug", BLAppUtils.isAppDebug())
        setCustomKey("currentApiEnv", ApiEnvManager.currentApiEnv())

    }

    /**
     * 设置用户ID
     *
     * @param userId 用户ID
     */
    fun setUserId(userId: Long) {
        //设置埋点uid
        StlAnalysisManager.getInstance().setUserId(userId.toString())
        //设置Crash uid
        StlCrashReportManager.getInstance().setUserId(userId.toString())
    }

    /**
     * Throws and stops init if the manifest has no meta-data, if "analysis_channel" is missing
     * (the !! check) or if its text matches no AnalysisChannel constant exactly.
     */
    private fun getChannel(context: Context): AnalysisChannel {
        val appInfo: ApplicationInfo = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        )
        val channel: String? = appInfo.metaData.getString("analysis_channel")
        return AnalysisChannel.valueOf(channel!!)
    }

    /**
     * Takes the application context from BLAndroidUtils.app() instead of a caller's Context, so
     * callers need only a key and a non-null value.
     */
    fun setCustomKey(key: String, value: Any) {
        StlCrashReportManager.getInstance().setCustomKey(
            BLAndroidUtils.app(),
            key,
            value
        )

    }
}
