package com.bv.official.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bv.official.R;
import com.bv.official.StandIn;
import com.bv.official.business.api.bean.broker.BrokerListBean;
import com.bv.official.business.api.bean.home.HomeNewsBean;
import com.bv.official.business.navigation.NavHelper;
import com.bv.official.broker.details.BrokerDetailsActivity;
import com.bv.official.home.news.NewsDetailsActivity;
import com.bv.official.main.main.MainActivity;
import com.bv.official.ui.listview.BinderDataListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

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
        server = StandIn.start("TEST");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** J03: the home tab lists and draws the seed's news, the pinned one first, then the newest; the country card comes with the scroll and opens the broker tab. */
    @Test
    public void homeTabShowsNewsPinnedFirst() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(() -> !StandIn.items(main.getWindow().getDecorView(), R.id.rv_news).isEmpty());
        List<String> titles = StandIn.items(main.getWindow().getDecorView(), R.id.rv_news).stream().map(n -> ((HomeNewsBean) n).getTitle()).collect(Collectors.toList());
        assertEquals(List.of("Regulators tighten leverage rules for retail traders",
                "Northwind Markets opens a new data centre in London",
                "How to check a broker licence in three steps",
                "Warning: clone sites impersonating licensed brokers",
                "Harbor FX cuts spreads on gold",
                "Atlas Prime adds MT5 accounts",
                "Weekly market outlook: EURUSD and gold",
                "Lotus Brokers receives a new licence in Hong Kong"), titles);
        View card = main.findViewById(R.id.included_recommend_broker);
        assertFalse("the country card waits for the scroll to the fifth news", card.isShown());
        RecyclerView rows = ((BinderDataListView) main.findViewById(R.id.rv_news)).getRecyclerView();
        assertEquals(8, StandIn.drawnRows(rows));
        View first = rows.getChildAt(0);
        assertTrue(StandIn.texts(first).containsAll(List.of(main.getString(R.string.home_news_top), titles.get(0))));
        assertTrue(first.findViewById(R.id.tv_title).getBottom() <= first.findViewById(R.id.tv_source_time).getTop());
        NestedScrollView feed = main.findViewById(R.id.nsv_view);
        feed.scrollTo(0, first.getHeight() * 3);
        StandIn.await(() -> { feed.scrollBy(0, 1); return card.isShown(); });
        ShadowLooper.idleMainLooper();
        StandIn.tap(main.findViewById(R.id.btn_go));
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.vp_content)).getCurrentItem());
    }

    /** J19: the broker tab lists the seed's brokers. */
    @Test
    public void brokerTabListsBrokers() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_broker).performClick();
        StandIn.await(() -> !StandIn.items(main.getWindow().getDecorView(), R.id.bdl_content).isEmpty());
        List<String> names = StandIn.items(main.getWindow().getDecorView(), R.id.bdl_content).stream().map(b -> ((BrokerListBean) b).getBrokerName()).collect(Collectors.toList());
        assertTrue(names.toString(), names.containsAll(List.of("Northwind Markets", "Harbor FX", "Atlas Prime")));
    }

    /** J21: jumpBrokerDetailsActivity opens the details page, which shows the broker's name from the server. */
    @Test
    public void brokerDetailsShowBrokerFromServer() throws Exception {
        Activity details = StandIn.open(() -> NavHelper.jumpBrokerDetailsActivity(2L, ""), BrokerDetailsActivity.class);
        StandIn.await(() -> StandIn.texts(details.getWindow().getDecorView()).contains("Harbor FX"));
    }

    /** J07: a home news row opens the article, which shows the seed's title and draws its related news, each opening its article. */
    @Test
    public void newsDetailsShowArticleTitle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(() -> StandIn.items(main.getWindow().getDecorView(), R.id.rv_news).size() == 8);
        RecyclerView rows = ((BinderDataListView) main.findViewById(R.id.rv_news)).getRecyclerView();
        Activity news = StandIn.open(() -> StandIn.tap(rows.getChildAt(4)), NewsDetailsActivity.class);
        StandIn.await(() -> StandIn.texts(news.getWindow().getDecorView()).contains("Harbor FX cuts spreads on gold"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView related = news.findViewById(R.id.rv_articles);
        assertTrue(StandIn.texts(news.getWindow().getDecorView()).contains(news.getString(R.string.home_news_related)));
        StandIn.await(() -> StandIn.drawnRows(related) > 0);
        StandIn.open(() -> StandIn.tap(related.getChildAt(0)), NewsDetailsActivity.class);
    }
}
