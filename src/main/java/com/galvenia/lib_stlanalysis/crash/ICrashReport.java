/*
 * Contract each crash-reporting backend implements: two init forms, user tag and id, custom
 * key-value data and manual exception reporting, reached through StlCrashReportManager's
 * forwarding methods.
 */
package com.galvenia.lib_stlanalysis.crash;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ICrashReport {

    void init(@NonNull Context context);

    void init(Context context, String appId, boolean isDebug);

    /**
     * 异常上报tag
     */
    void setUserTag(@NonNull Context context, int userId);

    /**
     * 自定义用户信息
     *
     */
    void setUserId(String userId);

    /**
     * 自定义KEY
     *
     */
    void setCustomKey(@NonNull Context context, @NonNull String key, @NonNull Object value);

    /**
     * 记录异常错误
     *
     */
    void reportException(@NonNull Throwable throwable);

}
