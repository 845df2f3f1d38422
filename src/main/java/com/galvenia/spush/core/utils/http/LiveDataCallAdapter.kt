/*
 * Lets a Retrofit API method return LiveData wrapping a ReturnModel. Retrofit reads responseType
 * for the body type to parse. adapt returns a LiveData that enqueues the call when it first gains
 * an active observer. It then posts either the response or the failure, each wrapped by
 * ReturnModel.create.
 */
package com.galvenia.spush.core.utils.http

import androidx.lifecycle.LiveData
import com.galvenia.common.json.ImpParameterizedType
import com.galvenia.spush.core.bean.ReturnModel
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

internal class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<ReturnModel<R>>> {

    override fun responseType() : Type {
        // Tells the converter to parse the body as ReturnModel of the declared type, e.g.
        // ReturnModel<String> when responseType is String.
        return ImpParameterizedType(ReturnModel::class.java, arrayOf(responseType), null)
    }

    override fun adapt(call: Call<R>): LiveData<ReturnModel<R>> {
        return object : LiveData<ReturnModel<R>>() {
            val started = AtomicBoolean(false)
            override fun onActive() {
                super.onActive()
                // compareAndSet lets the call start only once, because a Call can be executed just
                // once; later re-activations keep the last posted value.
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<R> {
                        override fun onResponse(call: Call<R>, response: Response<R>) {
                            postValue( ReturnModel.create(response,responseType))
                        }

                        override fun onFailure(call: Call<R>, throwable: Throwable) {
                            postValue( ReturnModel.create(throwable))
                        }

                    })

                }
            }
        }
    }
}
