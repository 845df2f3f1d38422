/*
 * Holds the single HTTP client that sends statistics, along with the settings it reads: base URL,
 * logging switch and current user id. initHttp must run before getApiService, because it creates
 * the client. Each request then carries identity headers and is sent to the configured base URL.
 * StatisticsRepository reads the user id stored here.
 */
package com.galvenia.lib_stlstatistics;

import android.text.TextUtils;
import android.util.Log;

import com.galvenia.common.okhttp.config.OkHttpConfig;
import com.galvenia.common.rxhttp.BLRxHttp;
import com.galvenia.common.utils.BLAppUtils;
import com.galvenia.common.utils.BLDeviceUtils;
import com.galvenia.lib_stlanalysis.analysis.AnalysisChannel;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

class HttpHelper {
    /**
     * Used for the read, write and connect timeouts alike.
     */
    private static final int TIMEOUT_COMMON = 3;
    private BLRxHttp rxHttp;
    private String baseUrl = Config.HOST;
    private boolean isDebug = false;
    private String userId;

    public static HttpHelper getInstance() {
        return HttpHelperInner.httpHelper;
    }

    private HttpHelper() {

    }

    /**
     * Holder class: the instance is created the first time getInstance touches this class.
     */
    private static class HttpHelperInner {
        static HttpHelper httpHelper = new HttpHelper();
    }

    public void initHttp(String productId, String deviceId, AnalysisChannel channel) {
        rxHttp = new BLRxHttp();
        rxHttp.config().setBaseUrl(baseUrl)
                .setOkHttpClient(createOkHttp(productId, deviceId, channel));
    }

    private OkHttpClient createOkHttp(String productId, String deviceId, AnalysisChannel channel) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // isDebug is read for each message, so isLoggerEnable can switch logging on or off
                // after the client is built.
                if (isDebug)
                    Log.w("HttpHelper", message);
            }
        });
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return new OkHttpConfig.Builder()
                .setAddInterceptor(httpLoggingInterceptor, (Interceptor.Chain chain) -> {
                    Request request = chain.request();
                    // 修改baseurl
                    if (!Config.HOST.equals(baseUrl)) {
                        HttpUrl httpUrl = request.url();
                        String oldUrl = httpUrl.url().toString();
                        String dynamicUrl = oldUrl.replace(Config.HOST, baseUrl);
                        request = request.newBuilder().url(dynamicUrl).build();
                    }
                    return chain.proceed(request);
                })
                .setHeaders(() -> {
                    Map<String, String> headers = new HashMap<>();
                    headers.put(ParamConstant.Head.CLIENT_TYPE, String.valueOf(Config.ANDROID));
                    // A null or empty deviceId falls back to the device's unique id. channel must
                    // be non-null, because its channelId is read here.
                    headers.put(ParamConstant.Head.DEVICE_ID, TextUtils.isEmpty(deviceId) ? BLDeviceUtils.getDeviceUniqueId() : deviceId);
                    headers.put(ParamConstant.Head.PRODUCT_ID, productId);
                    headers.put(ParamConstant.Head.VERSION, BLAppUtils.getAppVersionName());
                    headers.put(ParamConstant.Head.CHANNEL, String.valueOf(channel.channelId));
                    return headers;
                })
                .setReadTimeout(TIMEOUT_COMMON)
                .setWriteTimeout(TIMEOUT_COMMON)
                .setConnectTimeout(TIMEOUT_COMMON)
                .setDebug(false).build();
    }

    public StatisticsApi getApiService() {
        return rxHttp.createApi(StatisticsApi.class);
    }

    public void isDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
