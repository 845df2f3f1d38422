/*
 * Declares the push server's HTTP endpoints for user aliases, user tags and manufacturer tokens as
 * a Retrofit interface, with paths relative to the base URL. Every call returns LiveData wrapping
 * a ReturnModel, so the Retrofit instance behind it needs a call adapter that produces LiveData.
 */
package com.galvenia.spush.core.repository

import androidx.lifecycle.LiveData
import com.galvenia.spush.core.bean.AliasBean
import com.galvenia.spush.core.bean.ReturnModel
import com.galvenia.spush.core.bean.TagsBean
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT

interface ApiService {

    @POST("api/setUserAlias")
    fun setAlias(@Body alias: Map<String, String>): LiveData<ReturnModel<String>>

    @DELETE("api/removeUserAlias")
    fun deleteAlias(): LiveData<ReturnModel<String>>

    @GET("api/queryUserAlias")
    fun getAlias(): LiveData<ReturnModel<AliasBean>>

    @POST("api/addUserTag")
    fun addTags(@Body tags: Map<String, @JvmSuppressWildcards(true) Any>): LiveData<ReturnModel<String>>

    @PUT("api/setUserTag")
    fun setTags(@Body tags: Map<String, @JvmSuppressWildcards(true) Any>): LiveData<ReturnModel<String>>

    /**
     * Retrofit's DELETE annotation forbids a request body, so the generic HTTP annotation with
     * hasBody is used to send the tags to remove.
     */
    @HTTP(path = "api/removeUserTag", method = "DELETE", hasBody = true)
    fun deleteTags(@Body tags: Map<String, @JvmSuppressWildcards(true) Any>): LiveData<ReturnModel<String>>

    @POST("api/cleanUserTag")
    fun cleanTags(): LiveData<ReturnModel<String>>

    @GET("api/queryUserTag")
    fun getAllTags(): LiveData<ReturnModel<TagsBean>>

    @POST("api/bindManufactureToken")
    fun bindManufactureToken(@Body paramMap: Map<String, @JvmSuppressWildcards(true) Any>): LiveData<ReturnModel<String>>

}
