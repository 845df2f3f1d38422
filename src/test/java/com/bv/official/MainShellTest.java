/*
 * Starts the stub API server under the TEST group and runs MainActivity through its full
 * lifecycle. It then checks that the bottom bar and the ViewPager2 follow each other: tapping a
 * tab moves the pager, a NavHelper call selects a tab and its page, and moving the pager checks
 * the matching tab. Each test gets a fresh server and activity, and the server is stopped
 * afterwards.
 */
package com.bv.official;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager2.widget.ViewPager2;

import com.bv.official.business.navigation.NavHelper;
import com.bv.official.main.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.ApiStubServer;

/** MainActivity's shell: the bottom bar and the pager of the four main pages stay in step. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    private MainActivity main;
    private BottomNavigationView bar;
    private ViewPager2 pager;
    private ApiStubServer server;

    @Before
    public void start() throws Exception {
        server = StandIn.start("TEST");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted during setup so the bar and pager are settled before they are
        // looked up.
        ShadowLooper.idleMainLooper();
        bar = main.findViewById(R.id.nav_bottom_bar);
        pager = main.findViewById(R.id.vp_content);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void tappingATabShowsItsPage() {
        assertEquals(0, pager.getCurrentItem());
        StandIn.tap(main.findViewById(R.id.tab_right));
        // Together these assertions fix the mapping: tab_home is page 0, tab_broker page 1,
        // tab_right page 2 and tab_mine page 3.
        assertEquals(2, pager.getCurrentItem());
        StandIn.tap(main.findViewById(R.id.tab_home));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void mainSelectEventSwitchesTabAndPage() {
        NavHelper.switchMainTabMine();
        // Idled so that any main-thread work the switch posts runs before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.tab_mine, bar.getSelectedItemId());
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void pageChangeChecksItsTab() {
        // Passing false skips the smooth scroll, so the page changes at once and only the tab
        // update waits on the looper.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertTrue(bar.getMenu().findItem(R.id.tab_broker).isChecked());
    }
}
