/*
 * Declares the Retrofit upload call, which posts a list of multipart file parts to
 * /upload/batchFile with an ApiHost header and emits an RxResponse whose body holds a list of
 * strings.
 */
package com.bv.official.business.api.request

import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface UploadApi {

    /**
     * A Kotlin caller that omits a query argument sends its default, and Retrofit leaves out a
     * null customDir.
     */
    @JvmSuppressWildcards
    @Multipart
    @Headers("ApiHost:Image")
    @POST("/upload/batchFile")
    fun uploadFiles(
        @Part file: MutableList<MultipartBody.Part>,
        @Query("customDir") customDir: String? = null,
        @Query("env") env: Int = 2,
        @Query("keepName") keepName: Boolean = false,
        @Query("mediaType") mediaType: Int = 1,
        @Query("productType") productType: Int = 27,
    ): Observable<RxResponse<List<String>>>
}
