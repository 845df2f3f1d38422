/*
 * Declares the Retrofit account endpoints: agreement text, user lookup, mail sending, email
 * binding, sign-in by third party, email or token, email sign-up, undoing a logoff and deleting a
 * login. The bind, sign-in and sign-up calls resolve to RxResponse<UserBean>; the remaining writes
 * return only a string payload. Every method sends ApiHost: Master, and cancelUserLogoff alone
 * also sets uid and token headers from its arguments.
 */
package com.bv.official.business.api.request

import com.bv.official.business.api.bean.login.UserBean
import com.bv.official.business.api.bean.mine.AgreementAndPolicyBean
import com.bv.official.business.api.param.login.BindEmailParam
import com.bv.official.business.api.param.login.SendEmailParam
import com.bv.official.business.api.param.login.SignInByEmailParam
import com.bv.official.business.api.param.login.SignInByThirdParam
import com.bv.official.business.api.param.login.SignUpByEmailParam
import com.bv.official.business.api.param.login.TokenLoginParam
import com.bv.official.business.api.response.RxResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LoginApi {

    @Headers("ApiHost:Master")
    @GET("app/agreementAndPolicy")
    fun agreementAndPolicy(): Observable<RxResponse<AgreementAndPolicyBean>>

    /**
     * uid goes out as a Long query parameter, and the reply is a raw string rather than a parsed
     * user bean.
     */
    @Headers("ApiHost:Master")
    @GET("user/findById")
    fun queryById(@Query("uid") uid: Long): Observable<RxResponse<String>>

    @Headers("ApiHost:Master")
    @POST("base/sendMail")
    fun postSendMail(@Body param: SendEmailParam): Observable<RxResponse<String>>

    /**
     * Binding an email returns a full UserBean, the same as the sign-in and sign-up calls below.
     */
    @Headers("ApiHost:Master")
    @POST("app/login/bindEmail")
    fun postBindEmail(@Body param: BindEmailParam): Observable<RxResponse<UserBean>>

    @Headers("ApiHost:Master")
    @POST("app/login/thirdPartSingIn")
    fun postThirdPartSingIn(@Body param: SignInByThirdParam): Observable<RxResponse<UserBean>>

    @Headers("ApiHost:Master")
    @POST("login/loginByEmail")
    fun postLoginByEmail(@Body param: SignInByEmailParam): Observable<RxResponse<UserBean>>

    @Headers("ApiHost:Master")
    @POST("app/login/signUpByEmail")
    fun postSignUpByEmail(@Body param: SignUpByEmailParam): Observable<RxResponse<UserBean>>

    @Headers("ApiHost:Master")
    @POST("login/loginByToken")
    fun postTokenLogin(@Body param: TokenLoginParam): Observable<RxResponse<UserBean>>

    /**
     * Retrofit sends each listed ApiHost value as a separate header with the same name, and the
     * uid and token arguments become headers named uid and token. The path keeps its
     * cancleUserLogoff spelling.
     */
    @Headers("ApiHost:uid", "ApiHost:token", "ApiHost:Master")
    @PUT("app/user/cancleUserLogoff")
    fun cancelUserLogoff(@Header("uid") uid: Long, @Header("token") token: String): Observable<RxResponse<String>>

    /**
     * The uid is substituted into the path, so each DELETE targets one user and carries no body.
     */
    @Headers("ApiHost:Master")
    @DELETE("app/login/{uid}")
    fun deleteLoginUser(@Path(value = "uid") uid: Long): Observable<RxResponse<String>>
}
