/*
 * Runs a two-request host refresh on a process-wide singleton. start reads the stored version
 * number and global lookup URL from preferences, and resets the version to 0 when the configured
 * environment differs from the stored one. It then sends the lookup by GET or POST and, without
 * waiting for it, asks the project endpoint for a new global URL. Lookup replies go through
 * processResponse, which reports to the ResultListener and persists the new version. The project
 * reply only rewrites the stored URL used by the next start. setConfig must be called before
 * start, since start dereferences mConfig.
 */
package com.galvenia.common.frontservice;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.okhttp.config.OkHttpConfig;
import com.galvenia.common.sp.BLSpUtils;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLNetWorkInfoUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@SuppressWarnings("unused")
public class FrontServiceManager {

    private static final String TAG = "FrontServiceManager";

    /**
     * Optional. When null, every outcome is dropped, processResponse also skips saving the new
     * version number, and the project reply's URL is not saved either.
     */
    private ResultListener mResultListener;

    //全局前置服务器路径
    protected static final String FRONT_SERVICE_PATH = "/FrontServiceUpgradeApi/GetServiceHostInfoByProduct";

    //前置服务路径前缀
    protected static final String FRONT_SERVICE_PATH_PREFIX = "/api/v";

    //http Client
    private OkHttpClient okHttpClient = new OkHttpConfig.Builder().build();

    //配置信息
    private FrontServiceConfig mConfig;

    //服务器此时对应的版本号
    private int mVersionNo;

    //全局前置服务器的地址（服务器url可能在使用过程过发生变更）
    private String globalUrl;

    private FrontServiceManager() {

    }

    /**
     * The nested class is initialized only on the first getInstance call, and class initialization
     * runs once, so a single instance is created lazily.
     */
    private static class SingletonHolder {
        private final static FrontServiceManager INSTANCE = new FrontServiceManager();
    }

    public static FrontServiceManager getInstance () {
        return SingletonHolder.INSTANCE;
    }

    public void setConfig(FrontServiceConfig config) {
        mConfig = config;
    }

    public void setResultListener(ResultListener listener) {
        mResultListener = listener;
    }

