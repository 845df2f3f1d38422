/*
 * Drives the home tab's market screens (live spread, broker comparison, scam list, regulators)
 * under Robolectric, each test against a freshly started API stub server. Most tests enter through
 * fromHomeMenu or StandIn.open, then pass StandIn.await a condition over asynchronously loaded
 * data before asserting on adapter data or drawn rows. compareRecommended holds the shared
 * pick-and-submit comparison flow used by two tests. The small helpers at the end read views and
 * adapters for the assertions. liveQuoteColoursPriceMoves calls LiveSpreadPresenter directly, with
 * no screen or server involved.
 */
package com.bv.official.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bv.official.R;
import com.bv.official.StandIn;
import com.bv.official.broker.scam.ScamActivity;
import com.bv.official.business.api.bean.broker.BrokerListBean;
import com.bv.official.business.api.bean.broker.BrokerSelectBean;
import com.bv.official.business.api.bean.broker.BrokerVsComparedBean;
import com.bv.official.business.api.bean.broker.BrokerVsComparedMapBean;
import com.bv.official.business.api.bean.home.HomeBrokerCompareBean;
import com.bv.official.business.api.bean.home.RegulatorListBean;
import com.bv.official.business.api.bean.home.SpreadOverviewBean;
import com.bv.official.business.navigation.NavHelper;
import com.bv.official.business.widget.broker.binder.BrokerSelectAdapter;
import com.bv.official.business.zmq.ZmqSpreadHelper;
import com.bv.official.home.brokervs.BrokerVsActivity;
import com.bv.official.home.compared.BrokerComparedActivity;
import com.bv.official.home.regulators.RegulatorListActivity;
import com.bv.official.home.regulators.details.RegulatorDetailsActivity;
import com.bv.official.home.spread.LiveSpreadActivity;
import com.bv.official.home.spread.LiveSpreadPresenter;
import com.bv.official.main.main.MainActivity;
import com.bv.official.ui.button.UiButton;
import com.bv.official.ui.image.UiImageGridView;
import com.bv.official.ui.listview.BinderDataListView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseBinderAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.zeromq.SocketType;
import org.zeromq.ZContext;
import org.zeromq.ZMQ;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.ApiStubServer;

