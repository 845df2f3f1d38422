/*
 * Covers the app's web and community features under Robolectric: the banner H5 bridge, web-page
 * time-out and retry, global search with stored history, and comments with likes and paging. Each
 * test runs against a newly started API stub server. signIn stores a user through UserHelper, and
 * stop clears that user before stopping the server, so each test begins signed out. The helpers
 * walk the view hierarchy to read search result tabs, comment texts, the first like view and the
 * latest toast; comment reads stored records from the server.
 */
package com.bv.official.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bv.official.R;
import com.bv.official.StandIn;
import com.bv.official.business.api.ApiManager;
import com.bv.official.business.api.bean.comment.CommentBean;
import com.bv.official.business.api.bean.home.HomeNewsBean;
import com.bv.official.business.api.bean.home.SearchBrokerBean;
import com.bv.official.business.api.param.comment.GlobalCommentAddParam;
import com.bv.official.business.constant.ConfigureConstant;
import com.bv.official.business.global.activity.web.WebActivity;
import com.bv.official.business.global.activity.web.banner.BannerWebActivity;
import com.bv.official.business.helper.login.UserHelper;
import com.bv.official.business.navigation.NavHelper;
import com.bv.official.common.utils.json.BvGsonParse;
import com.bv.official.home.evaluation.ranking.EvaluationRankingActivity;
import com.bv.official.home.news.NewsDetailsActivity;
import com.bv.official.home.search.SearchActivity;
import com.bv.official.main.main.MainActivity;
import com.bv.official.right.details.complaint.ComplaintActivity;
import com.bv.official.ui.listview.BinderDataListView;
import com.bv.official.ui.listview.RefreshRecyclerView;
import com.galvenia.common.sp.BLSpUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.ApiStubServer;

/** Banner H5 bridge, web pages, global search with history and comments, as the app reaches them. */
@RunWith(RobolectricTestRunner.class)
public class HomeWebSearchCommentTest {

    /**
     * Replaced before each test; the comment tests also read what it stored through records.
     */
    private ApiStubServer server;

    @Before
    public void start() throws Exception {
        // Gives each test a newly started server.
        server = StandIn.start("TEST");
    }

    @After
    public void stop() {
        // Clears the user that signIn saved before stopping the server, so a later test does not
        // start signed in.
        UserHelper.INSTANCE.clearUserInfo();
        server.stop();
    }

    /** A home banner opens its H5 page (with the toolbar the banner asks for) with the app's query, whose bridge opens the evaluation ranking. */
    @Test
    public void bannerPageBridgeOpensRanking() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup banner = main.findViewById(R.id.banner);
        // Banners load asynchronously, so the wait ensures a child exists to tap.
        StandIn.await(() -> banner.getChildCount() > 0);
        // Clears intents started earlier, so getNextStartedActivity below returns the banner's.
        StandIn.drainStartedActivities();
        StandIn.tap(banner.getChildAt(0));
        // Robolectric records started activities instead of launching them, so the banner's intent
        // is read and launched by hand.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BannerWebActivity.class.getName(), intent.getComponent().getClassName());
        // Only create runs at first, so the URL loaded during creation can be checked before the
        // page becomes visible.
        ActivityController<BannerWebActivity> controller = Robolectric.buildActivity(BannerWebActivity.class, intent).create();
        BannerWebActivity page = controller.get();
        String url = shadowOf(page.getWebView()).getLastLoadedUrl();
        // The URL must point at the stub server's base address and carry clientType=2.
        assertTrue(url, url.startsWith(server.baseUrl()) && url.contains("clientType=2"));
        // Taking the page to visible is what lets isShown return true for the toolbar.
        controller.start().resume().visible();
        assertTrue("the seed's first banner shows the toolbar", page.findViewById(R.id.toolbar).isShown());

