/*
 * Posts user-info parameters as JSON to a login endpoint and reports the outcome to a
 * ResultListener. One lazily created instance owns a single OkHttpClient with 10-second connect,
 * read and write timeouts. The static debug flag chooses which built-in base URL is used, unless a
 * stored base overrides it. The response is parsed into CheckTokenReturnModel. Only code 0
 * together with the success subcode produces a user object. Every other parsed outcome, and any
 * network failure, goes to onFail.
 */
package com.galvenia.any.token;

import com.galvenia.any.bean.STLAnyUserInfo;
import com.galvenia.any.utils.LogUtil;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.sp.BLSpUtils;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CheckTokenManager {
    /**
     * Static and shared, and true by default, so requests go to the debug base until
     * isDebug(false) is called. The flag is read on each checkToken call, so a change only affects
     * later requests.
     */
    private static boolean isDebug = true;
    private final OkHttpClient mClient;
    /**
     * volatile lets the double-checked locking in getInstance see a fully constructed instance,
     * not a partly built one.
     */
    private volatile static CheckTokenManager sTokenCheckManager;

    public static void isDebug(boolean isDebug) {
        CheckTokenManager.isDebug = isDebug;
    }

    private CheckTokenManager() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS).build();
    }

    public static CheckTokenManager getInstance() {
        if (sTokenCheckManager == null) {
            synchronized (CheckTokenManager.class) {
                if (sTokenCheckManager == null) {
                    sTokenCheckManager = new CheckTokenManager();
                }
            }
        }
        return sTokenCheckManager;
    }

    public void checkToken(int platType, UserInfoParams userInfoParams, final ResultListener listener) {
        LogUtil.e("AAAA", "checkToken: platType = " + platType + " ;; params = " + BLJsonUtils.toJson(userInfoParams));
        // URL is base + platType + "/userinfo", e.g. platType 3 gives
        // ".../third-login/3/userinfo"; a base saved under URL_KEY replaces the built-in one.
        Request request = new Request.Builder()
                .url(BLSpUtils.getInstance().getDefFileString(ParamConstant.URL_KEY, isDebug ? ParamConstant.DEBUG_URL : ParamConstant.RELEASE_URL) + platType + ParamConstant.USER_INFO).post(RequestBody.create(MediaType.parse("application/json"), BLJsonUtils.toJson(userInfoParams))).build();
        LogUtil.e("AAAA", "checkToken: " + request.url().toString());
        // enqueue returns at once. OkHttp runs both callbacks on its own background thread, so
        // listeners must not touch views directly.
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("AAAA", "onFailure: " + e.getMessage());
                listener.onFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response body can be read only once, so its text is kept in body for logging
                // and parsing.
                String body = response.body().string();
                LogUtil.e("AAAA", "onResponse: body = " + body);
                CheckTokenReturnModel checkTokenReturnModel = null;
                try {
                    checkTokenReturnModel = BLJsonUtils.fromJson(body, CheckTokenReturnModel.class);
                } catch (JsonParseException e) {
                    LogUtil.e("AAAA", "onResponse: " + e.getMessage());
                }
                // The model is null when parsing threw JsonParseException or returned null. The
                // HTTP status is then reported instead, for example "502 Bad Gateway".
                if (checkTokenReturnModel == null) {
                    listener.onFail(response.code() + " " + response.message());
                    return;
                }
                // Code 0 alone is not success: the subcode must also equal
                // CheckTokenSubcode.SUCCESS. Only then is bodyMessage parsed a second time, as
                // JSON, into STLAnyUserInfo.
                if (checkTokenReturnModel.getCode() == 0) {
                    if (CheckTokenSubcode.SUCCESS.equals(checkTokenReturnModel.getSubCode())) {
                        STLAnyUserInfo stlAnyUserInfo = BLJsonUtils.fromJson(checkTokenReturnModel.getBodyMessage(), STLAnyUserInfo.class);
                        listener.onSuccess(stlAnyUserInfo);
                        return;
                    }
                    listener.onFail(checkTokenReturnModel.getMessage());
                    return;
                }
                listener.onFail(checkTokenReturnModel.getMessage());
            }
        });
    }
}
