/*
 * Decides from a user's status whether a login may go on. A logged-out account first sees a
 * LogoutDialog, an account whose logout is complete stops with only a log line, and any other
 * status goes on at once. Going on means posting the user on the RxBus under
 * EVENT_LOGIN_STATE_CHANGE and then running the caller's continueAction.
 */
package com.bv.official.business.dialog

import android.content.Context
import android.util.Log

import com.bv.official.business.api.bean.login.UserBean
import com.bv.official.business.api.bean.login.UserBeanStatus
import com.bv.official.business.event.RxEvent
import com.bv.official.common.rxbus.RxBus
import com.lxj.xpopup.XPopup

object DialogHelper {

    fun showLogOutDialog(
        context: Context,
        userBean: UserBean,
        continueAction: (() -> Unit)? = null
    ) {
        val status = userBean.status
        // == on the nullable status is null-safe, so a null status matches neither value and falls
        // through to the else branch, which logs in.
        if(status == UserBeanStatus.STATUS_LOGOUT) {
            XPopup.Builder(context)
                .asCustom(
                    LogoutDialog(
                        context,
                        userBean,
                        continueAction = {
                            loginSuccessEvent(userBean, continueAction)
                        }
                    )).show()
        }else if(status == UserBeanStatus.STATUS_LOGOUT_COMPLETE) {
            // This branch neither posts the event nor runs continueAction, so the caller's
            // follow-up does not happen for such accounts.
            Log.e("TAG", "showLogOutDialog: 已注销")
        }else {
            loginSuccessEvent(userBean, continueAction)
        }
    }

    private fun loginSuccessEvent(
        userBean: UserBean,
        continueAction: (() -> Unit)? = null
    ) {
        RxBus.getDefault().post(
            RxEvent().apply {
                dataSerializable = userBean
            },
            "EVENT_LOGIN_STATE_CHANGE"
        )
        continueAction?.invoke()
    }

}