        // The object registered under "nativeMethod" is the activity itself, so calling it
        // directly stands for the page's script.
        BannerWebActivity bridge = (BannerWebActivity) shadowOf(page.getWebView()).getJavascriptInterface("nativeMethod");
        // The payload's type value of 3 must reach the started ranking screen unchanged.
        bridge.checkBreakerList("{\"area\":1,\"areaStr\":\"Europe\",\"month\":11,\"type\":3,\"year\":2026}");
        Intent ranking = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EvaluationRankingActivity.class.getName(), ranking.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check.
        assertEquals(3, ranking.getIntExtra("KEY_INTEGER", 0));
    }

    /** The agreement page loads its address; a load that times out shows retry, and retry loads again. */
    @Test
    public void webPageTimeoutShowsRetryThatReloads() throws Exception {
        // Opens the agreement page directly through NavHelper.
        WebActivity page = StandIn.open(() -> NavHelper.jumpWebActivity("Agreement", ConfigureConstant.USER_AGREEMENT), WebActivity.class);
        assertEquals(ConfigureConstant.USER_AGREEMENT, shadowOf(page.getWebView()).getLastLoadedUrl());
        // The shadow WebView fires no page callbacks by itself, so onPageStarted is called by hand
        // to start the client's loading path.
        page.getWebView().getWebViewClient().onPageStarted(page.getWebView(), ConfigureConstant.USER_AGREEMENT, null);
        // Runs the main looper over 16 seconds of clock, long enough for the load to time out.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        View retry = page.findViewById(R.id.tv_operate);
        assertNotNull("no retry view after time-out", retry);
        assertTrue(retry.isShown());
        while (((View) retry.getParent()).getId() != android.R.id.content) retry = (View) retry.getParent();
        // Loading a blank page first means a later agreement URL can only come from the retry.
        page.getWebView().loadUrl("about:blank");
        // By this point retry is the topmost view under android.R.id.content, and that view takes
        // the click.
        retry.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ConfigureConstant.USER_AGREEMENT, shadowOf(page.getWebView()).getLastLoadedUrl());
        // After a successful retry, the retry view must be hidden again.
        assertFalse(retry.isShown());
    }

    /** From the home search bar, a keyword search lists and draws the stand-in's matching brokers; tabs with no result show the empty text. */
    @Test
    public void searchListsMatchesAndEmptyTabs() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Entered by tapping the home search bar, as a user would.
        SearchActivity search = StandIn.open(() -> StandIn.tap(main.findViewById(R.id.tv_search)), SearchActivity.class);
        search("Harbor", search);
        View root = search.getWindow().getDecorView();
        // Six result tabs are expected; tab 1 holds brokers and must be non-empty before
        // assertions.
        StandIn.await(() -> lists(root).size() == 6 && !lists(root).get(1).isEmpty());
        List<String> brokers = lists(root).get(1).stream().map(b -> ((SearchBrokerBean) b).getBrokerName()).collect(Collectors.toList());
        assertEquals(List.of("Harbor FX"), brokers);
        // Tab 5 holds news, which must include the matching headline.
        assertTrue(lists(root).get(5).stream().anyMatch(n -> ((HomeNewsBean) n).getTitle().equals("Harbor FX cuts spreads on gold")));
        // Tab 2 has no match, so it stays empty and the no-result text shows.
        assertTrue(lists(root).get(2).isEmpty());
        assertTrue(StandIn.texts(root).contains(search.getString(R.string.common_search_no_reault)));
        RefreshRecyclerView all = search.findViewById(R.id.rv_data);
        // More than one row must be drawn on the all-results list, so it holds a heading and at
        // least one item.
        StandIn.await(() -> StandIn.drawnRows(all.getRecyclerView()) > 1);
        // The first row of the all-results list is only the broker heading.
        assertEquals(List.of(search.getString(R.string.common_search_broker)), StandIn.texts(all.getRecyclerView().getChildAt(0)));
    }

    /** Search history: newest first, at most 10, a tapped entry moves to the front once, delete clears what is stored. */
    @Test
    public void searchHistoryOrderCapMoveAndClear() throws Exception {
        List<String> old = new ArrayList<>();
        // k1 to k10 fill the history to its cap of 10.
        for (int i = 1; i <= 10; i++) old.add("k" + i);
        // Seeds the stored history under its preference key before the screen opens and reads it.
        BLSpUtils.getInstance().putString("SearchHistory", BvGsonParse.GSON.toJson(old));
        SearchActivity search = StandIn.open(NavHelper::jumpSearchActivity, SearchActivity.class);
        RecyclerView history = search.findViewById(R.id.rv_search);
        assertEquals(10, history.getAdapter().getItemCount());

        search("gold", search);
        // gold is prepended and k10 is dropped, so the list stays at 10.
        assertEquals("[\"gold\",\"k1\",\"k2\",\"k3\",\"k4\",\"k5\",\"k6\",\"k7\",\"k8\",\"k9\"]", BLSpUtils.getInstance().getString("SearchHistory"));

        // The list has no window size here, so measuring and laying it out by hand makes its view
        // holders exist.
        history.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        history.layout(0, 0, 1080, 1920);
        // Position 3 holds k3, since the list now reads gold, k1, k2, k3.
        history.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("k3", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        // k3 moves to the front and leaves its old place, so it appears once and the length stays
        // 10.
        assertEquals("[\"k3\",\"gold\",\"k1\",\"k2\",\"k4\",\"k5\",\"k6\",\"k7\",\"k8\",\"k9\"]", BLSpUtils.getInstance().getString("SearchHistory"));

        search.findViewById(R.id.iv_delete).performClick();
        // Delete empties both the shown list and the stored value.
        assertEquals(0, history.getAdapter().getItemCount());
        assertEquals("[]", BLSpUtils.getInstance().getString("SearchHistory"));
    }

    /** From a news article a signed-in user posts a comment; the stand-in stores it and the list shows it first. */
    @Test
    public void newsCommentPostedShowsFirst() throws Exception {
        signIn();
        // Article 2 already has one comment, so a successful post makes two.
        Activity news = StandIn.open(() -> NavHelper.jumpNewsDetailsActivity(2L), NewsDetailsActivity.class);
        View root = news.getWindow().getDecorView();
        StandIn.await(() -> contents(root).contains("Lower latency is welcome."));
        // the list may show a page cached by an earlier test first; the network page replaces it within moments
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of idling plus a 50 ms sleep give background fetches about one second
            // of real time.
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // Tapping cb_text opens the comment dialog, which is then found by its fragment tag.
        news.findViewById(R.id.cb_text).performClick();
        ShadowLooper.idleMainLooper();
        View dialog = ((NewsDetailsActivity) news).getSupportFragmentManager().findFragmentByTag("CommentAddDialog").getView();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("Good move for EU clients.");
        dialog.findViewById(R.id.bt_send).performClick();
        // The wait ends once the new comment has joined the existing one.
        StandIn.await(() -> contents(root).size() == 2);
        assertEquals(List.of("Good move for EU clients.", "Lower latency is welcome."), contents(root));
        // The stored record must carry the text, the article id 2 as targetId, and the signed-in
        // user's id.
        assertTrue(server.records("comments").stream().anyMatch(c -> c.get("content").getAsString().equals("Good move for EU clients.")
                && c.get("targetId").getAsLong() == 2L && c.get("_uid").getAsLong() == 100001L));
    }

    /** Like toggling: a like is stored and counted, a second tap takes it back. */
    @Test
    public void commentLikeTogglesOnAndOff() throws Exception {
        signIn();
        Activity news = StandIn.open(() -> NavHelper.jumpNewsDetailsActivity(1L), NewsDetailsActivity.class);
        View root = news.getWindow().getDecorView();
        StandIn.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the comments show half a second after the article
            return contents(root).contains("Good news for retail traders.") && likeView(root) != null;
        });
        // Only the first like view found is used, which belongs to the first drawn comment.
        TextView like = likeView(root);
        like.performClick();
        // One tap raises the count from 3 to 4.
        StandIn.await(() -> "4".equals(likeView(root).getText().toString()));
        // The server's stored count must agree with the shown count.
        assertEquals(4, comment(1).get("likeCount").getAsInt());
        assertTrue(((CommentBean) StandIn.items(root, R.id.rv_comment).get(0)).getLiked());

        // The view is looked up again because the list may have rebound after the first tap.
        likeView(root).performClick();
        StandIn.await(() -> "3".equals(likeView(root).getText().toString()));
        // The second tap takes the like back, returning the count to 3.
        assertEquals(3, comment(1).get("likeCount").getAsInt());
    }

    /** Comment paging: six a page, the next page appends, an empty page after the last leaves the list as it is. */
    @Test
    public void complaintCommentsPageBySix() throws Exception {
        signIn();
        // Six new comments fill the first page of six exactly.
        for (int i = 1; i <= 6; i++) {
            GlobalCommentAddParam param = new GlobalCommentAddParam();
            param.setContent("c" + i);
            param.setQuestionId(1L);
            param.setType(2);
            // blockingFirst waits for each post, so all six exist before the screen opens.
            ApiManager.INSTANCE.getCommentApi().postAddGlobalComment(param).blockingFirst();
        }
        Activity complaint = StandIn.open(() -> NavHelper.jumpRightComplaintDetailsActivity(1L), ComplaintActivity.class);
        View root = complaint.getWindow().getDecorView();
        StandIn.await(() -> contents(root).size() == 6);
        // Comments are listed newest first.
        assertEquals(List.of("c6", "c5", "c4", "c3", "c2", "c1"), contents(root));
        BinderDataListView list = (BinderDataListView) root.findViewById(R.id.rv_comment);
        // Triggers loading of page 2.
        list.getBinding().refreshLayout.autoLoadMore();
        // Seven is the six new comments plus one already stored, which page 2 appends.
        StandIn.await(() -> contents(root).size() == 7);
        assertEquals("Same problem here, they ignore emails.", contents(root).get(6));
        // Advances two seconds of clock so the first load-more completes before another is
        // requested.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        list.getBinding().refreshLayout.autoLoadMore();
        // An empty page after the last one is reported by the end toast.
        StandIn.await(() -> toast().contains(complaint.getString(R.string.common_interact_end)));
        // The empty page leaves the list at seven comments.
        assertEquals(7, contents(root).size());
    }

    /**
     * Sends IME_ACTION_SEARCH, as pressing the keyboard's search key would, then idles so the
     * search handler runs.
     */
    private static void search(String keyword, SearchActivity search) {
        EditText input = search.findViewById(R.id.et_search);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
    }

    /** The items of the six result tabs, in tab order. */
    private static List<List<Object>> lists(View root) {
        // Tabs are collected in hierarchy order, which the callers treat as tab order.
        List<List<Object>> out = new ArrayList<>();
        StandIn.collect(root, v -> {
            // Matches only rv_data lists of type RefreshRecyclerView, one per result tab.
            if (v instanceof RefreshRecyclerView && v.getId() == R.id.rv_data) out.add(((RefreshRecyclerView) v).getAdapter().getData());
        });
        return out;
    }

    /**
     * Reads adapter data, so comments not currently drawn are included.
     */
    private static List<String> contents(View root) {
        return StandIn.items(root, R.id.rv_comment).stream().map(c -> ((CommentBean) c).getContent()).collect(Collectors.toList());
    }

    private static TextView likeView(View root) {
        List<TextView> out = new ArrayList<>();
        StandIn.collect(root, v -> {
            // The out.isEmpty() check keeps only the first match in traversal order.
            if (v.getId() == R.id.tv_like && out.isEmpty()) out.add((TextView) v);
        });
        return out.isEmpty() ? null : out.get(0);
    }

    private static List<String> toast() {
        List<String> out = new ArrayList<>();
        // The latest toast can be null, or have no view, and then an empty list is returned.
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) StandIn.collect(toast.getView(), v -> {
            if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        });
        return out;
    }

    private JsonObject comment(long id) {
        // get() throws when no record has that id, failing the test.
        return server.records("comments").stream().filter(c -> c.get("id").getAsLong() == id).findFirst().get();
    }

    private static void signIn() {
        // Signs in against the stub server and stores the returned user, as a login would.
        UserHelper.saveUser(StandIn.signIn("alice@example.com", "Passw0rd!"));
    }
}
