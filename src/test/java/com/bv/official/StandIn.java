package com.bv.official;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.bv.official.business.api.ApiEnvManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.ApiStubServer;

/** Points the started app at the stand-in servers through its own settings, and waits on its main looper. */
public final class StandIn {

    private StandIn() {
    }

    /** Starts the stand-ins, writes their hosts for the environment group into bvSp and re-runs the app's env init. */
    public static ApiStubServer start(String envGroup) throws IOException {
        ApiStubServer server = ApiStubServer.start(0);
        settings(server.appSettings(envGroup));
        ApiEnvManager.init();
        return server;
    }

    public static void settings(Map<String, String> entries) {
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("bvSp", Context.MODE_PRIVATE).edit();
        entries.forEach(editor::putString);
        editor.commit();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue("timed out waiting", done.getAsBoolean());
    }
}
