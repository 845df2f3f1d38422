/*
 * Forwards alias and tag operation results unchanged to `PushActionManager`; `SPushManager` calls
 * it with the `SPushMessage` it builds.
 */
package com.galvenia.spush.core.manager

import com.galvenia.spush.core.bean.SPushMessage

object TagAliasOperatorManager {

    /**
     * 别名操作结果回调
     */
    fun onAliasOperatorResult(pushMessage: SPushMessage) {
        PushActionManager.onAliasOperatorResult(pushMessage)
    }

    /**
     * 标签操作结果回调
     */
    fun onTagOperatorResult(pushMessage: SPushMessage) {
        PushActionManager.onTagOperatorResult(pushMessage)
    }

}
