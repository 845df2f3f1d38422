/*
 * Walks MainActivity's home and broker tabs against data served by ApiStubServer. It covers the
 * news feed order and the country card that appears on scroll, the broker list, its filter sheet
 * with a country picked through SelectorActivity, a broker's details, and a news article with its
 * related news. Each test builds MainActivity, waits with StandIn.await for the list loaded in the
 * background, then taps real views. Activity starts are recorded by Robolectric and built by hand
 * or through StandIn.open. Fragments are found by walking the fragment managers recursively,
 * because the lists sit in fragments nested inside the tab pages.
 */
package com.bv.official.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bv.official.R;
import com.bv.official.StandIn;
import com.bv.official.common.utils.DataFormatUtils;
import com.bv.official.business.api.bean.broker.BrokerListBean;
import com.bv.official.business.api.bean.home.HomeNewsBean;
import com.bv.official.business.navigation.NavHelper;
import com.bv.official.broker.details.BrokerDetailsActivity;
import com.bv.official.broker.main.filter.BrokerOptionsFragment;
import com.bv.official.broker.main.list.BrokerListFragment;
import com.bv.official.business.global.activity.selector.SelectorActivity;
import com.bv.official.login.main.LoginActivity;
import com.bv.official.ui.listview.BinderDataListView;
import com.bv.official.ui.toolbar.UiLargeToolbar;
import com.bv.official.home.news.NewsDetailsActivity;
import com.bv.official.main.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import stubserver.ApiStubServer;

/** The home and broker tabs' main jobs as the app reaches them, against the stand-in's seed. */
@RunWith(RobolectricTestRunner.class)
public class HomeBrokerJobsTest {

    private ApiStubServer server;

