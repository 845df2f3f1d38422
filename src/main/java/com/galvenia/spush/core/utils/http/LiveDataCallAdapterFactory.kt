/*
 * Lets Retrofit hand LiveData-returning service methods to LiveDataCallAdapter. For other return
 * types get returns null so Retrofit asks its next factory. A LiveData must wrap a parameterized
 * ReturnModel, whose type argument becomes the body type, so LiveData<ReturnModel<User>> yields
 * User.
 */
package com.galvenia.spush.core.utils.http

import androidx.lifecycle.LiveData
import com.galvenia.spush.core.bean.ReturnModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Serves ApiService methods returning LiveData<ReturnModel<T>> through [LiveDataCallAdapter].
 */
internal class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        val modelType = getParameterUpperBound(0, returnType as ParameterizedType)
        require(getRawType(modelType) == ReturnModel::class.java && modelType is ParameterizedType) {
            "LiveData type must be ReturnModel<T>"
        }
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, modelType))
    }
}