    public void setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
    }

    public void start() {
        // With no connection, nothing is sent and the listener receives no callback at all.
        if (!BLNetWorkInfoUtils.isNetworkConnected(BLAndroidUtils.app())) {
            Log.d(TAG, "NetWork disConnect");
            return;
        }

        //本地保存的版本号
        mVersionNo = BLSpUtils.getInstance().getDefFileInt(FrontServiceSP.VERSION_NO_KEY, 0);
        //本地保存的全局前置服务器地址
        String defGlobalUrl = mConfig.getDefGlobalUrl();
        // A URL saved by an earlier project reply wins. The configured default is used only when
        // nothing is stored, and the built-in constant only when that default is empty too.
        globalUrl = BLSpUtils.getInstance().getDefFileString(FrontServiceSP.GLOBAL_URL_KEY,
                TextUtils.isEmpty(defGlobalUrl) ? FrontServiceSP.DEFAULT_GLOBAL_URL : defGlobalUrl);

        //切换环境后，变更版本号
        int lastEnv = BLSpUtils.getInstance().getDefFileInt(FrontServiceSP.ENV_KEY, 0);
        // Example: with nothing stored (0) and a configured env of 5, the request carries
        // versionNo 0, and 5 is saved for the next comparison.
        if (lastEnv != mConfig.getEnvId()) {
            mVersionNo = 0;
            BLSpUtils.getInstance().putInt(FrontServiceSP.ENV_KEY, mConfig.getEnvId());
        }

        if (mConfig.getHttpMethod() != FrontServiceHttpMethod.POST) {
            getHost();
        } else {
            postHost();
        }
        // Enqueued right after the lookup without waiting for it, so a URL it saves takes effect
        // only on the next start.
        getHostFromProject();
    }

    private void getHost() {

        // Failures before any request is sent are reported through the same onFail path as network
        // errors.
        if (TextUtils.isEmpty(globalUrl)) {
            getGlobalHostFail("globalUrl is empty");
            return;
        }

        Log.d(TAG, "getHost: " + globalUrl);

        HttpUrl.Builder urlBuilder;

        try {
            // HttpUrl.parse returns null for a malformed URL, so the resulting
            // NullPointerException is turned into an onFail report.
            urlBuilder = HttpUrl.parse(globalUrl).newBuilder();
        } catch (NullPointerException e) {
            getGlobalHostFail(e.getMessage());
            return;
        }


        urlBuilder.addQueryParameter("productId", String.valueOf(mConfig.getProductId()));
        urlBuilder.addQueryParameter("envId", String.valueOf(mConfig.getEnvId()));
        urlBuilder.addQueryParameter("acceptLanguage", mConfig.getAcceptLanguage());
        urlBuilder.addQueryParameter("equipment", String.valueOf(mConfig.getEquipment()));
        urlBuilder.addQueryParameter("versionNo", String.valueOf(mVersionNo));
        urlBuilder.addQueryParameter("api-version", mConfig.getApiVersion());


        Request request = new Request.Builder().url(urlBuilder.build()).build();

        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                getGlobalHostFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                processResponse(call, response);
            }
        });
    }


    private void postHost() {

        if (TextUtils.isEmpty(globalUrl)) {
            getGlobalHostFail("globalUrl is empty");
            return;
        }

        Log.d(TAG, "getHost: " + globalUrl);

        HttpUrl.Builder urlBuilder;

        try {
            urlBuilder = HttpUrl.parse(globalUrl).newBuilder();
        } catch (NullPointerException e) {
            getGlobalHostFail(e.getMessage());
            return;
        }

        // Carries the same six values as the GET query, but Gson serializes them into a JSON body,
        // with the key apiVersion instead of api-version.
        Map<String, Object> params = new HashMap<>();
        params.put("productId", mConfig.getProductId());
        params.put("acceptLanguage", mConfig.getAcceptLanguage());
        params.put("equipment", mConfig.getEquipment());
        params.put("apiVersion", mConfig.getApiVersion());
        params.put("envId", mConfig.getEnvId());
        params.put("versionNo", mVersionNo);

        Request request = new Request.Builder().url(urlBuilder.build())
                .post(RequestBody.create(MediaType.get("application/json"), new Gson().toJson(params)))
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                getGlobalHostFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                processResponse(call, response);
            }
        });

    }

    /**
     * Runs on OkHttp's callback thread, so listener methods are invoked off the main thread. Any
     * parse error, null body or missing field is caught below and reported as onFail.
     */
    private void processResponse(Call call, Response response) {

        try {
            FrontServiceReturnModel returnModel = BLJsonUtils.fromJson(response.body().string(), FrontServiceReturnModel.class);

            // Only code "0" proceeds; a null code throws and is reported by the catch block.
            if (!returnModel.getCode().equals("0")) {
                getGlobalHostFail("code" + returnModel.getCode() + "subCode" + returnModel.getSubCode());
                return;
            }

            //有更新内容
            if (returnModel.getSubCode().endsWith("4300500")) {
                FrontServiceBean frontServiceBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), FrontServiceBean.class);
                if (mResultListener != null) {
                    // A reply equal to the version already sent counts as no change: the listener
                    // gets onSuccess and nothing is saved.
                    if (mVersionNo == frontServiceBean.getVersionNo()) {
                        mResultListener.onSuccess("VersionNo no change");
                        return;
                    }
                    //保存服务器返回的版本号，用于下次请求
                    BLSpUtils.getInstance().putInt(FrontServiceSP.VERSION_NO_KEY, frontServiceBean.getVersionNo());
                    // The new version is saved before the listener runs, but mVersionNo keeps the
                    // old value until the next start reloads it.
                    mResultListener.getHostSuccess(frontServiceBean);
                }
            } else if (returnModel.getSubCode().endsWith("4300501")) {//无更新内容
                if (mResultListener != null) {
                    mResultListener.onSuccess("VersionNo no change");
                }
            } else {
                getGlobalHostFail("subCode" + returnModel.getSubCode());
            }

        } catch (Exception e) {
            getGlobalHostFail(e.getMessage());
        }
    }

    private void getGlobalHostFail(String message) {
        if (mResultListener != null) {
            mResultListener.onFail(message);
        }
    }

    /**
     * Failures here are only logged and never reach the listener.
     */
    private void getHostFromProject() {
        String projectUrl = mConfig.getProjectFrontServiceUrl();
        if (TextUtils.isEmpty(projectUrl)) {
            Log.d(TAG, "projectUrl is empty");
            return;
        }
        Log.d(TAG, "projectUrl is " + projectUrl);
        Request.Builder builder = new Request.Builder();
        builder.url(mConfig.getProjectFrontServiceUrl());
        // A null header value makes requireNonNull throw, ending start with an exception before
        // this request is sent.
        if (mConfig.getHeaders() != null && mConfig.getHeaders().size() > 0) {
            for (String key : mConfig.getHeaders().keySet()) {
                builder.addHeader(key, Objects.requireNonNull(mConfig.getHeaders().get(key)));
            }
        }
        Request request = builder.build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "getHostFromProject-onFailure"+ e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    FrontServiceProjectBean projectBean = BLJsonUtils.fromJson(response.body().string(), FrontServiceProjectBean.class);
                    // bodyMessage may be a JSON string, which is parsed directly, or an
                    // already-parsed structure, which is re-serialized with Gson and parsed again
                    // into GlobalFrontServiceHost.
                    FrontServiceProjectBean.GlobalFrontServiceHost host = projectBean.getBodyMessage() instanceof String ? BLJsonUtils.fromJson((String) projectBean.getBodyMessage(), FrontServiceProjectBean.GlobalFrontServiceHost.class)
                            : BLJsonUtils.fromJson(new Gson().toJson(projectBean.getBodyMessage()), FrontServiceProjectBean.GlobalFrontServiceHost.class);
                    if (mResultListener != null) {
                        Log.d(TAG, "save global_url");
                        // With url h, the default prefix and path, and apiVersion "1", the stored
                        // value is h +
                        // "/api/v1/FrontServiceUpgradeApi/GetServiceHostInfoByProduct".
                        BLSpUtils.getInstance().putString(FrontServiceSP.GLOBAL_URL_KEY, host.getUrl() +
                                mConfig.getDefPathPrefix() + mConfig.getApiVersion() + mConfig.getDefPath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(TAG, "getHostFromProject "+ e.getMessage());
                }
            }
        });
    }

    /**
     * Returns the version loaded by the last start, or 0 after an environment switch. A version
     * saved by processResponse is not reflected until the next start.
     */
    public int getVersionNo() {
        return mVersionNo;
    }

    /**
     * getHostSuccess delivers a changed host list, onSuccess reports that nothing changed, and
     * onFail carries an error message or code text.
     */
    public interface ResultListener {

        void getHostSuccess(FrontServiceBean bean);

        void onSuccess(String msg);

        void onFail(String message);
    }
}
