/*
 * Keeps the token and uid of the last login in the SP_CACHE preferences for automatic login, and
 * the first-use flag in SP_CONFIG. Each property reads or writes the preferences directly, with no
 * copy held in memory.
 */
package com.bv.official.business.helper.common

import com.bv.official.business.constant.SpConstant
import com.galvenia.common.sp.BLSpUtils

/**
 * App 级配置：首次使用标记、上次登录的 token / uid（用于自动登录）
 */
object AppConfigHelper {

    /**
     * A null stored value reads as empty.
     */
    @JvmStatic
    var lastToken: String
        get() = BLSpUtils.getInstance().getString(SpConstant.SP_CACHE, SpConstant.KEY_LOGIN_LAST_TOKEN, "") ?: ""
        set(value) { BLSpUtils.getInstance().putString(SpConstant.SP_CACHE, SpConstant.KEY_LOGIN_LAST_TOKEN, value) }

    /**
     * 0 means no saved uid, which hasLoginHistory treats as having no history.
     */
    @JvmStatic
    var lastUid: Long
        get() = BLSpUtils.getInstance().getLong(SpConstant.SP_CACHE, SpConstant.KEY_LOGIN_LAST_UID, 0L)
        set(value) { BLSpUtils.getInstance().putLong(SpConstant.SP_CACHE, SpConstant.KEY_LOGIN_LAST_UID, value) }

    /** 本地保存过登录凭证（游客为 false） */
    @JvmStatic
    val hasLoginHistory: Boolean
        get() = lastUid != 0L && lastToken.isNotEmpty()

    /** 用户同意协议后记录已使用过 App */
    @JvmStatic
    fun setAppUsed() {
        BLSpUtils.getInstance().putBoolean(SpConstant.SP_CONFIG, SpConstant.KEY_FIRST_USE, false)
    }
}