    @Before
    public void start() throws Exception {
        // A fresh server with the TEST settings for each test, stopped in stop.
        server = StandIn.start("TEST");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The home tab lists and draws the seed's news, the pinned one first, then the newest; the country card comes with the scroll and opens the broker tab. */
    @Test
    public void homeTabShowsNewsPinnedFirst() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the news data before the titles are read; drawn rows are checked separately
        // below.
        StandIn.await(() -> !StandIn.items(main.getWindow().getDecorView(), R.id.rv_news).isEmpty());
        List<String> titles = StandIn.items(main.getWindow().getDecorView(), R.id.rv_news).stream().map(n -> ((HomeNewsBean) n).getTitle()).collect(Collectors.toList());
        // The pinned item comes first, then the rest newest first.
        assertEquals(List.of("Regulators tighten leverage rules for retail traders",
                "Northwind Markets opens a new data centre in London",
                "How to check a broker licence in three steps",
                "Warning: clone sites impersonating licensed brokers",
                "Harbor FX cuts spreads on gold",
                "Atlas Prime adds MT5 accounts",
                "Weekly market outlook: EURUSD and gold",
                "Lotus Brokers receives a new licence in Hong Kong"), titles);
        View card = main.findViewById(R.id.included_recommend_broker);
        // The card stays hidden while the top of the feed is on screen.
        assertFalse("the country card waits for the scroll to the fifth news", card.isShown());
        RecyclerView rows = ((BinderDataListView) main.findViewById(R.id.rv_news)).getRecyclerView();
        // All eight rows are drawn at once, so scrolling is done on the outer NestedScrollView
        // rather than on this list.
        assertEquals(8, StandIn.drawnRows(rows));
        View first = rows.getChildAt(0);
        // The first row carries the pinned label together with its title.
        assertTrue(StandIn.texts(first).containsAll(List.of(main.getString(R.string.home_news_top), titles.get(0))));
        // The title must end above the source line, so the two never overlap.
        assertTrue(first.findViewById(R.id.tv_title).getBottom() <= first.findViewById(R.id.tv_source_time).getTop());
        // The expected text is formatted with the same relative-time helper the app uses, so the
        // check holds whenever the test runs.
        assertEquals("BV · " + DataFormatUtils.INSTANCE.formatMillByNow(1796893200000L), // the seed's publishTime
                ((TextView) first.findViewById(R.id.tv_source_time)).getText().toString());
        NestedScrollView feed = main.findViewById(R.id.nsv_view);
        // Jumps three rows down, then nudges one pixel per poll so the scroll listener runs until
        // the card shows.
        feed.scrollTo(0, first.getHeight() * 3);
        StandIn.await(() -> { feed.scrollBy(0, 1); return card.isShown(); });
        // Idling the main looper runs posted layout and click work before and after the tap.
        ShadowLooper.idleMainLooper();
        StandIn.tap(main.findViewById(R.id.btn_go));
        ShadowLooper.idleMainLooper();
        // btn_go moves the pager to index 1, the broker tab.
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.vp_content)).getCurrentItem());
    }

    /** The broker tab lists the seed's brokers as drawn rows under its drawn sort categories. */
    @Test
    public void brokerTabListsBrokers() throws Exception {
        MainActivity main = brokerTab();
        // Names come from the adapter's data; the assertion message prints the whole list if a
        // broker is missing.
        List<String> names = StandIn.items(main.getWindow().getDecorView(), R.id.bdl_content).stream().map(b -> ((BrokerListBean) b).getBrokerName()).collect(Collectors.toList());
        assertTrue(names.toString(), names.containsAll(List.of("Northwind Markets", "Harbor FX", "Atlas Prime")));
        // Only drawn rows are read here, so only brokers on screen can be checked.
        assertTrue(rowTitles(brokerList(main)).containsAll(List.of("Northwind Markets", "Harbor FX")));
        RecyclerView types = main.findViewById(R.id.wrv_type);
        // More than two category tags must be drawn, and Popular must be among them.
        assertTrue(StandIn.drawnRows(types) > 2 && StandIn.allText(types).contains("Popular"));
    }

    /** The filter sheet narrows the list to one regulator's brokers; adding a country with no broker gives the empty state. */
    @Test
    public void brokerFilterNarrowsThenEmptiesList() throws Exception {
        MainActivity main = brokerTab();
        RecyclerView list = brokerList(main);
        BrokerOptionsFragment sheet = openFilter(main);
        // Taps the tag whose label starts with ASIC.
        StandIn.tap(label(sheet.requireView(), "ASIC"));
        StandIn.tap(sheet.requireView().findViewById(R.id.bt_submit));
        // Exactly the two ASIC brokers remain, in this order.
        StandIn.await(() -> rowTitles(list).equals(List.of("Northwind Markets", "Harbor FX")));
        // openFilter first waits until the previous sheet is gone, so this is a fresh sheet.
        BrokerOptionsFragment again = openFilter(main);
        RecyclerView sections = again.requireView().findViewById(R.id.rv_content);
        // The country section is the last section of the sheet, so it is scrolled into view.
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
        // Earlier starts are cleared, so the next started activity read is the selector.
        StandIn.drainStartedActivities();
        StandIn.await(() -> StandIn.drawnRows(sections) > 0 && StandIn.texts(sections).contains("All Countries"));
        StandIn.tap(label(sections, "All Countries"));
        Intent browse = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity selector = Robolectric.buildActivity(SelectorActivity.class, browse).setup().get();
        StandIn.await(() -> StandIn.texts(selector.getWindow().getDecorView()).contains("Germany"));
        StandIn.tap((View) label(selector.getWindow().getDecorView(), "Germany").getParent());
        // The selector's result is delivered to MainActivity, the activity hosting the sheet.
        shadowOf(main).receiveResult(browse, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        // This submit applies ASIC and Germany together.
        StandIn.tap(again.requireView().findViewById(R.id.bt_submit));
        // no broker is in Germany: the list page shows its empty state over the list
        StandIn.await(() -> StandIn.texts(fragment(main.getSupportFragmentManager(), BrokerListFragment.class).requireView()).contains("No data"));
    }

    /** A row of the broker tab opens the broker's details: name from the server, and drawn tiles, regulators, score bars and violations. */
    @Test
    public void brokerDetailsShowBrokerFromServer() throws Exception {
        RecyclerView list = brokerList(brokerTab());
        // Lotus Brokers is further down the list; scrolling to position 5 gets it drawn.
        list.scrollToPosition(5);
        StandIn.await(() -> rowTitles(list).contains("Lotus Brokers"));
        // The row is tapped by its index among the drawn children, which differs from its adapter
        // position after the scroll.
        Activity details = StandIn.open(() -> StandIn.tap(list.getChildAt(rowTitles(list).indexOf("Lotus Brokers"))), BrokerDetailsActivity.class);
        View root = details.getWindow().getDecorView();
        StandIn.await(() -> StandIn.texts(root).containsAll(List.of("Lotus Brokers", "Regulation", "Violations", "No reviews yet")));
        // This broker has six tiles, one regulator, four score bars and one violation record.
        assertEquals(List.of(6, 1, 4, 1), List.of(StandIn.drawnRows(details.findViewById(R.id.rv_function)), StandIn.drawnRows(details.findViewById(R.id.rv_top)),
                StandIn.drawnRows(details.findViewById(R.id.rv_score)), StandIn.drawnRows(details.findViewById(R.id.rv_record))));
        assertTrue(StandIn.texts(details.findViewById(R.id.rv_top)).containsAll(List.of("SFC", "AA"))); // rating 2 of 1 (AAA) to 5 (C)
        // No user is signed in, so Write a Review starts LoginActivity instead of the form.
        StandIn.tap(details.findViewById(R.id.tv_comment));
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private static MainActivity brokerTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tab_broker switches to the broker tab; the method returns once the broker list has data.
        StandIn.tap(main.findViewById(R.id.tab_broker));
        StandIn.await(() -> !StandIn.items(main.getWindow().getDecorView(), R.id.bdl_content).isEmpty());
        return main;
    }

    /** The list of the broker tab's root list page. */
    private static RecyclerView brokerList(MainActivity main) {
        // Finds the list fragment anywhere in the fragment tree, then takes its
        // BinderDataListView's RecyclerView.
        return ((BinderDataListView) fragment(main.getSupportFragmentManager(), BrokerListFragment.class).requireView().findViewById(R.id.bdl_content)).getRecyclerView();
    }

    /** The broker names of the rows the list draws. */
    private static List<String> rowTitles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Reads tv_title of each drawn child, so the result holds only what is on screen, top to
        // bottom.
        for (int i = 0; i < StandIn.drawnRows(list); i++) out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        return out;
    }

    /** Taps the broker tab's filter icon and waits for the sheet's tags with their counts. */
    private static BrokerOptionsFragment openFilter(MainActivity main) throws Exception {
        // Waits for any earlier sheet to close, so the lookup below cannot return the old one.
        StandIn.await(() -> fragment(main.getSupportFragmentManager(), BrokerOptionsFragment.class) == null);
        List<UiLargeToolbar> bars = new ArrayList<>();
        StandIn.collect(main.getWindow().getDecorView(), v -> {
            if (v instanceof UiLargeToolbar && v.isShown()) bars.add((UiLargeToolbar) v);
        });
        // Taps the first icon of the first shown large toolbar, which this test treats as the
        // filter icon.
        StandIn.tap(bars.get(0).getGetIcon1View());
        StandIn.await(() -> fragment(main.getSupportFragmentManager(), BrokerOptionsFragment.class) != null);
        BrokerOptionsFragment sheet = fragment(main.getSupportFragmentManager(), BrokerOptionsFragment.class);
        // Tags show counts in parentheses once loaded; ASIC with (2) shows the sheet has its data.
        StandIn.await(() -> StandIn.texts(sheet.requireView()).stream().anyMatch(t -> t.startsWith("ASIC") && t.contains("(2)")));
        return sheet;
    }

    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            // Depth first: a fragment's children are searched before its later siblings, and the
            // first match wins.
            T found = type.isInstance(f) ? type.cast(f) : fragment(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The shown text view whose text starts with the words. */
    private static TextView label(View root, String start) {
        List<TextView> out = new ArrayList<>();
        StandIn.collect(root, v -> {
            // Matched by prefix, because labels can carry text after their name, such as a count.
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().startsWith(start)) out.add((TextView) v);
        });
        assertFalse(start, out.isEmpty());
        return out.get(0);
    }

    /** A home news row opens the article, which shows the seed's title and draws its related news, each opening its article. */
    @Test
    public void newsDetailsShowArticleTitle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until all eight news items are loaded.
        StandIn.await(() -> StandIn.items(main.getWindow().getDecorView(), R.id.rv_news).size() == 8);
        RecyclerView rows = ((BinderDataListView) main.findViewById(R.id.rv_news)).getRecyclerView();
        // The fifth row is the Harbor FX article in the order checked in
        // homeTabShowsNewsPinnedFirst.
        Activity news = StandIn.open(() -> StandIn.tap(rows.getChildAt(4)), NewsDetailsActivity.class);
        StandIn.await(() -> StandIn.texts(news.getWindow().getDecorView()).contains("Harbor FX cuts spreads on gold"));
        // Advances the main looper one second, so that timed work posted by the article screen
        // runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView related = news.findViewById(R.id.rv_articles);
        assertTrue(StandIn.texts(news.getWindow().getDecorView()).contains(news.getString(R.string.home_news_related)));
        StandIn.await(() -> StandIn.drawnRows(related) > 0);
        // Tapping a related row starts another NewsDetailsActivity.
        StandIn.open(() -> StandIn.tap(related.getChildAt(0)), NewsDetailsActivity.class);
    }
}
