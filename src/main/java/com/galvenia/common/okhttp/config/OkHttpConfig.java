/*
 * Assembles an OkHttpClient from builder settings: three timeouts in seconds, an optional
 * per-request header source, extra interceptors and, in debug, a body-level logger. build adds
 * interceptors in a fixed order: headers first, then the caller's interceptors, then logging.
 * Because of that order, the caller's interceptors see the injected headers, and the logger sees
 * the request as all of them left it.
 */
package com.galvenia.common.okhttp.config;

import com.galvenia.common.okhttp.interceptor.STLHeaderInterceptor;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds an OkHttpClient: extra interceptors, headers added to every request, timeouts in seconds
 * (10 by default) and body logging when debug is on.
 */
public class OkHttpConfig {

    /**
     * Called on every request by the interceptor that build creates, so the returned values may
     * differ from one call to the next.
     */
    public interface HeadersProvider {
        Map<String, String> buildHeaders();
    }

    public static class Builder {
        private Interceptor[] interceptors;
        private HeadersProvider headersProvider;
        private long readTimeout = 10;
        private long writeTimeout = 10;
        private long connectTimeout = 10;
        private boolean debug;

        /**
         * Replaces rather than appends: a second call drops the interceptors given to the first.
         */
        public Builder setAddInterceptor(Interceptor... interceptors) {
            this.interceptors = interceptors;
            return this;
        }

        public Builder setHeaders(HeadersProvider headersProvider) {
            this.headersProvider = headersProvider;
            return this;
        }

        /**
         * Values are seconds. In OkHttp, zero means no timeout.
         */
        public Builder setReadTimeout(long seconds) {
            readTimeout = seconds;
            return this;
        }

        public Builder setWriteTimeout(long seconds) {
            writeTimeout = seconds;
            return this;
        }

        public Builder setConnectTimeout(long seconds) {
            connectTimeout = seconds;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public OkHttpClient build() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .readTimeout(readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS);
            // Copied to a final local so the anonymous interceptor keeps this provider even if
            // setHeaders is called again after build.
            final HeadersProvider provider = headersProvider;
            if (provider != null) {
                // Added before the caller's interceptors so that they and the logger see the
                // injected headers.
                builder.addInterceptor(new STLHeaderInterceptor() {
                    @Override
                    public Map<String, String> buildHeaders() {
                        return provider.buildHeaders();
                    }
                });
            }
            if (interceptors != null) {
                for (Interceptor interceptor : interceptors) {
                    builder.addInterceptor(interceptor);
                }
            }
            if (debug) {
                // Added last so it logs the request after every earlier interceptor has changed
                // it. The BODY level also logs whole request and response bodies.
                builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
            }
            return builder.build();
        }
    }
}
