/*
 * Checks the router's lookup by key. NavHelper's jumps start the registered activity from the
 * screen on top, carrying their arguments under KEY_STRING, KEY_STRING_SECOND and KEY_INTEGER. An
 * unknown key starts nothing, and a key registered for an activity gives no fragment. A plain
 * Activity is set up before each test so that there is a screen to start from, and its shadow
 * records every start.
 */
package com.bv.official;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bv.official.business.global.activity.web.HtmlActivity;
import com.bv.official.business.global.activity.web.WebActivity;
import com.bv.official.business.navigation.NavHelper;
import com.bv.official.common.router.SimpleRouterApp;
import com.galvenia.lib_router.SimpleRouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Router lookup by key, as NavHelper and MainActivity use it: pages open from the screen on top. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    private ShadowActivity screen;

    @Before
    public void openAScreen() {
        // The shadow queues each Intent started from this screen; getNextStartedActivity takes
        // them in order and returns null once none are left.
        screen = shadowOf(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void registeredKeyOpensItsActivityWithTheExtras() {
        NavHelper.jumpWebActivity("Terms", "https://example.com/terms");
        Intent web = screen.getNextStartedActivity();
        assertNotNull(web);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("Terms", web.getStringExtra("KEY_STRING"));
        assertEquals("https://example.com/terms", web.getStringExtra("KEY_STRING_SECOND"));

        NavHelper.jumpHtmlActivity("About", "<p>hi</p>", 2);
        // The web intent was already taken from the queue, so this reads only the HtmlActivity
        // start.
        Intent html = screen.getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), html.getComponent().getClassName());
        assertEquals(2, html.getIntExtra("KEY_INTEGER", 0));
    }

    @Test
    public void unknownOrWrongTypeKeyOpensNothing() {
        Bundle extras = new Bundle();
        extras.putString("KEY_STRING", "x");
        // The extras are well-formed, so nothing opens only because the key is unknown.
        SimpleRouterApp.get().startActivity("NO_SUCH_ACTIVITY", extras);
        assertNull(screen.getNextStartedActivity());
        assertNull(SimpleRouterApp.get().getFragment("NO_SUCH_FRAGMENT"));
        // An activity's key asked for as a fragment gives null, even though the key is registered,
        // as the next line shows.
        assertNull(SimpleRouterApp.get().getFragment("MAIN_MAIN_ACTIVITY"));
        assertNotNull(SimpleRouter.getInstance().getRouteClass("MAIN_MAIN_ACTIVITY"));
    }
}
