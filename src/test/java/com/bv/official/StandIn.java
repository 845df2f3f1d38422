package com.bv.official;

import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bv.official.business.api.ApiEnvManager;
import com.bv.official.business.api.ApiManager;
import com.bv.official.business.api.bean.login.UserBean;
import com.bv.official.business.api.param.login.SignInByEmailParam;
import com.bv.official.common.utils.json.BvGsonParse;
import com.galvenia.common.utils.BLEncryptUtils;
import com.bv.official.ui.listview.BinderDataListView;
import com.bv.official.ui.star.UiBrokerStarView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.ApiStubServer;

/** Points the started app at the stand-in servers through its own settings, and waits on its main looper. */
public final class StandIn {

    private StandIn() {
    }

    /** Starts the stand-ins, writes their hosts for the environment group into bvSp and re-runs the app's env init. */
    public static ApiStubServer start(String envGroup) throws IOException {
        // Port 0 lets the system pick a free port each run.
        ApiStubServer server = ApiStubServer.start(0);
        settings(server.appSettings(envGroup));
        // The env init reads its hosts from bvSp, so it must run after settings() writes them.
        ApiEnvManager.init();
        return server;
    }

    /** Signs a seed user in through the app's e-mail sign-in API, with the password as the app sends it; returns the server's user. */
    public static UserBean signIn(String email, String password) {
        SignInByEmailParam param = new SignInByEmailParam();
        param.setEmail(email);
        // The server receives the lowercase hex MD5 of the password, as the app sends it.
        param.setPwd(BLEncryptUtils.getMD5(password).toLowerCase());
        return BvGsonParse.GSON.fromJson(
                ApiManager.INSTANCE.getLoginApi().postLoginByEmail(param).blockingFirst().getBodyMessage(), UserBean.class);
    }

    public static void settings(Map<String, String> entries) {
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("bvSp", Context.MODE_PRIVATE).edit();
        entries.forEach(editor::putString);
        // commit writes before returning, so the following init sees the values.
        editor.commit();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        await(done, 10_000);
    }

    /** Runs the main looper until the condition holds, within the time. */
    public static void await(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        // Uses the wall clock, which idling does not move. The sleep gives network threads time to
        // answer.
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            // Checked only while the condition is false, so a condition already true never times
            // out.
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** Runs a jump from a screen on top, checks it asked for the expected screen and starts that screen. */
    public static <T extends Activity> T open(Runnable jump, Class<T> expected) {
        // A plain screen on top for the jump to start from.
        Robolectric.buildActivity(Activity.class).setup();
        // Drops earlier intents so the next one read is the jump's.
        drainStartedActivities();
        jump.run();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(expected, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    public static void drainStartedActivities() {
        // getNextStartedActivity removes each intent it returns, so looping until null empties the
        // queue.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop screens opened earlier
        }
    }

    /** The items of every BinderDataListView with that id under the view. */
    public static List<Object> items(View root, int id) {
        List<Object> out = new ArrayList<>();
        collect(root, v -> {
            if (v.getId() == id && v instanceof BinderDataListView) out.addAll(((BinderDataListView) v).getAdapter().getData());
        });
        return out;
    }

    /** The texts of the shown TextViews under the view. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, v -> {
            // isShown skips views that are hidden themselves or under a hidden parent.
            if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        });
        return out;
    }

    /** The texts of all TextViews under the view, shown or not, a line each. */
    public static String allText(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, v -> {
            if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        });
        return out.toString();
    }

    /** Taps the view as a user would: it must be shown, have a width and a height and, where it is a text view, a word. */
    public static void tap(View view) {
        assertTrue("not shown: " + view, view.isShown());
        assertTrue("no width: " + view, view.getWidth() > 0);
        assertTrue("no height: " + view, view.getHeight() > 0);
        if (view instanceof TextView) assertTrue("no text: " + view, ((TextView) view).getText().length() > 0);
        // performClick returns false when no click listener is set.
        assertTrue("not tappable: " + view, view.performClick());
    }

    /** Taps a button or row as a user would (tap) once it shows a word, anywhere inside it. */
    public static void press(View view) {
        assertTrue("no word: " + view, texts(view).stream().anyMatch(t -> !t.isEmpty()));
        tap(view);
    }

    /** Touches the star bar inside the given star (1..5), as a finger would. */
    public static void rate(UiBrokerStarView bar, int stars) {
        // Aims at the middle of the chosen star. Example: star size 40 and space 10 for 4 stars
        // gives x = 3 * 50 + 20 = 170. y is fixed at 5 inside the bar.
        int x = (stars - 1) * (bar.getStarSize() + bar.getSpace()) + bar.getStarSize() / 2;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 5, 0));
    }

    /** The shown views with that id under the view, in drawing order. */
    public static List<View> shownViews(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, v -> {
            if (v.getId() == id && v.isShown()) out.add(v);
        });
        return out;
    }

    /** The rows a list draws (its child views), not only its adapter's data. */
    public static int drawnRows(View list) {
        ShadowLooper.idleMainLooper();
        // Idles first so pending layout is done. A hidden list counts as 0 rows, and only laid-out
        // rows are child views.
        return list.isShown() ? ((ViewGroup) list).getChildCount() : 0;
    }

    /** Draws the screen to the PNG file (under @GraphicsMode(NATIVE)), to look at once. */
    public static void png(Activity screen, File file) throws IOException {
        View root = screen.getWindow().getDecorView();
        // At least 1 by 1, because createBitmap rejects a zero width or height before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        bitmap.setDensity(Bitmap.DENSITY_NONE); // as a window's canvas: a view's software layer is drawn unscaled
        root.draw(new Canvas(bitmap));
        // getAbsoluteFile gives a bare file name a parent directory to create.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static void collect(View v, Consumer<View> each) {
        // Depth-first, parent before children, which is the drawing order shownViews relies on.
        each.accept(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), each);
        }
    }
}
