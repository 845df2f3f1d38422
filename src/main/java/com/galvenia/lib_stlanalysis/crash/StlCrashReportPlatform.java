package com.galvenia.lib_stlanalysis.crash;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 异常上报平台类型
 */
@IntDef({StlCrashReportPlatform.PLATFORM_BUGLY, StlCrashReportPlatform.PLATFORM_GOOGLE})
@Retention(RetentionPolicy.SOURCE)
public @interface StlCrashReportPlatform {

    /**
     * 腾讯bugly
     */
    int PLATFORM_BUGLY = 101;

    /**
     * FireBase
     */
    int PLATFORM_GOOGLE = 102;
}
