/*
 * Tests two shared rules under Robolectric. The first is OnClickFastLimitListener's click window,
 * driven by moving the main looper's clock. The second is ImplListPresenter's paging, tested
 * through a subclass that writes each call it makes to its view into a list. The paging tests
 * compare that list and the current page after refreshes, load-mores, cached results and errors.
 */
package com.bv.official;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.bv.official.business.base.IBaseView;
import com.bv.official.business.base.list.ImplListPresenter;
import com.bv.official.business.listener.OnClickFastLimitListener;
import com.bv.official.common.exception.RxException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The click limit and the list paging rules the app's widgets and list presenters rest on. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

    @Test
    public void fastClickLimitCountsTheWindowFromTheLastAcceptedClick() {
        int[] fired = {0};
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new OnClickFastLimitListener() {
            @Override
            public void onLimitClick(View v) {
                fired[0]++;
            }
        });
        // The first click fires; the clicks below land 300 and 499 ms after it and are dropped.
        view.performClick();
        advance(300);
        view.performClick();
        advance(199);
        view.performClick();
        assertEquals(1, fired[0]);
        // At 500 ms the click fires, although a dropped click came only 200 ms earlier, so dropped
        // clicks do not restart the window.
        advance(1);
        view.performClick();
        assertEquals(2, fired[0]);
        // 499 ms after the second accepted click is still inside its window, so the window is 500
        // ms long.
        advance(499);
        view.performClick();
        assertEquals(2, fired[0]);
    }

    private static void advance(long millis) {
        // Moves the main looper's clock forward by the given time and runs whatever falls due; the
        // click gaps above are measured on this clock.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void pagingReplacesOnRefreshAppendsOnLoadMoreAndAdvancesOnlyOnData() {
        Pager pager = new Pager();
        // A refresh sets the page to 1 and loads it, which gives "load 1" first in the expected
        // list.
        pager.v2pRefresh();
        pager.dealSuccessData(Arrays.asList("a", "b"), false);
        pager.v2pLoadMore();
        pager.dealSuccessData(Collections.singletonList("c"), false);
        // Two pages with data took current from 1 to 3, so current is the next page to ask for,
        // not the page last shown.
        assertEquals(3, pager.getCurrent());
        pager.v2pLoadMore();
        pager.dealSuccessData(Collections.<String>emptyList(), false);
        // A load-more with no items reports moreEmpty and leaves the page at 3.
        assertEquals(3, pager.getCurrent());
        pager.v2pRefresh();
        assertEquals(1, pager.getCurrent());
        // Null data on a refresh is shown as an empty replace followed by refreshEmpty, and the
        // page stays at 1.
        pager.dealSuccessData(null, false);
        assertEquals(Arrays.asList("load 1", "replace[a, b]", "finish", "load 2", "append[c]", "finish",
                "load 3", "moreEmpty", "finish", "load 1", "replace[]", "refreshEmpty", "finish"), pager.calls);
        assertEquals(1, pager.getCurrent());
    }

    @Test
    public void cachedPageIsShownWithoutAdvancingOrFinishing() {
        Pager pager = new Pager();
        // A cached empty result records nothing at all; the cached non-empty one replaces the list
        // with no finish and no page advance.
        pager.dealSuccessData(Collections.<String>emptyList(), true);
        pager.dealSuccessData(Collections.singletonList("cached"), true);
        assertEquals(1, pager.getCurrent());
        // Fresh data on page 1 then replaces the list, finishes and moves to page 2.
        pager.dealSuccessData(Collections.singletonList("fresh"), false);
        assertEquals(Arrays.asList("replace[cached]", "replace[fresh]", "finish"), pager.calls);
        assertEquals(2, pager.getCurrent());
    }

    @Test
    public void errorsShowRetryOnlyForAFirstPageWithoutCache() {
        Pager pager = new Pager();
        // Only the first page with no cache shows the error with its message; the cached case
        // below only finishes.
        pager.dealErrorData(new RxException("offline"), false);
        pager.dealErrorData(new RxException("offline"), true);
        pager.setCurrent(2);
        pager.v2pLoadMore();
        // A failed load-more on page 2 reports moreFail and keeps the page at 2, even with a null
        // exception.
        pager.dealErrorData(null, false);
        assertEquals(Arrays.asList("refreshError:offline", "finish", "finish", "load 2", "moreFail", "finish"), pager.calls);
        assertEquals(2, pager.getCurrent());
    }

    /** A list presenter that records what it tells its view, as the app's list presenters forward it. */
    private static class Pager extends ImplListPresenter<String, IBaseView> {
        final List<String> calls = new ArrayList<>();

        @Override
        public void loadData(boolean isNeedCache) {
            calls.add("load " + getCurrent()); // the page goes into the request, as in the app's presenters
        }

        @Override
        public void p2vFinishLoadingUi() {
            calls.add("finish");
        }

        @Override
        public void p2vLoadMoreEmpty() {
            calls.add("moreEmpty");
        }

        @Override
        public void p2vLoadMoreFail() {
            calls.add("moreFail");
        }

        @Override
        public void p2vRefreshEmpty() {
            calls.add("refreshEmpty");
        }

        @Override
        public void p2vRefreshError(String message) {
            calls.add("refreshError:" + message);
        }

        @Override
        public void p2vShowList(boolean refresh, List<String> dataList) {
            // Lists print as [a, b], so an expected entry such as replace[a, b] means a refresh
            // that showed a and b.
            calls.add((refresh ? "replace" : "append") + dataList);
        }
    }
}
