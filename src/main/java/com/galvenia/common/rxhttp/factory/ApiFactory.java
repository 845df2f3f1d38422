package com.galvenia.common.rxhttp.factory;

import com.galvenia.common.rxhttp.retrofit.RetrofitBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Creates Retrofit services from the configured base URL and client. Retrofits are kept per
 * client key and rebuilt when the base URL or the client has changed since.
 */
public class ApiFactory {

    private static final String DEFAULT_CLIENT_KEY = "defaultClientKey";

    private String baseUrl;
    private OkHttpClient okHttpClient;
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    public ApiFactory setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public ApiFactory setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    /**
     * Uses the default key and the base URL set last.
     */
    public <T> T createApi(Class<T> clx) {
        return createApi(DEFAULT_CLIENT_KEY, baseUrl, clx);
    }

    /**
     * Synchronized so the lookup, the rebuild and the put happen as one step.
     */
    public synchronized <T> T createApi(String clientKey, String baseUrl, Class<T> clx) {
        Retrofit retrofit = retrofits.get(clientKey);
        // Rebuilds when nothing is cached, when the base URL string differs, or when a different
        // client is set. A null client never forces a rebuild, so the cached Retrofit keeps its
        // earlier client.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)
                || (okHttpClient != null && retrofit.callFactory() != okHttpClient)) {
            retrofit = new RetrofitBuilder().setBaseUrl(baseUrl).setOkHttpClient(okHttpClient).build();
            retrofits.put(clientKey, retrofit);
        }
        return retrofit.create(clx);
    }
}
