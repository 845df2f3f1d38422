/*
 * Wraps an OkHttp Request made through a small builder that forwards url, get and addHeader to
 * OkHttp's Request.Builder. build produces the wrapper, and BLOkHttpUtils.execute unwraps it.
 */
package com.galvenia.common.okhttp;

import okhttp3.Request;

/**
 * A request for BLOkHttpUtils, built like an OkHttp request.
 */
public class BLOkHttpRequest {

    private final Request request;

    private BLOkHttpRequest(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }

    public static class Builder {
        private final Request.Builder builder = new Request.Builder();

        public Builder url(String url) {
            // OkHttp throws here on a malformed URL, and build throws if no URL was ever set.
            builder.url(url);
            return this;
        }

        public Builder get() {
            builder.get();
            return this;
        }

        public Builder addHeader(String key, String value) {
            builder.addHeader(key, value);
            return this;
        }

        public BLOkHttpRequest build() {
            return new BLOkHttpRequest(builder.build());
        }
    }
}
