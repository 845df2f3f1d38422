/*
 * Turns any request failure into an ApiException with a numeric code and a message.
 * handleException tests exception types in order and falls back to UNKNOWN. HTTP errors keep their
 * status code, so status codes such as 404 and the ERROR constants from 1000 up share one code
 * space.
 */
package com.galvenia.common.rxhttp.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * A request error with one of the ERROR codes (an HTTP error carries its status code).
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ApiException handleException(Throwable e) {
        // An error that is already an ApiException is returned as is, so converting twice gives
        // back the same object.
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof HttpException) {
            // The HTTP status becomes the code, so a 404 reply gives code 404 with the status also
            // in the message.
            return new ApiException(e, ((HttpException) e).code(), "网络错误(" + ((HttpException) e).code() + ")");
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return new ApiException(e, ERROR.PARSE_ERROR, "解析错误");
        } else if (e instanceof NetConnectException) {
            // Keeps the thrown message, while every other branch uses fixed text.
            return new ApiException(e, ERROR.NET_CONNECT_ERROR, e.getMessage());
        } else if (e instanceof SocketTimeoutException) {
            return new ApiException(e, ERROR.TIMEOUT_ERROR, "连接超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            // ConnectException and UnknownHostException both map to NETWORK_ERROR, so a refused
            // connection and an unresolvable host can't be told apart by code.
            return new ApiException(e, ERROR.NETWORK_ERROR, "连接失败");
        } else if (e instanceof SSLException) {
            return new ApiException(e, ERROR.SSL_ERROR, "证书验证失败");
        }
        // Anything not matched above, including other IOExceptions, gets UNKNOWN (1000).
        return new ApiException(e, ERROR.UNKNOWN, "未知错误");
    }

    /**
     * Error codes; subclasses add their own ranges.
     */
    public static class ERROR {
        public static final int UNKNOWN = 1000;
        public static final int PARSE_ERROR = 1001;
        public static final int NETWORK_ERROR = 1002;
        public static final int SSL_ERROR = 1005;
        public static final int TIMEOUT_ERROR = 1006;
        public static final int NET_CONNECT_ERROR = 1008;
    }
}
