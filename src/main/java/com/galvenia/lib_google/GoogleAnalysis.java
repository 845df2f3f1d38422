/*
 * Adapts the IAnalysis interface to Firebase Analytics. init obtains the FirebaseAnalytics
 * instance once and enables collection, and the other reporting methods use that field directly,
 * so init must run before them. Page starts become SCREEN_VIEW events and plain events are logged
 * without parameters. Events with a value map are converted into a Bundle, with each entry typed
 * by the runtime class of its value. The page end, app open, base URL, exception, logger and focus
 * callbacks do nothing here.
 */
package com.galvenia.lib_google;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galvenia.lib_stlanalysis.analysis.AnalysisChannel;
import com.galvenia.lib_stlanalysis.analysis.IAnalysis;

import java.util.Map;

public class GoogleAnalysis implements IAnalysis {

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void init(Context context, String channel, AnalysisChannel analysisChannel, String productId) {
        // Later calls keep the first instance and do not re-enable collection, so a
        // setAppCollectionEnabled(false) made after init stays in effect.
        if (mFirebaseAnalytics == null) {//google 单例
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        }
    }

    @Override
    public void setAppCollectionEnabled(boolean enabled) {
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(enabled);
    }

    /**
     * 页面启动
     */
    @Override
    public void onPageStart(Context context, String activityName, String activityTitle) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, activityName);
        // The screen class is the simple name of this adapter class rather than of the page, so
        // every screen view carries the same class value.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    public void onPageEnd(Context context, String pageName, String title) {
    }

    @Override
    public void openApp(Context context) {
    }

    @Override
    public void onEvent(Context context, String eventId) {
        mFirebaseAnalytics.logEvent(eventId, null);
    }

    /**
     * Map eventValue key必须为字符串,value支持：String、Integer、Short、Long、Float、Double、Boolean, Character，不支持Byte类型
     */
    @Override
    public void onEvent(Context context, String eventId, Map<String, Object> eventValue) {
        // Passes the fixed label "analysis". The map rules of the four-argument overload apply, so
        // a null or empty map throws here too.
        onEvent(context, eventId, "analysis", eventValue);
    }

    @Override
    public void onEvent(Context context, String eventId, String eventLabel, Map<String, Object> eventValue) {
        Bundle bundle = new Bundle();
        // A null or empty map throws IllegalArgumentException before anything is logged.
        if (eventValue == null || eventValue.size() == 0) {
            throw new IllegalArgumentException("eventValue参数不能为空");
        }
        // Each value is matched against eight boxed types in order; for example, {"count": 3} is
        // stored with putInt. A value of any other type, including null or a Byte, throws
        // IllegalArgumentException partway through the loop, and the event is not logged.
        for (Map.Entry<String, Object> entry : eventValue.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Short) {
                bundle.putShort(key, (Short) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Character) {
                bundle.putChar(key, (Character) value);
            } else {
                throw new IllegalArgumentException(value + "参数类型不支持");
            }
        }
        mFirebaseAnalytics.logEvent(eventId, bundle);
    }

    @Override
    public void setUserId(String userId) {
        mFirebaseAnalytics.setUserId(userId);
    }


    @Override
    public void setBaseUrl(String baseUrl) {
    }

    @Override
    public void isReportUncaughtException(boolean isReport) {
    }

    @Override
    public void isLoggerEnable(boolean isLoggerEnable) {
    }

    @Override
    public void onWindowFocusChanged(Context context, boolean foucus) {
    }
}
