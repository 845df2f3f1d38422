/*
 * Interceptor that asks the subclass for a header map on every request, sets each pair on a copy
 * of the request, and passes the copy on.
 */
package com.galvenia.common.okhttp.interceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets the headers given by buildHeaders (asked again for every request) on each request.
 */
public abstract class STLHeaderInterceptor implements Interceptor {

    public abstract Map<String, String> buildHeaders();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        Map<String, String> headers = buildHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    // header() replaces any existing value with that name, unlike addHeader. Pairs
                    // with a null key or value are skipped, and a null map leaves the request
                    // unchanged.
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        return chain.proceed(builder.build());
    }
}
