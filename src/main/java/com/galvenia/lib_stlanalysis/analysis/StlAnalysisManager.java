/*
 * Process-wide facade for analytics: a lazily created singleton holding the config and the
 * IAnalysis built by AnalysisFactory. init must come first; it stores the config, creates the
 * proxy and initialises it, and every later call goes through getAnalysis, which throws
 * IllegalStateException until then. Page calls that take an Activity or Fragment use its class's
 * fully qualified name as the page id, and the two-argument page forms pass null page info. The
 * config also carries lang and invokeOpenApp, which resetConfig updates and getLangID reads.
 */
package com.galvenia.lib_stlanalysis.analysis;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.Map;

public class StlAnalysisManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile StlAnalysisManager sStlAnalysisManager = null;
    private IAnalysis mAnalysis;
    private boolean isLoggerEnable = true;
    private ConfigBuilder config;


    private StlAnalysisManager(){

    }

    /**
     * The outer check avoids locking once the instance exists; the inner check stops two threads
     * that both saw null from creating two instances.
     */
    public static StlAnalysisManager getInstance() {
        if(sStlAnalysisManager == null) {
            synchronized (StlAnalysisManager.class) {
                if(sStlAnalysisManager == null) {
                    sStlAnalysisManager = new StlAnalysisManager();
                }
            }
        }

        return sStlAnalysisManager;
    }

    public void init(@NonNull Context context, ConfigBuilder configBuilder) {
        // The builder is stored before delegating, so the six-argument init finds a non-null
        // config and keeps this one.
        this.config = configBuilder;
        init(context, config.platform, config.stlAppId, config.appId, config.channel, config.deviceId);
    }


    /**
     * 统计分析初始化
     *
     * @param context
     * @param appId
     * @param channel
     * @param deviceId
     */
    public void init(@NonNull Context context, @StlAnalysisPlatform int stlAnalysisPlatform, String stlAppId, @NonNull String appId,
                     @NonNull AnalysisChannel channel, @NonNull String deviceId) {

        // config is only null here when this overload is called directly for the first time; a
        // later direct call keeps the first config instead of replacing it.
        if (config == null) {
            config = new ConfigBuilder();
            config.setPlatform(stlAnalysisPlatform);
            config.setStlAppId(stlAppId);
            config.setAppId(appId);
            config.setChannel(channel);
            config.setDeviceId(deviceId);
        }

        // This check runs after the config is stored, so a null channel still leaves a config
        // behind but builds no analysis.
        if (channel == null)
            throw new IllegalArgumentException("channel 不能为空");

        // Each init builds a fresh proxy, dropping the previous proxy and its back ends.
        mAnalysis = AnalysisFactory.build(stlAnalysisPlatform, stlAppId);

        getAnalysis().init(context, appId, channel, deviceId);

    }

    /**
     * 是否打印日志
     *
     * @param loggerEnable true为输出日志，false为不输出日志
     */
    public void isLoggerEnable(boolean loggerEnable) {
        isLoggerEnable = loggerEnable;
        getAnalysis().isLoggerEnable(loggerEnable);
    }

    /**
     * 是否捕捉异常信息
     *
     * @param enable true为捕捉，false为不捕捉
     */
    public void isReportUncaughtException(boolean enable) {
        getAnalysis().isReportUncaughtException(enable);
    }

    /**
     * 设置当前页面状态
     * @param context
     * @param hasFocus
     */
    public void onWindowFocusChanged(Context context, boolean hasFocus) {
        getAnalysis().onWindowFocusChanged(context, hasFocus);
    }

    /**
     * 统计app启动次数
     *
     * @param context
     */
    public void openApp(Context context) {
        getAnalysis().openApp(context);
    }

    /**
     * 打点记录Fragment中的页面的开始
     *
     * @param fragment
     */
    public void onPageStart(@NonNull Fragment fragment) {
        // Fragment.getContext returns null when the fragment is not attached, and that null is
        // passed on as the context.
        onPageStart(fragment.getContext(), fragment.getClass().getName());
    }

    /**
     * 打点记录Activity中的页面的开始
     *
     * @param activity
     */
    public void onPageStart(@NonNull Activity activity) {
        onPageStart(activity, activity.getClass().getName());
    }


    /**
     * 打点记录页面的开始
     *
     * @param context
     * @param pageId 需要打点的页面标识
     */
    public void onPageStart(@NonNull Context context, @NonNull String pageId) {
        // This form records the page with null page info.
        getAnalysis().onPageStart(context, pageId, null);
    }



    public void onPageStart(@NonNull Context context, @NonNull String pageId, @NonNull String pageInfo) {
        getAnalysis().onPageStart(context, pageId, pageInfo);
    }

    /**
     * 打点记录Fragment中的页面的结束
     *
     * @param fragment
     */
    public void onPageEnd(@NonNull Fragment fragment) {
        onPageEnd(fragment.getContext(), fragment.getClass().getName());
    }

    /**
     * 打点记录Activity中的页面的结束
     *
     * @param activity
     */
    public void onPageEnd(@NonNull Activity activity) {
        onPageEnd(activity, activity.getClass().getName());
    }



    /**
     * 打点记录页面的结束
     *
     * @param context
     * @param pageId  页面标识
     */
    public void onPageEnd(@NonNull Context context, @NonNull String pageId) {
        getAnalysis().onPageEnd(context, pageId, null);
    }


    public void onPageEnd(@NonNull Context context, @NonNull String pageId, @NonNull String pageInfo) {
        getAnalysis().onPageEnd(context, pageId, pageInfo);
    }

    // ---------------自定义事件------------------

    public void onEvent(@NonNull Context context, @NonNull String eventId) {
        getAnalysis().onEvent(context, eventId);
    }

    public void onEvent(@NonNull Context context, @NonNull String eventId, Map<String, Object> args) {
        getAnalysis().onEvent(context, eventId, args);
    }

    public void onEvent(@NonNull Context context, @NonNull String eventId, @NonNull String label, Map<String, Object> args) {
        getAnalysis().onEvent(context, eventId, label, args);
    }

    /**
     * 设置APP数据采集是否可用
     * @param appCollectionEnabled
     */
    public void setAppCollectionEnabled(boolean appCollectionEnabled){
        getAnalysis().setAppCollectionEnabled(appCollectionEnabled);
    }


    /**
     * Throws until init has created the proxy; the message asks the caller to choose an analytics
     * platform.
     */
    private IAnalysis getAnalysis() {
        if (mAnalysis == null) {
            throw new IllegalStateException("setAnalysis(),选择统计分析上报的平台");
        }

        return mAnalysis;
    }

    /**
     * 设置用户ID
     * @param userId
     */
    public void setUserId(String userId){
        getAnalysis().setUserId(userId);
    }

    /**
     * 设置统计服务器地址
     *
     * @param url
     */
    public void setBaseUrl(String url) {
        getAnalysis().setBaseUrl(url);
    }



    /**
     * Returns the stored builder itself, so changes made to it by a caller are seen here; it is
     * null before any init.
     */
    public ConfigBuilder getConfig() {
        return config;
    }

    public int getLangID(){
        // Without a config this returns 0, which lies outside the LanguageType values 1 to 12.
        return config != null ? config.lang : 0;
    }

    /**
     * Each argument is optional and null skips it. A non-null user id goes through setUserId and
     * so throws if init has not run, while language and invokeOpenApp are only stored in the
     * config and are ignored while config is null.
     */
    public void resetConfig(String no, Integer language, Boolean invokeOpenApp) {
        if (no != null)
            setUserId(no);
        if (language != null && config != null)
            config.setLang(language);
        if (invokeOpenApp != null && config != null) {
            config.invokeOpenApp = invokeOpenApp;
        }
    }
}
