/*
 * Lists the three account status codes a UserBean may carry, as an IntDef annotation so lint can
 * flag other ints where it is applied.
 */
package com.bv.official.business.api.bean.login

import androidx.annotation.IntDef

@IntDef(value = [UserBeanStatus.STATUS_LOGOUT, UserBeanStatus.STATUS_RECALL, UserBeanStatus.STATUS_LOGOUT_COMPLETE])
@Retention(AnnotationRetention.SOURCE)
annotation class UserBeanStatus {

    companion object {
        /**
         * 1：注销
         */
        const val STATUS_LOGOUT = 1
        /**
         * 2：撤回
         */
        const val STATUS_RECALL = 2
        /**
         * 3：注销完成
         */
        const val STATUS_LOGOUT_COMPLETE = 3
    }
}
