/*
 * Sets up the master HTTP client and Retrofit used by ApiManager. In the release environment with
 * isSSL on, it registers a single SSL provider with SSLCertificateManager. That provider fetches
 * encrypted certificate info over the unpinned API, then decrypts and parses it into a version and
 * path. When the manager later reports SSL params, the master client and Retrofit are rebuilt
 * around them. Otherwise the master pair simply reuses the no-SSL client and Retrofit, so the
 * no-SSL ones must already exist before init runs.
 */
package com.bv.official.business.helper

import com.bv.official.business.api.ApiEnvManager
import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.response.RxResponse
import com.bv.official.common.net.NetworkManager
import com.google.gson.Gson
import com.galvenia.common.rxhttp.ssl.ISSLProvider
import com.galvenia.common.rxhttp.ssl.ResultCallback
import com.galvenia.common.rxhttp.ssl.SSLCertificateManager
import com.galvenia.common.rxhttp.ssl.SSLProvider
import com.galvenia.common.utils.BLAesUtils
import com.galvenia.common.utils.BLSSLUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class SSLHelper {
    companion object {
        /**
         * key and iv are passed unchanged as the AES key and IV for the CBC no-padding decrypt of
         * the certificate info body.
         */
        const val key = "AES_KEY_PLACEHOLDER"
        const val iv = "AES_IV_PLACEHOLDER"
        fun init(
            isSSL: Boolean = true
        ) {
            // Both conditions are needed: any other environment string, or isSSL false, skips
            // pinning entirely.
            if (ApiEnvManager.currentApiEnv() == "RELEASE" && isSSL) {
                SSLCertificateManager.getInstance().init(
                    listOf(
                        object : SSLProvider(0, "brokersview.com.cer") {
                            // The callback fires only on a success sub-code with a non-null
                            // callback; a failed request is only printed, so the manager then
                            // receives no result.
                            override fun requestCertificateInfo(callback: ResultCallback<ISSLProvider.SSLCertificateResult>?) {
                                // Certificate info is fetched over the non-pinned client and comes back AES-CBC encrypted
                                ApiManager.commNoSSLApi.getDInfo()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({ value: RxResponse<String> ->
                                        if (value.isSubCodeSuccess) {
                                            // Decryption runs even when callback is null, though
                                            // its output is used only inside the null check.
                                            val decrypt = BLAesUtils.AesCbcNoPadding.aesCbcNoPaddingDecrypt(
                                                value.bodyMessage,
                                                key,
                                                iv
                                            )
                                            if (callback != null) {
                                                // The decrypted text must be JSON that maps to
                                                // SSLCertificateResponse, since its version and path
                                                // feed the result.
                                                val sslCertificateResponse =
                                                    Gson().fromJson<SSLCertificateResponse>(
                                                        decrypt,
                                                        SSLCertificateResponse::class.java
                                                    )
                                                val result = ISSLProvider.SSLCertificateResult(
                                                    sslCertificateResponse.version,
                                                    sslCertificateResponse.path
                                                )
                                                callback.onResult(result)
                                            }
                                        }
                                    }) { throwable: Throwable -> throwable.printStackTrace() }
                            }

                            // Returns false for every URL, so no URL is reported as being on the
                            // white list.
                            override fun isInSSLWhiteList(url: String?): Boolean {
                                return false
                            }

                            override fun onCertificateUpdate(
                                version: Int,
                                sslParams: BLSSLUtils.SSLParams?
                            ) {
                                // The base class handling runs first, before the master client and
                                // Retrofit are replaced.
                                super.onCertificateUpdate(version, sslParams)
                                // With null params, the master client and Retrofit stay as they
                                // were; in release they may still be unset.
                                if (sslParams != null) {
                                    // newBuilder starts from the no-SSL client's settings, sets
                                    // 10-second timeouts and swaps in the pinned socket factory; a
                                    // null noSSL client gives a null master client.
                                    NetworkManager.masterOkHttpClient =
                                        NetworkManager.noSSLOkHttpClient?.newBuilder()
                                            ?.writeTimeout(10, TimeUnit.SECONDS)
                                            ?.readTimeout(10, TimeUnit.SECONDS)
                                            ?.connectTimeout(10, TimeUnit.SECONDS)
                                            ?.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                                            ?.build()
                                    // This must follow the client assignment above, because it
                                    // reads the freshly built masterOkHttpClient.
                                    NetworkManager.masterRetrofit =
                                        NetworkManager.noSSLRetrofit?.newBuilder()?.client(NetworkManager.masterOkHttpClient)?.build()
                                    // This is called only after both master fields are set, so the
                                    // APIs are built on the pinned Retrofit.
                                    ApiManager.initMasterApi()
                                }
                            }
                        })
                )
            } else {
                // The master client and Retrofit are the very same instances as the no-SSL ones.
                NetworkManager.masterOkHttpClient = NetworkManager.noSSLOkHttpClient
                NetworkManager.masterRetrofit = NetworkManager.noSSLRetrofit
                ApiManager.initMasterApi()
            }
        }
    }
}
