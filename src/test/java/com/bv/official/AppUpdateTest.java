/*
 * Robolectric tests for the update check and for resuming the APK download. The update tests start
 * an ApiStubServer whose seed reports a chosen latest version, point ApiEnvManager at it, run
 * BVAppUpdateManager.checkUpdate and poll the shadow application for started activities. The
 * download test serves a byte array from a loopback HttpServer and leaves the saved state and temp
 * file of an interrupted download. It then checks that BLRxHttpUtils.downloadFile requests only
 * the remaining bytes and produces the whole file. Both servers are stopped after each test.
 */
package com.bv.official;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.bv.official.R;
import com.bv.official.business.api.ApiEnvManager;
import com.bv.official.business.update.BVAppUpdateManager;
import com.galvenia.appupdate.dialog.STLAppUpdateDialogActivity;
import com.galvenia.common.rxhttp.BLRxHttpUtils;
import com.galvenia.common.rxhttp.download.DownInfo;
import com.galvenia.common.rxhttp.download.DownState;
import com.galvenia.common.rxhttp.download.DownloadObserver;
import com.galvenia.common.rxhttp.download.OnBLDownloadListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.ApiStubServer;

/** The update check against the API stand-in, and the APK download's resume, on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    private ApiStubServer server;
    private HttpServer files;

    @After
    public void stop() {
        // Either field may be null when a test did not start that server.
        if (server != null) server.stop();
        if (files != null) files.stop(0);
    }

    @Test
    public void newerVersionOnServerShowsUpdateDialog() throws Exception {
        Application app = startServerWithLatest("1.1.0");
        BVAppUpdateManager.INSTANCE.checkUpdate(app, null);
        // 1.1.0 is newer than the app's 1.0.0, so the dialog activity must start within 10
        // seconds.
        assertNotNull("no update dialog", started(app, STLAppUpdateDialogActivity.class.getName(), 10_000));
    }

    @Test
    public void sameVersionAsServerShowsNoDialog() throws Exception {
        Application app = startServerWithLatest("1.0.0");
        BVAppUpdateManager.INSTANCE.checkUpdate(app, null);
        // With equal versions no dialog may start, and the 3-second wait bounds the test.
        assertNull("dialog shown for the current version", started(app, STLAppUpdateDialogActivity.class.getName(), 3_000));
    }

    /** Accepting the update sends the user to the app's store page (the app consumes the click: no in-app download). */
    @Test
    public void acceptedUpdateOpensStorePage() throws Exception {
        Application app = startServerWithLatest("1.1.0");
        BVAppUpdateManager.INSTANCE.checkUpdate(app, null);
        Intent dialog = started(app, STLAppUpdateDialogActivity.class.getName(), 10_000);
        // The positive button is clicked on an instance built from the dialog's own intent.
        Robolectric.buildActivity(STLAppUpdateDialogActivity.class, dialog).setup().get().findViewById(R.id.btn_positive).performClick();
        // The store intent is matched by its VIEW action, and no service may have been started.
        Intent store = started(app, Intent.ACTION_VIEW, 5_000);
        assertEquals("https://play.google.com/store/apps/details?id=com.bv.official", store.getDataString());
        assertNull("no download started", shadowOf(app).getNextStartedService());
    }

    @Test
    public void partialDownloadResumesWithRangeFromSavedLength() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] apk = new byte[50_000];
        // The bytes depend on their position, so bytes taken from a wrong offset would fail the
        // final comparison.
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 31 + 7);
        AtomicReference<String> range = new AtomicReference<>();
        // Port 0 lets the system choose a free loopback port, which is read back when the URL is
        // built.
        files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/app.apk", ex -> {
            String r = ex.getRequestHeaders().getFirst("Range");
            range.set(r);
            // Non-digits are stripped from the Range value, so "bytes=20000-" gives 20000; without
            // the header the whole array is sent from 0.
            int from = r == null ? 0 : Integer.parseInt(r.replaceAll("\\D", ""));
            // A range request gets 206 and a plain one 200; the length is the bytes left, 30,000
            // when resuming from 20,000.
            ex.sendResponseHeaders(r == null ? 200 : 206, apk.length - from);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(apk, from, apk.length - from);
            }
        });
        files.start();
        String url = "http://127.0.0.1:" + files.getAddress().getPort() + "/app.apk";
        File dir = new File(app.getCacheDir(), "update");
        dir.mkdirs();

        // an earlier run stopped after 20 000 bytes: the temp file and the saved state it left
        DownInfo earlier = new DownInfo(dir.getPath(), "app.apk", url);
        earlier.setCountLength(apk.length);
        earlier.setReadLength(20_000);
        earlier.setDownState(DownState.ERROR);
        earlier.setAutoResume(true);
        // The temp file holds the first 20,000 bytes, which matches the saved read length.
        Files.write(new File(earlier.getTempSavePath()).toPath(), Arrays.copyOf(apk, 20_000));
        // The state is stored in DownloadObserver's preferences file, under the URL as key, in the
        // DownInfo's string form.
        app.getSharedPreferences(DownloadObserver.SP_FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString(url, earlier.toString()).commit();

        AtomicReference<String> done = new AtomicReference<>();
        BLRxHttpUtils.downloadFile(url, dir.getPath(), "app.apk", true, new OnBLDownloadListener() {
            @Override public String setTag() { return null; }
            @Override public void onUpdateProgress(long read, long count, String path) { }
            @Override public void onStartDownLoad() { }
            @Override public void onError(int code, String msg) { done.set("error " + code + " " + msg); }
            @Override public void onComplete(String path) { done.set(path); }
        });
        StandIn.await(() -> done.get() != null, 10_000);
        // The Range header shows the request resumed from the saved length instead of restarting.
        assertEquals("bytes=20000-", range.get());
        assertEquals(new File(dir, "app.apk").getPath(), done.get());
        // The final file must equal the whole array, so the kept 20,000 bytes and the 30,000
        // fetched bytes were joined in order.
        assertArrayEquals(apk, Files.readAllBytes(new File(dir, "app.apk").toPath()));
    }

    /** Starts the stand-in with that latest version in its state (the app is at its manifest's 1.0.0) and points the app's master host at it. */
    private Application startServerWithLatest(String latest) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Path seed = Files.createTempFile("seed", ".json");
        // The replacement matches only the exact text "versionId": "1.0.0" as written in
        // seed.json.
        Files.writeString(seed, Files.readString(Paths.get("stubs/stubserver/seed.json")).replace("\"versionId\": \"1.0.0\"", "\"versionId\": \"" + latest + "\""));
        server = ApiStubServer.start(0, seed);
        StandIn.settings(server.appSettings("TEST"));
        ApiEnvManager.init();
        // Confirms the master host is now this server, so the update check reaches it.
        assertEquals(server.baseUrl(), ApiEnvManager.INSTANCE.getCurrentEnvData().getMasterHost());
        return app;
    }

    /** The next started activity intent naming that class (or, for an action, carrying it), within the time. */
    private static Intent started(Application app, String classOrAction, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            // Every started intent is taken off the queue, so non-matching ones are dropped and a
            // later call won't see them.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                // A match is an intent with that action, or one whose component has that class
                // name; && binds before ||.
                if (classOrAction.equals(i.getAction()) || i.getComponent() != null && classOrAction.equals(i.getComponent().getClassName())) return i;
            }
            Thread.sleep(50);
        }
        // Returns null when the timeout passes without a match.
        return null;
    }
}
