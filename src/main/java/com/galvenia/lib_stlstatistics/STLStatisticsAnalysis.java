/*
 * Reports page visits and app starts to the statistics server; the event, crash and collection
 * hooks do nothing. init must run first, because it builds the HTTP client and the map of open
 * pages to visit signs. A page start stores a fresh sign and reports entry, and the matching page
 * end reports exit with the same sign.
 */
package com.galvenia.lib_stlstatistics;

import android.content.Context;

import com.galvenia.lib_stlanalysis.analysis.AnalysisChannel;
import com.galvenia.lib_stlanalysis.analysis.IAnalysis;
import com.galvenia.lib_stlanalysis.analysis.StlAnalysisManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class STLStatisticsAnalysis implements IAnalysis {

    /**
     * Equals the alphabet length, so nextInt(MAX) yields an index from 0 to 25 into dates.
     */
    private static final int MAX = 26;
    private final Random random = new Random();
    private static final char[] dates = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k',
            'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'};

    private Map<String, String> scenesMap;

    @Override
    public void init(Context context, String productId, AnalysisChannel channel, String deviceId) {
        scenesMap = new HashMap<>();
        HttpHelper.getInstance().initHttp(productId, deviceId, channel);
    }

    @Override
    public void isLoggerEnable(boolean isLogger) {
        HttpHelper.getInstance().isDebug(isLogger);
    }

    @Override
    public void isReportUncaughtException(boolean isOpenCrashReport) {

    }

    @Override
    public void openApp(Context context) {
        StatisticsRepository.init(getRecommendID(context));
    }

    @Override
    public void onWindowFocusChanged(Context context, boolean hasFocus) {
        // The flag lives in StlAnalysisManager's shared config and is set before reporting, so
        // later focus gains skip the app-start report. openApp neither checks nor sets it.
        if (hasFocus && !StlAnalysisManager.getInstance().getConfig().invokeOpenApp) {
            StlAnalysisManager.getInstance().getConfig().invokeOpenApp = true;
            StatisticsRepository.init(getRecommendID(context));
        }
    }

    @Override
    public void onPageStart(Context context, String simpleName, String routerPath) {
        StringBuilder sb = new StringBuilder();
        // The sign is the current millis followed by three random letters; for example
        // 1234567890123 with k, q, a gives 1234567890123kqa. A second start for the same name
        // overwrites the earlier sign.
        sb.append(System.currentTimeMillis() + "");
        sb.append(dates[random.nextInt(MAX)]);
        sb.append(dates[random.nextInt(MAX)]);
        sb.append(dates[random.nextInt(MAX)]);
        String sign = sb.toString();
        scenesMap.put(simpleName, sign);
        StatisticsRepository.pageEnter(simpleName, sign, routerPath);
    }

    @Override
    public void onPageEnd(Context context, String simpleName, String routerPath) {
        // No exit is sent without a recorded start, and because the entry is removed, a repeated
        // end for the same page sends nothing.
        if (scenesMap.containsKey(simpleName)) {
            StatisticsRepository.pageExit(simpleName, scenesMap.remove(simpleName), routerPath);
        }
    }

    @Override
    public void onEvent(Context context, String eventName) {

    }

    @Override
    public void onEvent(Context context, String eventName, String sign, Map<String, Object> extMsg) {

    }

    @Override
    public void onEvent(Context context, String eventName, Map<String, Object> extMsg) {

    }

    @Override
    public void setUserId(String userId) {
        HttpHelper.getInstance().setUserId(userId);
    }

    @Override
    public void setAppCollectionEnabled(boolean isAppCollectionEnabled) {

    }

    @Override
    public void setBaseUrl(String baseUrl) {
        HttpHelper.getInstance().setBaseUrl(baseUrl);
    }

    /**
     * 获取剪切板的内容
     * 举例recommendId: brokersview-12345,主ID
     *
     * @param context 上下文.
     */
    public static String getRecommendID(Context context) {
        String content = "";
        CharSequence text = ClipboardUtils.getText(context);
        if (null != text) {
            String textString = text.toString();
            if (textString.contains(ParamConstant.RECOMMEND_ID_PREFIX)) {
                // Keeps the text after the first prefix: "brokersview-12345" splits into "" and
                // "12345", giving 12345. Text that is only the prefix yields "", because split
                // drops trailing empty strings.
                String[] split = textString.split(ParamConstant.RECOMMEND_ID_PREFIX);
                if (split.length > 1) {
                    content = split[1];
                }
            }
        }
        return content;
    }

}
