package com.galvenia.common.okhttp;

import com.galvenia.common.okhttp.config.OkHttpConfig;

import java.io.IOException;

import okhttp3.OkHttpClient;

/**
 * Runs plain OkHttp requests synchronously (call off the main thread) on a shared client.
 */
public class BLOkHttpUtils {

    private static final BLOkHttpUtils instance = new BLOkHttpUtils();

    /**
     * Default client: 10-second timeouts, no extra headers, no logging.
     */
    private OkHttpClient okHttpClient = new OkHttpConfig.Builder().build();

    private BLOkHttpUtils() {
    }

    public static BLOkHttpUtils getInstance() {
        return instance;
    }

    /**
     * Used for every later call.
     */
    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    /**
     * The reply, or null when the request could not be sent or no reply came.
     */
    public BLResponse execute(BLOkHttpRequest request) {
        try {
            // Blocks until the reply arrives. The caller must read or close the body.
            return new BLResponse(okHttpClient.newCall(request.getRequest()).execute());
        } catch (IOException e) {
            // Network errors and timeouts give null; HTTP error codes still return a response.
            return null;
        }
    }
}
