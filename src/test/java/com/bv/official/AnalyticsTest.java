/*
 * Robolectric tests for page-visit and app-start statistics. Setup copies the TEST settings of an
 * ApiStubServer into the app's "bvSp" preferences, so the statistics client uploads to that
 * server. Each test then drives MainActivity or StlAnalysisManager and polls the server's
 * "statistics" records, idling the main looper between checks so that posted work runs.
 */
package com.bv.official;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;


import com.bv.official.business.api.ApiEnvManager;
import com.bv.official.business.helper.BVAnalysisHelper;
import com.bv.official.main.main.MainActivity;
import com.galvenia.lib_stlstatistics.Config;
import com.galvenia.lib_stlstatistics.ParamConstant;
import com.galvenia.lib_stlanalysis.analysis.StlAnalysisManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.ApiStubServer;

/** Page and app-start statistics, uploaded to the stand-in's statistics host. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private ApiStubServer server;
    private Application app;

    /** The statistics host of the current environment from the app's settings, applied as the app's start work does. */
    @Before
    public void pointStatisticsAtStandIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = ApiStubServer.start(0);
        SharedPreferences.Editor sp = app.getSharedPreferences("bvSp", Context.MODE_PRIVATE).edit();
        // commit writes synchronously, so ApiEnvManager.init on the next line reads these values.
        for (Map.Entry<String, String> e : server.appSettings("TEST").entrySet()) sp.putString(e.getKey(), e.getValue());
        sp.commit();
        ApiEnvManager.init();
        // statics outlive the app between tests: start the statistics client as a new process does, then set its host
        StlAnalysisManager.getInstance().setBaseUrl(Config.HOST);
        // The current environment's statistics host is set after init, so it is the last base URL
        // applied.
        BVAnalysisHelper.INSTANCE.init(app);
        StlAnalysisManager.getInstance().setBaseUrl(ApiEnvManager.INSTANCE.getCurrentEnvData().getStatisticsHost());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void pageVisitUploadsEnterThenExitWithOneSign() throws Exception {
        // setup creates, starts and resumes the activity, which opens the page visit, and pause is
        // expected to close it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause();
        List<JsonObject> visits = await(MainActivity.class.getName(), 2);
        // await sorts by operaType, so index 0 is the enter record (0) and index 1 the exit record
        // (1).
        assertEquals(0, visits.get(0).get("operaType").getAsInt());
        assertEquals(1, visits.get(1).get("operaType").getAsInt());
        assertEquals(visits.get(0).get("sign").getAsString(), visits.get(1).get("sign").getAsString());
        // The sign is 13 digits followed by 3 lowercase letters, and both records of one visit
        // share it.
        assertTrue(visits.get(0).get("sign").getAsString().matches("\\d{13}[a-z]{3}"));
        assertTrue(visits.get(0).has("clientInfo"));
    }

    @Test
    public void pageEndWithoutOpenStartUploadsNothing() throws Exception {
        StlAnalysisManager stats = StlAnalysisManager.getInstance();
        // This end has no open start, and the final end comes after the visit has closed; neither
        // should produce a record.
        stats.onPageEnd(app, "ReportPage");
        stats.onPageStart(app, "ReportPage");
        stats.onPageEnd(app, "ReportPage");
        stats.onPageEnd(app, "ReportPage");
        await("ReportPage", 2);
        // The pause gives uploads from the unmatched ends time to arrive, so a total of 2 records
        // with one exit shows they produced nothing.
        Thread.sleep(500);
        List<JsonObject> visits = pages("ReportPage");
        assertEquals(2, visits.size());
        assertEquals(1, visits.stream().filter(v -> v.get("operaType").getAsInt() == 1).count());
    }

    @Test
    public void appStartSendsRecommendIdFromClipboard() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds RECOMMEND_ID_PREFIX followed by 12345 inside other text, and the start
        // record must carry only the digits.
        clipboard.setPrimaryClip(ClipData.newPlainText("share", "See this broker " + ParamConstant.RECOMMEND_ID_PREFIX + "12345"));
        Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true);
        long end = System.currentTimeMillis() + 10_000;
        List<JsonObject> starts;
        while ((starts = records("addProductStart")).isEmpty()) {
            // After 10 seconds the test fails, with every recorded upload in the message.
            assertTrue("no app start uploaded: " + server.records("statistics"), System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("12345", starts.get(0).get("recommendId").getAsString());
    }

    private List<JsonObject> records(String kind) {
        return server.records("statistics").stream()
                .filter(r -> kind.equals(r.get("kind").getAsString())).collect(Collectors.toList());
    }

    private List<JsonObject> pages(String className) {
        // endsWith lets a fully qualified class name match a short page name.
        return records("productStatistics").stream()
                .filter(r -> r.get("className").getAsString().endsWith(className)).collect(Collectors.toList());
    }

    /**
     * Polls for up to 10 seconds until at least count page records exist, then returns them sorted
     * by ascending operaType.
     */
    private List<JsonObject> await(String className, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (pages(className).size() < count) {
            assertTrue("uploads missing: " + server.records("statistics"), System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        List<JsonObject> l = pages(className);
        l.sort((a, b) -> a.get("operaType").getAsInt() - b.get("operaType").getAsInt());
        return l;
    }
}
