/*
 * Sends the forgot-password email request and enforces a one-minute cooldown between successful
 * sends, using a timestamp handled through BLSpUtils. The cooldown check is added in front with
 * startWith. It therefore runs before the API call is subscribed, and an error from it stops the
 * request from being made.
 */
package com.bv.official.login.email.forget

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.param.login.SendEmailParam
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.config.login.MailType
import com.bv.official.common.exception.RxException
import com.bv.official.login.R
import com.galvenia.common.sp.BLSpUtils
import com.galvenia.common.utils.BLStringUtils
import io.reactivex.rxjava3.core.Observable

class ForgetPasswordModel : ForgetPasswordContract.Model {
    override fun p2vSendEmail(email: String): Observable<RxResponse<String>> {
        return ApiManager.loginApi.postSendMail(SendEmailParam(email, MailType.TYPE_FORGET_PSD))
            .startWith(mCheckSendEmailSpace<RxResponse<String>>())
            .map {
                // Only a C400600 response records the send time, so failed or rejected sends do
                // not start the cooldown.
                if (it.subCode == "C400600") {
                    BLSpUtils.getInstance().putLong("KEY_SEND_EMAIL_MILL", System.currentTimeMillis())
                }
                it
            }
    }

    override fun <T : Any> mCheckSendEmailSpace(): Observable<T> {
        return Observable.create { emit ->
            val sendEmailMill = BLSpUtils.getInstance().getDefFileLong("KEY_SEND_EMAIL_MILL", 0)
            // With no saved time the default 0 makes this the full epoch time, which is far above
            // the limit, so the check passes.
            val spaceMill = System.currentTimeMillis() - sendEmailMill
            if (spaceMill > EMAIL_SEND_SPACE_MILL) {
                emit.onComplete()
            } else {
                // Example: a send 45,500 ms ago gives (60000 - 45500) / 1000 = 14, with integer
                // division dropping the remainder. At exactly 60,000 ms the check still fails,
                // because the comparison is strict, and reports 0.
                val space = ((EMAIL_SEND_SPACE_MILL - spaceMill) / 1000).toInt().toString()
                emit.onError(RxException(BLStringUtils.getString(R.string.login_forgot_email_agnotice, space)))
            }

        }
    }

    companion object {
        private const val EMAIL_SEND_SPACE_MILL = 60000L // 1分钟
    }
}
