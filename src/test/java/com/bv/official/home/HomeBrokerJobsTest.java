package com.bv.official.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bv.official.R;
import com.bv.official.StandIn;
import com.bv.official.business.api.bean.broker.BrokerListBean;
import com.bv.official.business.api.bean.home.HomeNewsBean;
import com.bv.official.business.navigation.NavHelper;
import com.bv.official.main.main.MainActivity;
import com.bv.official.ui.listview.BinderDataListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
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
        StandIn.await(() -> !items(main, R.id.rv_news).isEmpty());
        List<String> titles = items(main, R.id.rv_news).stream().map(n -> ((HomeNewsBean) n).getTitle()).collect(Collectors.toList());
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
        StandIn.await(() -> !items(main, R.id.bdl_content).isEmpty());
        List<String> names = items(main, R.id.bdl_content).stream().map(b -> ((BrokerListBean) b).getBrokerName()).collect(Collectors.toList());
        assertTrue(names.toString(), names.containsAll(List.of("Northwind Markets", "Harbor FX", "Atlas Prime")));
    }

    /** J21: jumpBrokerDetailsActivity opens the details page, which shows the broker's name from the server. */
    @Test
    public void brokerDetailsShowBrokerFromServer() throws Exception {
        Activity details = open(() -> NavHelper.jumpBrokerDetailsActivity(2L, ""));
        StandIn.await(() -> texts(details.getWindow().getDecorView()).contains("Harbor FX"));
    }

    /** J07: jumpNewsDetailsActivity opens the article, which shows the seed's title. */
    @Test
    public void newsDetailsShowArticleTitle() throws Exception {
        Activity news = open(() -> NavHelper.jumpNewsDetailsActivity(5L));
        StandIn.await(() -> texts(news.getWindow().getDecorView()).contains("Harbor FX cuts spreads on gold"));
    }

    /** Runs a NavHelper jump from a screen on top and starts the activity it asked for. */
    @SuppressWarnings("unchecked")
    private static Activity open(Runnable jump) throws Exception {
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        jump.run();
        Intent intent = shadowOf(top).getNextStartedActivity();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return opened;
    }

    /** The items of every BinderDataListView with that id on the screen. */
    private static List<Object> items(Activity screen, int id) {
        List<Object> out = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), v -> {
            if (v.getId() == id && v instanceof BinderDataListView) out.addAll(((BinderDataListView) v).getAdapter().getData());
        });
        return out;
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, v -> {
            if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        });
        return out;
    }

    private static void collect(View v, java.util.function.Consumer<View> each) {
        each.accept(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), each);
        }
    }
}
