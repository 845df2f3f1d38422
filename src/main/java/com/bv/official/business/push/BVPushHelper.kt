/*
 * Wraps the SPush SDK for the app. init configures SPush, with debug mode chosen from the API
 * environment, and then tags the device with an environment name and a fixed language. userLogin
 * and userLogout bind and unbind the device to a user through an alias and a user-id tag. Each SDK
 * call takes a fresh number from one of two counters: mSequence for alias calls and addTags, and
 * mTagSequence for setTags and deleteTags.
 */
package com.bv.official.business.push

import android.content.Context
import android.util.Log
import com.bv.official.business.api.ApiEnvManager
import com.galvenia.common.utils.BLDeviceUtils
import com.galvenia.common.utils.BLLanguageUtils
import com.galvenia.spush.core.SPush
import com.galvenia.spush.core.bean.SPushConfig

/**
 * description： 全局push相关操作
 */
object BVPushHelper {

    private const val PUSH_APP_ID = "23"
    private var mSequence = 1;
    private var mTagSequence = 1;

    fun init(
        context: Context
    ) {
        val api = ApiEnvManager.currentApiEnv()
        // Debug is on for every environment name except "RELEASE" and "GRAY".
        val debug = !(api == "RELEASE" || api == "GRAY")
        val config = SPushConfig.Builder(PUSH_APP_ID)
            .setDebug(debug)
            .setGlobal(true)
            .enableBadge(true)
            .enableLog(true)
            .build()
        SPush.init(
            context,
            config
        )
        // Tags are sent only after SPush.init has been given the config.
        setEvnTags()
    }

    fun userLogin(userId: Long) {
        // The alias joins the environment number, device id and user id, so environment 3, device
        // "abc" and user 42 give "3_abc_42".
        setAlias(getDeviceId() + "_" + userId)
        SPush.addTags(++mSequence, setOf(userId.toString()))
    }

    fun userLogout(userId: Long) {
        SPush.deleteAlias(++mSequence)
        deleteTags(setOf(userId.toString()))
    }


    private fun setAlias(alias: String) {
        SPush.setAlias(++mSequence, alias)
    }

    fun getDeviceId() = ApiEnvManager.currentApiInt().toString() + "_" + BLDeviceUtils.getDeviceUniqueId()

    private fun setEvnTags() {
        var set = mutableSetOf<String>()
        val api = ApiEnvManager.currentApiInt()
        set.add(
            when(api) {
                // Any other environment number falls to the else branch.
                1 -> "test"
                2 -> "stage"
                3 -> "prod"
                else -> ""
            }
        )
        //语言：始终使用 en_US
        BLLanguageUtils.getLanguageType()
        set.add("en_US")
        Log.e("BVPushHelper", "setTags: $set")
        setTags(set)
    }

    private fun setTags(tags: Set<String>) {
        var seq = ++mTagSequence
        SPush.setTags(seq, tags)
    }

    private fun deleteTags(tags: Set<String>) {
        var seq = ++mTagSequence
        SPush.deleteTags(seq, tags)
    }


}
