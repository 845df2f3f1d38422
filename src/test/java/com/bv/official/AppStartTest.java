/*
 * Starts the app the way the launcher does under Robolectric, against a local ApiStubServer, and
 * follows it from SplashActivity into MainActivity. The splash is built from the package's launch
 * intent and must start MainActivity and finish. MainActivity is then built from that same intent,
 * and the test waits for its news list before watching for an update dialog for three seconds.
 */
package com.bv.official;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.bv.official.main.main.MainActivity;
import com.bv.official.main.splash.SplashActivity;
import com.galvenia.appupdate.dialog.STLAppUpdateDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stubserver.ApiStubServer;

/** The app started from its launcher intent: BvApplication, then SplashActivity, lands on MainActivity, up to date with the stand-in's latest version. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherIntentReachesMainActivityUpToDate() throws Exception {
        ApiStubServer server = StandIn.start("TEST");
        try {
            assertTrue(RuntimeEnvironment.getApplication() instanceof BvApplication);
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("com.bv.official");
            assertNotNull(launch);
            ActivityController<SplashActivity> splash =
                    Robolectric.buildActivity(SplashActivity.class, launch).setup();
            // Runs queued main-thread work so that the splash's start of the next activity is
            // recorded before it is read.
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(splash.get()).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.get().isFinishing());

            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            assertNotNull(main.findViewById(R.id.nav_bottom_bar));
            // the first page of news starts the update check; the manifest's version is the seed's latest
            StandIn.await(() -> !StandIn.items(main.getWindow().getDecorView(), R.id.rv_news).isEmpty());
            // The update check answers asynchronously, so a single look could pass before a dialog
            // starts. Polling for three seconds, idling the looper each time, gives its result
            // time to arrive.
            long end = System.currentTimeMillis() + 3_000;
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                assertFalse("update offered", started != null && started.getComponent() != null && STLAppUpdateDialogActivity.class.getName().equals(started.getComponent().getClassName()));
                Thread.sleep(50);
            }
        } finally {
            // Stopped in finally so a failed assertion doesn't leave the server running for later
            // tests.
            server.stop();
        }
    }
}
