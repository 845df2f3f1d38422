/*
 * Sends each analytics call to two back ends: one chosen by the platform code and the stl
 * statistics one. init maps the platform to a class name, builds both back ends by reflection
 * through a per-instance cache, then initialises the user back end with the caller's app id and
 * the stl back end with the stl app id given at construction. Every other call goes to the user
 * back end first, then the stl one, skipping any that is null, so calls made before init do
 * nothing. setBaseUrl is the exception and reaches the stl back end only.
 */
package com.galvenia.lib_stlanalysis.analysis;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 将调用同时分发给用户选择的统计平台和stl统计
 */
class AnalysisProxy implements IAnalysis{


    /**
     * Fully qualified names of the implementations loaded by reflection in buildAnalysis; each
     * must name an IAnalysis with an accessible no-argument constructor, or building yields null.
     */
    private static final String TALKING_DATA_NAME = "com.galvenia.lib_talkingdata.TalkingDataAnalysis";
    private static final String GOOGLE_NAME = "com.galvenia.lib_google.GoogleAnalysis";
    private static final String STL_STATISTICS = "com.galvenia.lib_stlstatistics.STLStatisticsAnalysis";
    /**
     * Cache of built back ends keyed by class name, so calling init again on the same proxy reuses
     * the existing instances instead of creating new ones.
     */
    private final Map<String, IAnalysis> mAnalysis = new HashMap<>(2);
    private int platform;
    private String stlAppId;
    /**
     * Both back ends stay null until init runs, and a back end stays null if reflection could not
     * build it.
     */
    private IAnalysis stlAnalysis;
    private IAnalysis userAnalysis;


    public AnalysisProxy(int platform,String stlAppId) {
        this.platform = platform;
        this.stlAppId = stlAppId;
    }


    @Override
    public void init(@NonNull Context context, @NonNull String appId, @NonNull AnalysisChannel channel,
                     @NonNull String deviceId) {

        String userAnalysisName;

        // An unknown platform code throws here, before any back end is built.
        switch (platform) {
            case StlAnalysisPlatform.PLATFORM_TALKING_DATA:
                userAnalysisName = TALKING_DATA_NAME;
                break;

            case StlAnalysisPlatform.PLATFORM_GOOGLE:
                userAnalysisName = GOOGLE_NAME;
                break;

            default:
                throw new IllegalArgumentException("平台类型不对");
        }

        userAnalysis = buildAnalysis(userAnalysisName);
        stlAnalysis = buildAnalysis(STL_STATISTICS);

        // The user back end gets the caller's app id, while the stl back end gets the stl app id
        // passed to the constructor.
        userAnalysis.init(context,appId,channel,deviceId);
        stlAnalysis.init(context,stlAppId,channel,deviceId);
    }



    // 通过反射创建统计实现，并按类名缓存
    private IAnalysis buildAnalysis(String name) {

        // A cache hit returns the instance built earlier without touching reflection.
        IAnalysis analysis = mAnalysis.get(name);

        if (analysis != null) {
            return analysis;
        }

        // Any failure, such as a missing class, a class that is not an IAnalysis or no accessible
        // constructor, is printed and yields null without caching anything.
        try {
            IAnalysis newAnalysis = (IAnalysis) Class.forName(name).newInstance();

            mAnalysis.put(name, newAnalysis);

            return newAnalysis;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void isLoggerEnable(boolean loggerEnable) {
        // The null checks make calls before init, or to a back end that failed to build, do
        // nothing for that back end.
        if(userAnalysis != null) {
            userAnalysis.isLoggerEnable(loggerEnable);
        }

        if(stlAnalysis != null) {
            stlAnalysis.isLoggerEnable(loggerEnable);
        }
    }

    @Override
    public void setAppCollectionEnabled(boolean appCollectionEnabled) {
        if(userAnalysis != null) {
            userAnalysis.setAppCollectionEnabled(appCollectionEnabled);
        }

        if(stlAnalysis != null) {
            stlAnalysis.setAppCollectionEnabled(appCollectionEnabled);
        }
    }

    @Override
    public void isReportUncaughtException(boolean enable) {
        if(userAnalysis != null) {
            userAnalysis.isReportUncaughtException(enable);
        }

        if(stlAnalysis != null) {
            stlAnalysis.isReportUncaughtException(enable);
        }
    }

    @Override
    public void openApp(Context context) {
        if(userAnalysis != null) {
            userAnalysis.openApp(context);
        }

        if(stlAnalysis != null) {
            stlAnalysis.openApp(context);
        }
    }

    @Override
    public void onWindowFocusChanged(Context context, boolean hasFocus) {
        if(userAnalysis != null) {
            userAnalysis.onWindowFocusChanged(context,hasFocus);
        }

        if(stlAnalysis != null) {
            stlAnalysis.onWindowFocusChanged(context,hasFocus);
        }
    }

    @Override
    public void onPageStart(Context context, String pageId, String pageInfo) {
        if(userAnalysis != null) {
            userAnalysis.onPageStart(context,pageId,pageInfo);
        }

        if(stlAnalysis != null) {
            stlAnalysis.onPageStart(context,pageId,pageInfo);
        }
    }

    @Override
    public void onPageEnd(Context context, String pageId, String pageInfo) {
        if(userAnalysis != null) {
            userAnalysis.onPageEnd(context,pageId,pageInfo);
        }

        if(stlAnalysis != null) {
            stlAnalysis.onPageEnd(context,pageId,pageInfo);
        }
    }

    @Override
    public void onEvent(Context context, String eventId) {
        if(userAnalysis != null) {
            userAnalysis.onEvent(context,eventId);
        }

        if(stlAnalysis != null) {
            stlAnalysis.onEvent(context,eventId);
        }
    }

    @Override
    public void onEvent(Context context, String eventId, Map<String, Object> args) {
        if(userAnalysis != null) {
            userAnalysis.onEvent(context,eventId,args);
        }

        if(stlAnalysis != null) {
            stlAnalysis.onEvent(context,eventId,args);
        }
    }

    @Override
    public void onEvent(Context context, String eventId, String eventLabel, Map<String, Object> args) {
        if(userAnalysis != null) {
            userAnalysis.onEvent(context,eventId,eventLabel,args);
        }

        if(stlAnalysis != null) {
            stlAnalysis.onEvent(context,eventId,eventLabel,args);
        }
    }

    @Override
    public void setUserId(String userId) {
        if(userAnalysis != null) {
            userAnalysis.setUserId(userId);
        }

        if(stlAnalysis != null) {
            stlAnalysis.setUserId(userId);
        }
    }

    @Override
    public void setBaseUrl(String url) {
        // Only the stl back end receives the server address; the user-chosen platform is not told.
        if(stlAnalysis != null) {
            stlAnalysis.setBaseUrl(url);
        }
    }
}
