/*
 * Swaps each response body for one whose source counts bytes as the consumer reads them. Progress
 * is therefore reported while the body is read, not when the headers arrive. The listener is
 * captured per response, so setProgressListener affects only responses that arrive afterwards.
 */
package com.galvenia.common.rxhttp.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps each response body so reading it reports progress (bytes read, content length, done)
 * to the progress listener.
 */
public class DownloadInterceptor implements Interceptor {

    private ProgressListener progressListener;

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        final ResponseBody body = response.body();
        if (body == null) return response;
        // Captured once per response so that replacing the listener mid-download doesn't redirect
        // this body's updates.
        final ProgressListener listener = progressListener;
        final BufferedSource source = Okio.buffer(new ForwardingSource(body.source()) {
            // Running total for this body only; each response gets its own counter.
            long totalRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // read is -1 at end of stream and is not added. For example, reads of 4096 and
                // then -1 report 4096, then 4096 again with done set to true. contentLength may be
                // -1 when the length is unknown.
                totalRead += read != -1 ? read : 0;
                if (listener != null) {
                    listener.update(totalRead, body.contentLength(), read == -1);
                }
                return read;
            }
        });
        // The wrapper keeps the original content type and length but returns the single counting
        // source, so every read goes through the same counter.
        return response.newBuilder().body(new ResponseBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public BufferedSource source() {
                return source;
            }
        }).build();
    }
}
