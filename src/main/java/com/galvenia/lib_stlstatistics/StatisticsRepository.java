/*
 * Builds and sends the two statistics requests, page visits and app starts, through HttpHelper's
 * API. Both collect the same device description and the language id from StlAnalysisManager, then
 * queue the call asynchronously and ignore both the response and any failure, so nothing is
 * retried or passed back. HttpHelper.initHttp must have run first, because the API service comes
 * from its client.
 */
package com.galvenia.lib_stlstatistics;

import android.text.TextUtils;

import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLDeviceUtils;
import com.galvenia.common.utils.BLScreenInfoUtils;
import com.galvenia.lib_stlanalysis.analysis.StlAnalysisManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StatisticsRepository {

    /**
     * pageEnter and pageExit differ only in the operation code; the shared sign links an exit to
     * its entry.
     */
    public static void pageEnter(String className, String sign, String routerPath) {
        productStatistics(className, OperaType.ENTER, sign, routerPath);
    }

    public static void pageExit(String className, String sign, String routerPath) {
        productStatistics(className, OperaType.EXIT, sign, routerPath);
    }

    /**
     * 商品页面基础信息记录
     *
     * @param className 页面Class Name
     * @param operaType 操作类型  (0(进入页面), 1(退出页面), 2(首次打开app))
     * @param sign      浏览页面对应的唯一标识
     * @param extMsg    扩展字段
     */
    private static void productStatistics(String className, @OperaType int operaType, String sign, String extMsg) {

        // routerPath from the page callbacks arrives here as extMsg and is sent only when
        // non-null.
        Map<String, Object> param = new HashMap<>();
        param.put(ParamConstant.CLASS_NAME, className);

        ClientInfo clientInfo = new ClientInfo();
        clientInfo.setPhoneModel(BLDeviceUtils.getModel());
        clientInfo.setPxRatio(BLAndroidUtils.app().getResources().getDisplayMetrics().density);
        // Resolution is width, "x", height; for example 1080 and 2340 give 1080x2340.
        clientInfo.setResolution(BLScreenInfoUtils.getScreenWidth(BLAndroidUtils.app()) + "x"
                + BLScreenInfoUtils.getScreenHeight(BLAndroidUtils.app()));
        clientInfo.setSystem(BLDeviceUtils.getSystemVersionName());
        param.put(ParamConstant.CLIENT_INFO, clientInfo);

        param.put(ParamConstant.OPERA_TYPE, operaType);
        param.put(ParamConstant.SIGN, sign);
        param.put(ParamConstant.CLIENT_LANG, StlAnalysisManager.getInstance().getLangID());
        if (extMsg != null)
            param.put(ParamConstant.EXT_MSG, extMsg);

        String userId = HttpHelper.getInstance().getUserId();
        // The user id is sent only when it is set and is not the default "0". HttpHelper keeps it,
        // so setUserId affects all later requests.
        if (TextUtils.isEmpty(userId) || Config.DEFAULT_USER_ID.equals(userId)) {
            //没设置userId或者是默认，不需要传
        } else {
            param.put(ParamConstant.UID, userId);
        }
        // enqueue returns at once, and because the callbacks are empty, the outcome is never seen.
        HttpHelper.getInstance().getApiService().productStatistics(param)
                .enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // 不理会请求结果
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // 不理会结果
                    }
                });
    }

    /**
     * 统计app活跃度信息
     */
    public static void init(String recommendId) {
        // Unlike page records, an app start carries no class name, sign or user id.
        Map<String, Object> param = new HashMap<>();

        ClientInfo clientInfo = new ClientInfo();
        clientInfo.setPhoneModel(BLDeviceUtils.getModel());
        clientInfo.setPxRatio(BLAndroidUtils.app().getResources().getDisplayMetrics().density);
        clientInfo.setResolution(BLScreenInfoUtils.getScreenWidth(BLAndroidUtils.app()) + "x"
                + BLScreenInfoUtils.getScreenHeight(BLAndroidUtils.app()));
        clientInfo.setSystem(BLDeviceUtils.getSystemVersionName());
        param.put(ParamConstant.CLIENT_INFO, clientInfo);

        param.put(ParamConstant.CLIENT_LANG, StlAnalysisManager.getInstance().getLangID());
        // getRecommendID returns "" when no prefix is found, so the key is added only when an id
        // was actually extracted.
        if (!TextUtils.isEmpty(recommendId)) {
            param.put(ParamConstant.CLIENT_RECOMMEND_ID, recommendId);
        }

        HttpHelper.getInstance().getApiService().addProductStart(param)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // 不理会请求结果
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // 不理会结果
                    }
                });

    }
}
