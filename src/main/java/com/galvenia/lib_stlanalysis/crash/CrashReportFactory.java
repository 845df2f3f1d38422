/*
 * Maps a platform code to an ICrashReport implementation loaded by reflection from a fixed class
 * name. At most one instance is kept per code, and later calls return that cached instance.
 */
package com.galvenia.lib_stlanalysis.crash;

import java.util.HashMap;
import java.util.Map;

/**
 * 异常上报工厂类
 */
class CrashReportFactory {
    private static final String BUGLY_NAME = "com.galvenia.lib_bugly.BuglyCrash";
    private static final String GOOGLE_NAME = "com.galvenia.lib_google.GoogleCrash";

    /**
     * Only successful loads are cached, so a failed load is tried again on the next build call.
     */
    private static Map<Integer, ICrashReport> mCrashReports = new HashMap<>();

    public static ICrashReport build(@StlCrashReportPlatform int crashReportPlatform) {
        ICrashReport crashReport = mCrashReports.get(crashReportPlatform);
        if (crashReport != null) {
            return crashReport;
        }
        String path = null;
        switch (crashReportPlatform) {
            case StlCrashReportPlatform.PLATFORM_BUGLY:
                path = BUGLY_NAME;
                break;
            case StlCrashReportPlatform.PLATFORM_GOOGLE:
                path = GOOGLE_NAME;
                break;
            default:
                throw new IllegalArgumentException("平台类型不对");
        }
        try {
            // Fails if the platform's module is not on the classpath, if the class has no usable
            // no-arg constructor, or if it is not an ICrashReport; each failure is rethrown as
            // IllegalArgumentException.
            Class<?> clazz = Class.forName(path);
            Object object = clazz.newInstance();
            ICrashReport iCrashReport = (ICrashReport) object;
            mCrashReports.put(crashReportPlatform, iCrashReport);
            return (ICrashReport) object;
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException(e);
        }
    }
}
