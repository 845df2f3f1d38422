package com.bv.official;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.bv.official.business.BaseAppManager;
import com.bv.official.business.api.ApiEnvManager;

import stubserver.ApiStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/**
 * The README's start command (not part of the test run): starts the stand-in servers on 127.0.0.1, points the
 * app at them through its own settings, launches it from its launcher intent, follows the activities it starts,
 * prints the texts of the screen it lands on and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        ApiStubServer server = ApiStubServer.start(0);
        System.out.println("stand-in servers at " + server.baseUrl());
        // The hosts of the current environment (TEST in a debug build without env.ini) and the front service
        // are settings in the app's bvSp preferences; the app reads them in the step it re-runs on a
        // configuration change.
        StandIn.settings(server.appSettings("TEST"));
        System.out.println("API environment " + ApiEnvManager.currentApiEnv());
        BaseAppManager.INSTANCE.initLocalize(RuntimeEnvironment.getApplication());

        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.bv.official");
        Activity activity = null;
        // Follows only explicit intents: each named activity is built in turn. The walk stops at
        // none, or at an implicit intent.
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("started " + type.getName());
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Roughly 3 s for the servers' replies to arrive.
            settle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        if (intent != null) System.out.println("not followed: " + intent);
        View root = activity.getWindow().getDecorView();
        System.out.println("landed on " + activity.getClass().getName());
        printTexts(root);
        // The launch.png system property overrides the output path.
        File png = new File(System.getProperty("launch.png", "target/screen.png"));
        StandIn.png(activity, png);
        System.out.println("screen saved to " + png.getAbsolutePath());
        server.stop();
    }

    /** Lets the app's requests to the stand-in come back and their results reach the main thread. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        // One last run for whatever the final sleep's replies posted.
        ShadowLooper.idleMainLooper();
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
