/*
 * Sends a verification mail by wrapping the address in a SendEmailParam with
 * MailType.TYPE_VERIFY_EMAIL. It returns the Observable from ApiManager.loginApi.postSendMail
 * unchanged, leaving subscription and threading to the caller.
 */
package com.bv.official.mine.email

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.param.login.SendEmailParam
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.config.login.MailType
import io.reactivex.rxjava3.core.Observable

class EmailVerifyModel : EmailVerifyContract.Model{

    companion object {
        private const val EMAIL_SEND_SPACE_MILL = 60000L
    }

    override fun p2vSendEmail(email: String): Observable<RxResponse<String>> {
        return ApiManager.loginApi.postSendMail(SendEmailParam(
            email = email,
            mailType = MailType.TYPE_VERIFY_EMAIL
        ))
    }
}
