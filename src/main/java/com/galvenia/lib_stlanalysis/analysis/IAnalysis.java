package com.galvenia.lib_stlanalysis.analysis;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * 统计分析接口
 */
public interface IAnalysis {

    /**
     * 统计分析初始化
     * @param context
     * @param appId
     * @param channel
     * @param deviceId
     */
    void init(@NonNull Context context, @NonNull String appId, @NonNull AnalysisChannel channel, @NonNull String deviceId);

    /**
     * 设置日志是否可用
     * @param loggerEnable
     */
    void isLoggerEnable(boolean loggerEnable);

    /**
     * 设置APP数据采集控制是否可用
     * @param appCollectionEnabled
     */
    void setAppCollectionEnabled(boolean appCollectionEnabled);

    /**
     * 设置异常捕获是否可用
     * @param enable
     */
    void isReportUncaughtException(boolean enable);


    /**
     * App启动统计
     * @param context
     */
    void openApp(Context context);

    /**
     * 设置当前页面状态
     * @param context
     * @param hasFocus
     */
    void onWindowFocusChanged(Context context, boolean hasFocus);

    /**
     * 页面统计，记录页面的进入
     * @param context
     * @param pageId
     */
    void onPageStart(Context context, String pageId, String pageInfo);

    /**
     * 页面统计，记录页面的退出
     * @param context
     * @param pageId
     */
    void onPageEnd(Context context, String pageId, String pageInfo);


    /**
     * 事件统计
     *
     * @param context
     * @param eventId 事件ID
     */
    void onEvent(Context context, String eventId);

    /**
     * The params map is passed on unchanged to each platform, and how it is used depends on the
     * implementation.
     */
    void onEvent(Context context, String eventId, Map<String, Object> params);

    /**
     * The label is forwarded as given; null handling is left to each implementation.
     */
    void onEvent(Context context, String eventId, String label, Map<String, Object> params);


    /**
     * 设置用户ID
     *
     * @param userId 用户Id
     */
    void setUserId(String userId);

 // ---------------特殊字段------------------

    /**
     * 设置统计服务器地址
     * @param url
     */
    void setBaseUrl(String url);


}
