/*
 * Holds the Retrofit proxies for each API interface, created from NetworkManager's two Retrofit
 * instances. init configures NetworkManager with header, base-URL and image interceptors, then
 * creates the no-SSL APIs. initMasterApi creates the remaining APIs from masterRetrofit as a
 * separate call. The fields are lateinit, so reading one before its creating method has run throws
 * UninitializedPropertyAccessException.
 */
package com.bv.official.business.api

import com.bv.official.business.api.interceptor.RequestBaseUrlInterceptor
import com.bv.official.business.api.interceptor.RequestHeaderInterceptor
import com.bv.official.business.api.interceptor.RequestImageInterceptor
import com.bv.official.business.api.request.BrokerApi
import com.bv.official.business.api.request.CommNoSSLApi
import com.bv.official.business.api.request.CommentApi
import com.bv.official.business.api.request.CommonApi
import com.bv.official.business.api.request.EvaluationApi
import com.bv.official.business.api.request.HomeApi
import com.bv.official.business.api.request.LoginApi
import com.bv.official.business.api.request.MineApi
import com.bv.official.business.api.request.RegulatorApi
import com.bv.official.business.api.request.RightApi
import com.bv.official.business.api.request.SpreadApi
import com.bv.official.business.api.request.UploadApi
import com.bv.official.common.net.NetworkManager

object ApiManager {

    /**
     * This and the other master APIs are set only by initMasterApi. uploadApi and commNoSSLApi are
     * set only by initNoSSLApi.
     */
    lateinit var loginApi: LoginApi

    lateinit var homeApi: HomeApi

    lateinit var spreadApi: SpreadApi

    lateinit var rightApi: RightApi

    lateinit var commonApi: CommonApi

    lateinit var commentApi: CommentApi

    lateinit var brokerApi: BrokerApi

    lateinit var regulatorApi: RegulatorApi

    lateinit var mineApi: MineApi

    lateinit var uploadApi: UploadApi

    lateinit var commNoSSLApi: CommNoSSLApi

    lateinit var evaluationApi: EvaluationApi

    @JvmStatic
    fun init() {
        NetworkManager.init(
            RequestHeaderInterceptor(),
            RequestBaseUrlInterceptor(),
            RequestImageInterceptor()
        )
        // Runs after NetworkManager.init, so noSSLRetrofit has had its chance to be built before
        // it is read.
        initNoSSLApi()
    }

    // 集中管理所有的 api 接口实例化
    @JvmStatic
    fun initMasterApi() {
        // If masterRetrofit is null, nothing is assigned and these fields stay uninitialized.
        // Calling this again replaces every proxy with a new one from the current instance.
        NetworkManager.masterRetrofit?.also {
            loginApi = it.create(LoginApi::class.java)
            homeApi = it.create(HomeApi::class.java)
            spreadApi = it.create(SpreadApi::class.java)
            rightApi = it.create(RightApi::class.java)
            brokerApi = it.create(BrokerApi::class.java)
            commentApi = it.create(CommentApi::class.java)
            commonApi = it.create(CommonApi::class.java)
            regulatorApi = it.create(RegulatorApi::class.java)
            mineApi = it.create(MineApi::class.java)
            evaluationApi = it.create(EvaluationApi::class.java)
        }
    }

    private fun initNoSSLApi() {
        // The null case matches initMasterApi: uploadApi and commNoSSLApi stay uninitialized.
        NetworkManager.noSSLRetrofit?.also {
            uploadApi = it.create(UploadApi::class.java)
            commNoSSLApi = it.create(CommNoSSLApi::class.java)
        }
    }
}
