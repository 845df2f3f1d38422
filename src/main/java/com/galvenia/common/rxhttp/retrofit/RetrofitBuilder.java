/*
 * Collects a base URL, a client and factories, and build creates a Retrofit with exactly one call
 * adapter and one converter. These default to RxJava3 and Gson when none were set.
 */
package com.galvenia.common.rxhttp.retrofit;

import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit; without an explicit converter or call adapter it uses Gson and RxJava3.
 */
public class RetrofitBuilder {

    private String baseUrl;
    private OkHttpClient okHttpClient;
    private CallAdapter.Factory callAdapterFactory;
    private Converter.Factory converterFactory;

    public RetrofitBuilder setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public RetrofitBuilder setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    public RetrofitBuilder setCallAdapterFactory(CallAdapter.Factory callAdapterFactory) {
        this.callAdapterFactory = callAdapterFactory;
        return this;
    }

    public RetrofitBuilder setConverterFactory(Converter.Factory converterFactory) {
        this.converterFactory = converterFactory;
        return this;
    }

    public Retrofit build() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(callAdapterFactory != null ? callAdapterFactory : RxJava3CallAdapterFactory.create())
                .addConverterFactory(converterFactory != null ? converterFactory : GsonConverterFactory.create());
        // Without client(), Retrofit builds its own default OkHttpClient, which carries none of
        // the interceptors configured in OkHttpConfig.
        if (okHttpClient != null) {
            builder.client(okHttpClient);
        }
        return builder.build();
    }
}
