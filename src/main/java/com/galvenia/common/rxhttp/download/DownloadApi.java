/*
 * Retrofit interface for a streamed GET of an absolute URL with a Range header, so the body is not
 * buffered fully in memory.
 */
package com.galvenia.common.rxhttp.download;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Header("RANGE") String start, @Url String url);

}
