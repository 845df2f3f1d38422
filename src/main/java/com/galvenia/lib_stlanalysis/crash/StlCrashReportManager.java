/*
 * Process-wide facade that holds one selected ICrashReport and forwards each call to it.
 * setCrashReport must run before any other method, because each forwarding method goes through
 * getCrashReport, which throws IllegalStateException while no backend is set. Calling
 * setCrashReport again swaps the backend, and the factory hands back the cached instance for a
 * platform it has already built.
 */
package com.galvenia.lib_stlanalysis.crash;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 异常上报库, 目前提供Bugly和Firebase上报功能, 如果同时需要使用到Bugly和Firebease,
 * 请分别使用Bugly和Firebase的模块依赖在项目中.
 * 使用方法:
 * 1.调用setCrashRepor(), 选择上报平台
 * 2.调用init(), 初始化
 * 3.其他方法按需调用
 */
public class StlCrashReportManager {

    private ICrashReport mCrashReport;

    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly constructed
     * instance.
     */
    private static volatile StlCrashReportManager sStlCrashReportManager;

    private StlCrashReportManager() {

    }

    public static StlCrashReportManager getInstance() {
        if (sStlCrashReportManager == null) {
            synchronized (StlCrashReportManager.class) {
                if (sStlCrashReportManager == null) {
                    sStlCrashReportManager = new StlCrashReportManager();
                }
            }
        }
        return sStlCrashReportManager;
    }

    /**
     * 可通过 setCrashReport(StlCrashReportPlatform.PLATFORM_BUGLY) 使用Bugly上报
     * 可通过 setCrashReport(StlCrashReportPlatform.PLATFORM_GOOGLE) 使用Google上报
     *
     * @param crashReportPlatform 上报平台类型
     */
    public void setCrashReport(@StlCrashReportPlatform int crashReportPlatform) {
        this.mCrashReport = CrashReportFactory.build(crashReportPlatform);
    }

    public void init(@NonNull Context context) {
        // The one-argument form sends an empty app id and debug mode to the backend's
        // three-argument init, not to the backend's own one-argument init.
        init(context, "", true);
    }

    public void init(Context context, String appId, boolean isDebug) {
        getCrashReport().init(context, appId, isDebug);
    }

    public void setUserTag(@NonNull Context context, int userId) {
        getCrashReport().setUserTag(context, userId);
    }

    public void setUserId(String userId) {
        getCrashReport().setUserId(userId);
    }

    public void setCustomKey(@NonNull Context context, @NonNull String key, @NonNull Object value) {
        getCrashReport().setCustomKey(context, key, value);
    }

    public void reportException(@NonNull Throwable throwable) {
        getCrashReport().reportException(throwable);
    }

    private ICrashReport getCrashReport() {
        if (mCrashReport == null) {
            throw new IllegalStateException("请先调用setCrashReport(),选择崩溃上报平台");
        }
        return mCrashReport;
    }
}
