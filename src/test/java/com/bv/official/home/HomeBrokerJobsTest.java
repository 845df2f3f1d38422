package com.bv.official.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bv.official.R;
import com.bv.official.StandIn;
import com.bv.official.business.api.bean.broker.BrokerListBean;
import com.bv.official.business.api.bean.home.HomeNewsBean;
import com.bv.official.business.navigation.NavHelper;
import com.bv.official.broker.details.BrokerDetailsActivity;
import com.bv.official.home.news.NewsDetailsActivity;
import com.bv.official.main.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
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

    /** J03: the home tab lists the seed's news, the pinned one first, then the newest. */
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

    /** J07: jumpNewsDetailsActivity opens the article, which shows the seed's title. */
    @Test
    public void newsDetailsShowArticleTitle() throws Exception {
        Activity news = StandIn.open(() -> NavHelper.jumpNewsDetailsActivity(5L), NewsDetailsActivity.class);
        StandIn.await(() -> StandIn.texts(news.getWindow().getDecorView()).contains("Harbor FX cuts spreads on gold"));
    }
}
