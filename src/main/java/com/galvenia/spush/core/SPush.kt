/*
 * Exposes the push API as a singleton that forwards each call to SPushManager. Only initialization
 * adds logic: it runs solely when the application is in its main process. Sequence numbers and
 * arguments are passed through unchanged.
 */
package com.galvenia.spush.core

import android.content.Context

import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLProcessUtil
import com.galvenia.spush.core.bean.SPushConfig
import com.galvenia.spush.core.interfaces.ISPush
import com.galvenia.spush.core.manager.SPushManager

object SPush : ISPush {

    override fun init(context: Context, appId: String) {
        // The app-id overload builds a default config and goes through the same main-process
        // check.
        init(context, SPushConfig.Builder(appId).build())
    }

    override fun init(context: Context, config: SPushConfig) {
        // The process check uses the application from BLAndroidUtils, not the passed context; in
        // any other process SPushManager.init is not called.
        if (BLProcessUtil.inMainProcess(BLAndroidUtils.app())) {
            SPushManager.init(context, config)
        }
    }

    override fun getRegistrationId(): String? {
        return SPushManager.getRegistrationId()
    }

    override fun setAlias(sequence: Int, alias: String) {
        SPushManager.setAlias(sequence, alias)
    }

    override fun deleteAlias(sequence: Int) {
        SPushManager.deleteAlias(sequence)
    }

    override fun getAlias(sequence: Int) {
        SPushManager.getAlias(sequence)
    }

    override fun setTags(sequence: Int, tags: Set<String>) {
        SPushManager.setTags(sequence, tags)
    }

    override fun addTags(sequence: Int, tags: Set<String>) {
        SPushManager.addTags(sequence, tags)
    }

    override fun deleteTags(sequence: Int, tags: Set<String>) {
        SPushManager.deleteTags(sequence, tags)
    }

    override fun cleanTags(sequence: Int) {
        SPushManager.cleanTags(sequence)
    }

    override fun getAllTags(sequence: Int) {
        SPushManager.getAllTags(sequence)
    }

    override fun setHost(host: String, webSocketUrl: String) {
        SPushManager.setHost(host, webSocketUrl)
    }
}