/** The home menu's market jobs (live spread, compare, scam list, regulators) as the app reaches them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeMarketJobsTest {

    /**
     * Replaced before every test and stopped after it; the live-spread test also reads its ZeroMQ
     * endpoint through it.
     */
    private ApiStubServer server;

    @Before
    public void start() throws Exception {
        // Runs before each test, so every screen a test opens fetches from a newly started server.
        server = StandIn.start("TEST");
    }

    @After
    public void stop() {
        // JUnit runs this even when a test fails, so each started server is always stopped.
        server.stop();
    }

    /** A quote the ZeroMQ publisher sends shows in the table (the API's rows have buy = sell, a live quote doesn't). */
    @Test
    public void liveSpreadShowsPublishedQuote() throws Exception {
        LiveSpreadActivity spread = fromHomeMenu(R.id.itv_live_spread, LiveSpreadActivity.class);
        RecyclerView rows = spread.binding.rvContent;
        // Try-with-resources closes the context, and with it the subscriber socket, once the wait
        // ends.
        try (ZContext ctx = new ZContext()) {
            ZMQ.Socket sub = ctx.createSocket(SocketType.SUB);
            sub.connect(server.zmq().endpoint());
            // An empty prefix subscribes to every message the publisher sends.
            sub.subscribe(new byte[0]);
            List<String> sent = new ArrayList<>();
            StandIn.await(() -> {
                // Drains whatever is queued without blocking, since DONTWAIT returns null when
                // nothing is waiting. Each message is split on newlines because one message can
                // carry several lines. sent keeps growing across polls, so a line received before
                // its row was drawn is still checked on later polls.
                for (String m; (m = sub.recvStr(ZMQ.DONTWAIT)) != null; ) sent.addAll(Arrays.asList(m.split("\n")));
                // Only lines beginning with "1 " count. The rest of such a line is split on
                // spaces, and every piece must appear in one drawn row: for a line "1 a b c", some
                // row must show a, b and c.
                return sent.stream().filter(l -> l.startsWith("1 ")).anyMatch(l -> shown(rows, l.substring(2).split(" ")));
            });
        }
        // The left header list and the price table must draw the same number of rows, or the names
        // would not line up with the prices.
        assertEquals(StandIn.drawnRows(rows), StandIn.drawnRows(spread.binding.rvLeftHeader));
        // The test only requires this tap not to throw.
        StandIn.tap(spread.binding.tvSelectBrokers);
    }

    /** The scam list shows the brokers rated "scam warning" only. */
    @Test
    public void scamListShowsWarnedBrokers() throws Exception {
        ScamActivity scam = fromHomeMenu(R.id.itv_protection, ScamActivity.class);
        View root = scam.getWindow().getDecorView();
        // The list loads asynchronously, so its content is asserted only once it is non-empty.
        StandIn.await(() -> !StandIn.items(root, R.id.bdl_content).isEmpty());
        // The list must equal exactly this one name; brokers with any other rating must be absent.
        assertEquals(List.of("Quickgain Capital"), StandIn.items(root, R.id.bdl_content).stream()
                .map(b -> ((BrokerListBean) b).getBrokerName()).collect(Collectors.toList()));
    }

    /** The Europe tab of the regulators list shows the European regulators only. */
    @Test
    public void regulatorsEuropeTabFiltersByRegion() throws Exception {
        RegulatorListActivity list = fromHomeMenu(R.id.itv_regulators, RegulatorListActivity.class);
        // Tab index 3 is the region under test. page(list, 3) stays null until that tab's fragment
        // exists, hence the null check in the wait.
        list.rootBinding.indTab.getTabAt(3).select();
        StandIn.await(() -> page(list, 3) != null && !StandIn.items(page(list, 3), R.id.bdl_content).isEmpty());
        assertEquals(List.of("FCA", "CySEC"), StandIn.items(page(list, 3), R.id.bdl_content).stream()
                .map(g -> ((RegulatorListBean) g).getName()).collect(Collectors.toList()));
        // Checking drawn rows as well as adapter data shows that the filtered items actually reach
        // the RecyclerView.
        assertEquals(2, StandIn.drawnRows(((BinderDataListView) page(list, 3).findViewById(R.id.bdl_content)).getRecyclerView()));
    }

    /** A regulator's row opens its page, which shows its details and draws the brokers it licenses. */
    @Test
    public void regulatorDetailsShowLicensedBrokers() throws Exception {
        // Opened through NavHelper rather than the home menu; page 0 is the first tab.
        RegulatorListActivity list = StandIn.open(NavHelper::jumpRegulatorListActivity, RegulatorListActivity.class);
        StandIn.await(() -> page(list, 0) != null && !StandIn.items(page(list, 0), R.id.bdl_content).isEmpty());
        RecyclerView regulators = ((BinderDataListView) page(list, 0).findViewById(R.id.bdl_content)).getRecyclerView();
        // Tapping the first drawn regulator row must start the details screen, which StandIn.open
        // returns.
        Activity details = StandIn.open(() -> StandIn.tap(regulators.getChildAt(0)), RegulatorDetailsActivity.class);
        View root = details.getWindow().getDecorView();
        StandIn.await(() -> StandIn.texts(root).containsAll(List.of("https://www.fca.org.uk", "Northwind Markets", "Atlas Prime")));
        // Exactly the two licensed brokers must be drawn in the broker list.
        assertEquals(2, StandIn.drawnRows(details.findViewById(R.id.rv_broker)));
        // Both section headings come from string resources, so the check holds in any locale.
        assertTrue(StandIn.texts(root).containsAll(List.of(details.getString(R.string.home_regulator_brokers), details.getString(R.string.home_regulator_faq))));
    }

    /** Picking three recommended brokers and comparing shows their scores side by side, each under its slot. */
    @Test
    public void compareThreeRecommendedBrokers() throws Exception {
        // The taps run in the order 1, 0, 2, not in grid order, so filled slots must follow tap
        // order.
        BrokerComparedActivity compare = compareRecommended(1, 0, 2);
        assertTrue(StandIn.texts(compare.findViewById(R.id.ll_vs)).containsAll(List.of("9.1", "8.8")));
        // each slot stands over its broker's column, also once the slots are scrolled
        RecyclerView slots = compare.findViewById(R.id.rv_select);
        // The first child of ll_vs holds the score section, whose rv_item lists one column per
        // compared broker.
        RecyclerView columns = ((ViewGroup) compare.findViewById(R.id.ll_vs)).getChildAt(0).findViewById(R.id.rv_item);
        // A scroll of 0 checks the initial layout; a scroll of 150 px checks that the columns
        // follow the slots sideways.
        for (int scroll : new int[] {0, 150}) {
            slots.scrollBy(scroll, 0);
            // Idling lets any scroll-driven layout run before positions are read.
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < slots.getChildCount(); i++) {
                View slot = slots.getChildAt(i);
                // Columns are matched to slots by adapter position, not child index, because after
                // scrolling child 0 can be a later item.
                View column = columns.getLayoutManager().findViewByPosition(slots.getChildAdapterPosition(slot));
                // A slot and its column must share the same left edge on screen.
                assertEquals(screenX(column), screenX(slot));
            }
        }
    }

    /** Compare rules: licence rows line up across brokers (one with fewer licences gets blank rows of the same height); the company-service row scores service. */
    @Test
    public void compareAlignsRegulationRows() throws Exception {
        // Positions 2 and then 0 are tapped, so column 0 is the first-tapped broker (harbor) and
        // column 1 the second (northwind).
        BrokerComparedActivity compare = compareRecommended(2, 0);
        // The second child of ll_vs is the regulation section.
        RecyclerView regulation = ((ViewGroup) compare.findViewById(R.id.ll_vs)).getChildAt(1).findViewById(R.id.rv_item);
        List<Object> columns = ((BaseBinderAdapter) regulation.getAdapter()).getData();
        List<BrokerVsComparedMapBean> harbor = ((BrokerVsComparedBean) columns.get(0)).getRegulationList();
        List<BrokerVsComparedMapBean> northwind = ((BrokerVsComparedBean) columns.get(1)).getRegulationList();
        // harbor has one licence, so a blank entry pads its list to northwind's length of two.
        assertEquals(List.of("ASIC", ""), harbor.stream().map(BrokerVsComparedMapBean::getValue).collect(Collectors.toList()));
        // Heights must match row by row, so the blank row takes the height of northwind's licence
        // in the same position.
        assertEquals(northwind.stream().map(BrokerVsComparedMapBean::getHeight).collect(Collectors.toList()),
                harbor.stream().map(BrokerVsComparedMapBean::getHeight).collect(Collectors.toList()));
        // the company-service score row shows the service score (Northwind 8.6), not the deposit score (9.0)
        assertEquals("8.6", ((BrokerVsComparedBean) columns.get(1)).getCompanyServiceList().get(0).getTitle());
    }

    /** The "like" line under the compare screen's recommendations opens the broker VS overview of the home brokers. */
    @Test
    public void brokerVsListsHomeBrokers() throws Exception {
        // Opens the compare screen directly, passing null to NavHelper.
        BrokerComparedActivity compare = StandIn.open(() -> NavHelper.jumpBrokerComparedActivity(null), BrokerComparedActivity.class);
        BrokerVsActivity vs = StandIn.open(() -> StandIn.tap(compare.findViewById(R.id.tv_like)), BrokerVsActivity.class);
        Glide.with(vs).pauseRequests(); // every logo is one fixed outside URL; tests reach 127.0.0.1 only
        RecyclerView recommended = vs.findViewById(R.id.rv_recommend);
        // Waits until the recommendation list has drawn at least one row.
        StandIn.await(() -> recommended.getChildCount() > 0);
        // The adapter must hold exactly these names, in this order.
        assertEquals(List.of("Northwind Markets", "Atlas Prime", "Harbor FX", "Meridian Trade", "Lotus Brokers"),
                ((BaseBinderAdapter) recommended.getAdapter()).getData().stream().map(b -> ((HomeBrokerCompareBean) b).getName()).collect(Collectors.toList()));
    }

    /** Spread rule: the broker-name header sorts the shown rows A-Z, then Z-A, in place. */
    @Test
    public void liveSpreadSortsByBrokerName() throws Exception {
        // Opens the spread screen directly through NavHelper.
        LiveSpreadActivity spread = StandIn.open(NavHelper::jumpTradeEnvVsActivity, LiveSpreadActivity.class);
        StandIn.await(() -> !brokerColumn(spread).isEmpty());
        // The names are captured in load order before any click, and both expected orders are
        // derived from this one copy.
        List<String> names = brokerColumn(spread);
        // The first click must sort the left column A-Z.
        spread.binding.clSortBrokers.performClick();
        StandIn.await(() -> brokerColumn(spread).equals(names.stream().sorted().collect(Collectors.toList())));
        // Moves Robolectric's clock half a second on, so the two clicks do not fall at the same
        // instant.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        spread.binding.clSortBrokers.performClick();
        // The second click must reverse the order to Z-A.
        StandIn.await(() -> brokerColumn(spread).equals(names.stream().sorted(Comparator.reverseOrder()).collect(Collectors.toList())));
    }

    /** Spread rule: a live quote replaces a row's prices and colours them by direction (up green, down red, same unchanged). */
    @Test
    public void liveQuoteColoursPriceMoves() {
        // Builds a row by hand, so the presenter is tested without a screen or server.
        SpreadOverviewBean.Data row = new SpreadOverviewBean.Data();
        row.setSymbolId(1);
        row.setSell("1.0842");
        row.setBuy("1.0850");
        row.setSpread("0.8");
        // Recorded so the unchanged spread can be shown to keep its colour.
        int before = row.getSpreadTrendColor();
        // The quote's symbol 1 matches the row's id. Sell goes from 1.0842 to 1.0845 (up), buy
        // from 1.0850 to 1.0849 (down), and the spread stays at 0.8.
        new LiveSpreadPresenter().v2pRefreshLiveSpreadBean(new ArrayList<>(List.of(row)), row,
                List.of(new ZmqSpreadHelper.LiveSpreadZmqBean.LiveSpread(1, "1.0845", "1.0849", "0.8")));
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(List.of("1.0845", "1.0849", "0.8"), List.of(row.getSell(), row.getBuy(), row.getSpread()));
        // Rising sell takes ui_color_00d476, falling buy takes ui_color_f55c5c, and the unchanged
        // spread keeps its earlier colour.
        assertEquals(List.of(app.getColor(R.color.ui_color_00d476), app.getColor(R.color.ui_color_f55c5c), before),
                List.of(row.getSellTrendColor(), row.getBuyTrendColor(), row.getSpreadTrendColor()));
    }

    /** Opens the compare screen from the home menu, taps the recommended logos at those positions and the worded submit button. */
    private static BrokerComparedActivity compareRecommended(int... picks) throws Exception {
        // Each call builds its own MainActivity, so the compare screen starts with every slot
        // empty.
        BrokerComparedActivity compare = fromHomeMenu(R.id.itv_comparison, BrokerComparedActivity.class);
        UiImageGridView recommended = compare.findViewById(R.id.rv_recommend);
        // More than two logos must be drawn, because the tests pick positions up to 2.
        StandIn.await(() -> recommended.getChildCount() > 2);
        RecyclerView slots = compare.findViewById(R.id.rv_select);
        // Read from resources so the empty-slot check matches the shown "Add Broker" text in any
        // locale.
        String add = compare.getString(R.string.business_compare_add);
        List<Object> tapped = new ArrayList<>();
        // picked counts taps from 1, so slot positions below picked are filled: after the second
        // tap, slots 0 and 1 are filled and slot 2 is empty.
        for (int picked = 1; picked <= picks.length; picked++) {
            // Records the tapped logo's adapter item before the tap, for the final comparison with
            // the slot images.
            tapped.add(((BaseBinderAdapter) recommended.getAdapter()).getData().get(picks[picked - 1]));
            StandIn.tap(recommended.getChildAt(picks[picked - 1]));
            ShadowLooper.idleMainLooper();
            // a filled slot shows its broker only, an empty one "Add Broker" only
            assertTrue(slots.getChildCount() >= 2);
            for (int i = 0; i < slots.getChildCount(); i++) {
                View slot = slots.getChildAt(i);
                // Filled status comes from the adapter position, which stays correct even when
                // children are recycled.
                boolean filled = slots.getChildAdapterPosition(slot) < picked;
                assertEquals(!filled, StandIn.texts(slot).contains(add));
                assertEquals(filled, slot.findViewById(R.id.tv_name).isShown());
            }
        }
        // each filled slot holds the broker whose logo was tapped
        assertEquals(tapped, ((BrokerSelectAdapter) slots.getAdapter()).getData().stream().limit(picks.length)
                .map(BrokerSelectBean::getImg).collect(Collectors.toList()));
        UiButton submit = compare.findViewById(R.id.bt_submit);
        // The submit button must carry the comparison wording, not some other label.
        assertEquals(compare.getString(R.string.home_compare_submit), submit.getText().toString());
        StandIn.tap(submit);
        // The add-broker panel hides once the comparison result replaces it.
        StandIn.await(() -> !compare.findViewById(R.id.layout_add_broker).isShown());
        // A final idle lets the result finish laying out before callers read positions and texts.
        ShadowLooper.idleMainLooper();
        return compare;
    }

    /**
     * Returns the view's left edge in screen coordinates, so views inside different RecyclerViews
     * can be compared.
     */
    private static int screenX(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[0];
    }

    /** Opens the home tab and taps its menu entry, as a user reaches the screen. */
    private static <T extends Activity> T fromHomeMenu(int entry, Class<T> screen) {
        // setup takes the activity through create, start and resume; idling then lets the home tab
        // draw its menu entries.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // StandIn.open runs the tap and returns the started screen as the requested type.
        return StandIn.open(() -> StandIn.tap(main.findViewById(entry)), screen);
    }

    /** The left column's broker names, in the order shown. */
    private static List<String> brokerColumn(LiveSpreadActivity spread) {
        // Reads adapter data rather than drawn views, so names scrolled out of sight are included.
        return ((BaseBinderAdapter) spread.binding.rvLeftHeader.getAdapter()).getData().stream()
                .map(d -> ((SpreadOverviewBean.Data) d).getLeftTitle()).collect(Collectors.toList());
    }

    /** The view of the list's page at that position (ViewPager2 tags its fragments "f" + position). */
    private static View page(RegulatorListActivity list, int position) {
        // Null until ViewPager2 has created the fragment; its view can also be null before
        // onCreateView.
        Fragment f = list.getSupportFragmentManager().findFragmentByTag("f" + position);
        return f == null ? null : f.getView();
    }

    /** Whether one row of the table shows all the values. */
    private static boolean shown(RecyclerView rows, String... values) {
        // Checks only attached children, and all values must sit in one row, not spread across
        // several.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (StandIn.texts(rows.getChildAt(i)).containsAll(Arrays.asList(values))) return true;
        }
        return false;
    }
}
