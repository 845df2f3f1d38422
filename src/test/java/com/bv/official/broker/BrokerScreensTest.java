/*
 * Drives the broker's detail subpages, review list, review form and country picker through real
 * activities under Robolectric, with data from an ApiStubServer started per test with the TEST
 * settings. Most tests open BrokerDetailsActivity through NavHelper, wait until its six function
 * tiles are drawn, and tap one. They then poll with StandIn.await until the next screen's texts
 * appear, because responses arrive asynchronously. Records the server stored, such as
 * brokerComments and agrees, are read back to check what the app sent. The private helpers find
 * views by shown text or id, because list rows are recycled.
 */
package com.bv.official.broker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bv.official.R;
import com.bv.official.StandIn;
import com.bv.official.broker.account.BrokerAccountActivity;
import com.bv.official.broker.account.BrokerAccountManage;
import com.bv.official.broker.comment.BrokerCommentActivity;
import com.bv.official.broker.comment.submit.BrokerCommentSubmitActivity;
import com.bv.official.broker.creditprofile.BrokerServiceCreditProfileActivity;
import com.bv.official.broker.deposit.BrokerDepositActivity;
import com.bv.official.broker.deposit.details.BrokerDepositDetailsActivity;
import com.bv.official.broker.details.BrokerDetailsActivity;
import com.bv.official.broker.dynamic.BrokerDynamicActivity;
import com.bv.official.broker.news.BrokerNewsActivity;
import com.bv.official.broker.regulatory.BrokerRegulatoryActivity;
import com.bv.official.broker.right.BrokerRightActivity;
import com.bv.official.broker.service.BrokerServiceActivity;
import com.bv.official.business.api.bean.comment.CommentCountBean;
import com.bv.official.business.api.bean.home.SpreadOverviewBean;
import com.bv.official.business.global.activity.selector.SelectorActivity;
import com.bv.official.business.helper.login.UserHelper;
import com.bv.official.business.navigation.NavHelper;
import com.bv.official.business.zmq.ZmqSpreadHelper;
import com.bv.official.ui.star.UiBrokerStarView;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiStubServer;

/** The broker's second-level pages, reviews and the country/broker picker, as the app reaches them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BrokerScreensTest {

    /**
     * New for each test, so records read back reflect only this test's actions on the server's
     * initial data.
     */
    private ApiStubServer server;

    @Before
    public void start() throws Exception {
        server = StandIn.start("TEST");
    }

    @After
    public void stop() {
        // Clears the user that signIn saved; the helper is a singleton object that would otherwise
        // carry a sign-in into the next test.
        UserHelper.INSTANCE.clearUserInfo();
        server.stop();
    }

    /** The details' Accounts tile opens a tab per trading account; its spread table draws its header and rows, which take the live quotes from the ZeroMQ feed. */
    @Test
    public void accountTabsTakeLiveSpreads() throws Exception {
        // Broker 2 has several trading accounts, each shown as a tab named after it.
        Activity screen = tile(2L, "Accounts", BrokerAccountActivity.class);
        View root = screen.getWindow().getDecorView();
        // Waits for both the tab titles and at least one spread row, because the rows arrive after
        // the tabs.
        StandIn.await(() -> StandIn.texts(root).containsAll(List.of("Standard", "ECN")) && !spreadRows(root).isEmpty());
        assertEquals("EURUSD", spreadRows(root).get(0).getLeftTitle());
        // rv_content is the body of the spread table; its top header and left header are separate
        // lists that must line up with it.
        RecyclerView table = shownList(root, R.id.rv_content);
        assertTrue(StandIn.drawnRows(shownList(root, R.id.rv_top_header)) > 0);
        // Every adapter item must be drawn in both the body and the left header, so each row has
        // its symbol label beside it.
        assertEquals(List.of(table.getAdapter().getItemCount(), table.getAdapter().getItemCount()),
                List.of(StandIn.drawnRows(table), StandIn.drawnRows(shownList(root, R.id.rv_left_header))));
        // one account tab holds the shared ZeroMQ connection at a time (ZmqSpreadHelper): its rows take the quotes
        StandIn.await(() -> liveRow(root) != null);
        // A buy price above the sell price shows that a real quote reached the row; rows with no
        // quote have a null buy, which liveRow skips.
        assertTrue(Double.parseDouble(liveRow(root).getBuy()) > Double.parseDouble(liveRow(root).getSell()));
    }

    /** Rule: a quote touches only its own account's rows and colours a rise green and a fall red. */
    @Test
    public void accountQuoteColoursOwnRowsByTrend() {
        // Two rows of different accounts for the same symbol 1, both starting with sell 1.0842 and
        // spread 1.2.
        SpreadOverviewBean.Data mine = row(201L), other = row(202L);
        List<Object> rows = List.of(mine, other);
        BrokerAccountManage manage = new BrokerAccountManage();
        // filterAccount keeps only the rows whose account id is 201.
        assertEquals(List.of(mine), manage.filterAccount(rows, 201L));
        // A quote for symbol 1 with sell 1.0850, buy 1.0860 and spread 1.0; it is applied with
        // mine as the target, so other must stay untouched.
        manage.refreshLiveSpreadBean(rows, mine, List.of(new ZmqSpreadHelper.LiveSpreadZmqBean.LiveSpread(1, "1.0850", "1.0860", "1.0")));
        assertEquals(List.of("1.0850", "1.0860", "1.0"), List.of(mine.getSell(), mine.getBuy(), mine.getSpread()));
        // Sell went from 1.0842 up to 1.0850, a rise, so green; spread went from 1.2 down to 1.0,
        // a fall, so red.
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.ui_color_00d476), mine.getSellTrendColor());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.ui_color_f55c5c), mine.getSpreadTrendColor());
        // The other account's row keeps its starting price, though it quotes the same symbol.
        assertEquals("1.0842", other.getSell());
    }

    /** The details' Deposit & Withdrawal tile opens tabs listing the broker's methods; a method opens its details. */
    @Test
    public void depositMethodsOpenDetails() throws Exception {
        Activity screen = tile(2L, "Deposit & Withdrawal", BrokerDepositActivity.class);
        View root = screen.getWindow().getDecorView();
        // Both tab titles and both method names must be drawn before a method is tapped.
        StandIn.await(() -> StandIn.texts(root).containsAll(List.of("Deposit", "Withdrawal", "Bank transfer", "Credit card")));
        // The method name is a child view of the row, so its parent is tapped to reach the row's
        // click listener.
        Activity details = StandIn.open(() -> StandIn.tap((View) find(root, "Credit card").getParent()), BrokerDepositDetailsActivity.class);
        // The details page shows the chosen method's name together with its processing time and
        // fee labels.
        assertTrue(StandIn.texts(details.getWindow().getDecorView()).containsAll(List.of("Deposit Methods", "Credit card", "Instant", "Processing Time", "Fee")));
    }

    /** The details' Services tile opens the company profile, whose credit-profile row opens the broker's credit file; the contact tab draws the headquarters. */
    @Test
    public void serviceProfileOpensCreditFile() throws Exception {
        // Broker 5's Services tile opens the company profile.
        Activity screen = tile(5L, "Services", BrokerServiceActivity.class);
        View root = screen.getWindow().getDecorView();
        StandIn.await(() -> StandIn.texts(root).containsAll(List.of("View Credit Profile", "Credit Profile", "Founded")));
        // dtv_cre_profile is the View Credit Profile row of the profile.
        Activity credit = StandIn.open(() -> StandIn.tap(root.findViewById(R.id.dtv_cre_profile)), BrokerServiceCreditProfileActivity.class);
        // The credit file loads asynchronously; one of its violation texts and the Regulator label
        // show that it arrived.
        StandIn.await(() -> StandIn.texts(credit.getWindow().getDecorView()).containsAll(List.of("Client funds frozen without notice", "Regulator")));
        // The tab changes in place, so the same root is searched afterwards.
        StandIn.tap((View) find(root, "Contact").getParent());
        // shownList is null until the contact list is visible, and then exactly one row, the
        // headquarters, must be drawn.
        StandIn.await(() -> shownList(root, R.id.rv_head) != null && StandIn.drawnRows(shownList(root, R.id.rv_head)) == 1);
        assertTrue(StandIn.texts(root).contains("Headquarters"));
    }

    /** A regulator row of the details opens the page of that licence of the broker. */
    @Test
    public void regulatoryShowsLicence() throws Exception {
        // Broker 1 draws two regulator rows in its details.
        RecyclerView regulators = details(1L).findViewById(R.id.rv_top);
        assertEquals(2, StandIn.drawnRows(regulators));
        // the regulator view hands its click listener to its inner row
        Activity screen = StandIn.open(() -> StandIn.tap(((ViewGroup) row(regulators, "AFSL 200001")).getChildAt(0)), BrokerRegulatoryActivity.class);
        // The licence page shows the licence number it was opened for.
        StandIn.await(() -> StandIn.texts(screen.getWindow().getDecorView()).contains("AFSL 200001"));
    }

    /** The details' News tile opens the list of the broker's news. */
    @Test
    public void newsListsBrokerNews() throws Exception {
        Activity screen = tile(2L, "News", BrokerNewsActivity.class);
        // The news list loads asynchronously, so the test waits for a known title.
        StandIn.await(() -> StandIn.texts(screen.getWindow().getDecorView()).contains("Harbor FX cuts spreads on gold"));
    }

    /** The details' Complaints tile opens the questions asked about the broker. */
    @Test
    public void rightsListQuestionsAboutBroker() throws Exception {
        Activity screen = tile(1L, "Complaints", BrokerRightActivity.class);
        // The questions load asynchronously, so the test waits for one asked about broker 1.
        StandIn.await(() -> StandIn.texts(screen.getWindow().getDecorView()).contains("Is Northwind Markets regulated by the FCA?"));
    }

    /** The Updates tile (on for a broker whose record has updates) opens the updates page with its three tabs. */
    @Test
    public void updatesShowThreeTabs() throws Exception {
        // tile waits until the Updates tile is enabled, which it is only for a broker whose record
        // has updates.
        Activity screen = tile(1L, "Updates", BrokerDynamicActivity.class);
        assertTrue(StandIn.texts(screen.getWindow().getDecorView()).containsAll(List.of("Promotions", "Announcements", "Analysis")));
    }

    /** The details draw a preview of the reviews; More opens them all newest first; agreeing is stored and counted. */
    @Test
    public void reviewsNewestFirstAndAgree() throws Exception {
        // Agreeing is done as a signed-in user; stop clears that user afterwards.
        signIn();
        Activity details = details(1L);
        // The details show a preview of exactly two reviews.
        StandIn.await(() -> StandIn.drawnRows(details.findViewById(R.id.rv_comment)) == 2);
        // tv_more is the More link under the preview.
        Activity screen = StandIn.open(() -> StandIn.tap(details.findViewById(R.id.tv_more)), BrokerCommentActivity.class);
        View root = screen.getWindow().getDecorView();
        assertTrue(StandIn.texts(root).contains("2 Reviews"));
        StandIn.await(() -> shown(root).size() == 2);
        // The newer review comes first, as the list is returned.
        assertEquals(List.of("Good execution, support could be faster.", "Fast withdrawals and tight spreads."), shown(root));
        // The like button is looked up inside this review's container, so the click counts for
        // this review only.
        View review = (View) find(root, "Fast withdrawals and tight spreads.").getParent();
        TextView like = review.findViewById(R.id.tv_like);
        like.performClick();
        // One agree record is stored, the review's agree count on the server rises to 6, and the
        // like label then shows the new count.
        StandIn.await(() -> server.records("agrees").size() == 1);
        assertEquals(6L, server.records("brokerComments").get(0).get("agree").getAsLong());
        StandIn.await(() -> like.getText().toString().contains("6"));
    }

    /** Rule: each rating tab asks for its band; a 9.0 review is "Good", not "Outstanding". */
    @Test
    public void ratingTabsFilterByBand() throws Exception {
        // The count bean's selectType of 1 picks the starting rating tab; broker 4 has no review
        // in that band, hence No data.
        Activity screen = openReviews(4L, "Atlas Prime", 1);
        View root = screen.getWindow().getDecorView();
        StandIn.await(() -> StandIn.texts(root).contains("No data"));
        assertTrue(shown(root).isEmpty());
        ((RecyclerView) root.findViewById(R.id.tag_type)).scrollToPosition(2);
        // The tab label holds more than the word Good, so it is matched by prefix.
        StandIn.await(() -> StandIn.texts(root).stream().anyMatch(t -> t.startsWith("Good")));
        ((View) find(root, StandIn.texts(root).stream().filter(t -> t.startsWith("Good")).findFirst().get()).getParent()).performClick();
        // Only broker 4's 9.0 review falls in the Good band.
        StandIn.await(() -> shown(root).equals(List.of("Great MT5 ECN account.")));
    }

    /** The review form's country picker, searched case-insensitively, returns the chosen country to the form. */
    @Test
    public void pickCountryBySearch() throws Exception {
        // Broker 2 and 0 are passed as the app passes them when opening the form.
        BrokerCommentSubmitActivity form = StandIn.open(() -> NavHelper.jumpBrokerCommentSubmitActivity(2L, 0), BrokerCommentSubmitActivity.class);
        // The country row starts SelectorActivity; Robolectric records the start instead of
        // running it, so that activity is built by hand from the recorded intent.
        StandIn.tap(form.binding.tvCountry);
        Intent browse = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity selector = Robolectric.buildActivity(SelectorActivity.class, browse).setup().get();
        StandIn.await(() -> StandIn.texts(selector.getWindow().getDecorView()).contains("Australia"));
        // Search mode is a second SelectorActivity start, read and built the same way.
        selector.findViewById(R.id.v_search_mode).performClick();
        Intent searchIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity search = Robolectric.buildActivity(SelectorActivity.class, searchIntent).setup().get();
        View list = search.getWindow().getDecorView();
        TextView input = search.findViewById(R.id.et_search);
        // The text is set again on each poll until the list answers; the leading space and lower
        // case show that matching ignores both.
        StandIn.await(() -> {
            input.setText(" united S");
            return StandIn.texts(list).contains("United States");
        });
        // United Kingdom shares the first word but not the rest of the query, so its absence shows
        // the whole query is matched.
        assertFalse(StandIn.texts(list).contains("United Kingdom"));
        ((View) find(list, "United States").getParent()).performClick();
        // Results are passed by hand along the chain: from search to the browsing selector, which
        // then finishes, and from that selector to the form.
        shadowOf(selector).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertTrue(selector.isFinishing());
        shadowOf(form).receiveResult(browse, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        // The form shows the country that the picker returned.
        assertEquals("United States", form.binding.tvCountryValue.getText().toString());
    }

    /** From the details' Write a Review, a signed-in user gives the five scores and a text, and the review is stored with the IP's country. */
    @Test
    public void writeReview() throws Exception {
        signIn();
        Activity details = details(2L);
        // tv_comment is the details' Write a Review button.
        BrokerCommentSubmitActivity form = StandIn.open(() -> StandIn.tap(details.findViewById(R.id.tv_comment)), BrokerCommentSubmitActivity.class);
        // The form prefills the country from the server's IP lookup; here that is United Kingdom,
        // and the stored review carries its code GB.
        StandIn.await(() -> "United Kingdom".equals(form.binding.tvCountryValue.getText().toString()));
        assertTrue(StandIn.texts(form.binding.getRoot()).containsAll(List.of("Overall Rating", "Trading Cost", "Support", "Country/Region")));
        // with no draft the usage stays at its first level, which the form shows and submits
        assertEquals(form.getString(R.string.broker_write_month_not), form.binding.tvUsageValue.getText().toString());
        // Four stars on each bar; a star is 2 of 10, so every score is 8.0 and the stored total is
        // 8.0.
        for (UiBrokerStarView bar : bars(form)) StandIn.rate(bar, 4);
        form.binding.etContent.setText("Quick deposits, fair spreads.");
        StandIn.tap(form.binding.btSubmit);
        // The form finishing is taken as the sign that the submit completed.
        StandIn.await(form::isFinishing);
        JsonObject stored = last(server.records("brokerComments"));
        assertEquals("Quick deposits, fair spreads.", stored.get("content").getAsString());
        assertEquals(8.0, stored.get("totalScore").getAsDouble(), 0.001);
        assertEquals("GB", stored.get("location").getAsString());
        assertEquals(1, stored.get("tradingLevel").getAsInt());
    }

    /** Rule: submit stays off until every one of the five scores is given, and a star gives 2 of 10; scores alone, with no text, are a review. */
    @Test
    public void reviewNeedsAllFiveScores() throws Exception {
        signIn();
        BrokerCommentSubmitActivity form = StandIn.open(() -> NavHelper.jumpBrokerCommentSubmitActivity(3L, 0), BrokerCommentSubmitActivity.class);
        List<UiBrokerStarView> bars = bars(form);
        // Only four of the five bars are rated, so submit must still be disabled.
        for (int i = 0; i < 4; i++) StandIn.rate(bars.get(i), 3);
        assertFalse(form.binding.btSubmit.isEnabled());
        StandIn.rate(bars.get(4), 2);
        assertTrue(form.binding.btSubmit.isEnabled());
        // Three stars read as 6.0 and two as 4.0 on the 10-point bar, that is stars times 2.
        assertEquals(Double.valueOf(6.0), bars.get(0).getProgress());
        assertEquals(Double.valueOf(4.0), bars.get(4).getProgress());
        StandIn.tap(form.binding.btSubmit);
        StandIn.await(form::isFinishing);
        // With no text entered, the content is stored as an empty string rather than left out.
        assertEquals("", last(server.records("brokerComments")).get("content").getAsString());
    }

    /** Rule: leaving the form keeps the draft in Room; reopening restores the latest draft. */
    @Test
    public void draftIsSavedAndRestored() throws Exception {
        // Runs for 3 and then 5 stars, leaving the form each time so a draft is written; the
        // second draft must replace the first.
        for (int stars = 3; stars <= 5; stars += 2) {
            ActivityController<BrokerCommentSubmitActivity> c = openForm(6L);
            c.get().binding.etContent.setText("Draft with " + stars + " stars");
            StandIn.rate(c.get().binding.bvCost, stars);
            // Leaving the form through destroy is what keeps the draft.
            c.pause().stop().destroy();
        }
        // A new form for the same broker 6 restores the latest draft, whose five cost stars read
        // back as 10.0.
        BrokerCommentSubmitActivity again = openForm(6L).get();
        assertEquals("Draft with 5 stars", again.binding.etContent.getText().toString());
        assertEquals(Double.valueOf(10.0), again.binding.bvCost.getProgress());
    }

    /**
     * A row for symbol 1 with sell 1.0842, spread 1.2 and no buy yet; these old values are what
     * the trend colours compare against.
     */
    private static SpreadOverviewBean.Data row(long accountId) {
        SpreadOverviewBean.Data d = new SpreadOverviewBean.Data();
        d.setAccountId(accountId);
        d.setSymbolId(1);
        d.setSell("1.0842");
        d.setSpread("1.2");
        return d;
    }

    private static ActivityController<BrokerCommentSubmitActivity> openForm(long brokerId) {
        // Clears earlier recorded starts, so the next started activity read is the form's.
        StandIn.drainStartedActivities();
        NavHelper.jumpBrokerCommentSubmitActivity(brokerId, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(BrokerCommentSubmitActivity.class, intent).setup();
    }

    /**
     * tab goes into the count bean's selectType and picks the rating tab the review list opens on.
     */
    private Activity openReviews(long brokerId, String name, int tab) {
        CommentCountBean count = new CommentCountBean();
        count.setSelectType(tab);
        return StandIn.open(() -> NavHelper.jumpBrokerCommentActivity(brokerId, name, count, 0), BrokerCommentActivity.class);
    }

    /** Opens a broker's details as a row of the broker tab does, once its tiles are drawn. */
    private static Activity details(long brokerId) throws Exception {
        Activity details = StandIn.open(() -> NavHelper.jumpBrokerDetailsActivity(brokerId, ""), BrokerDetailsActivity.class);
        // Waits for all six tiles, because tile and row search only drawn children.
        StandIn.await(() -> StandIn.drawnRows(details.findViewById(R.id.rv_function)) == 6);
        return details;
    }

    /** Opens a broker's details and taps the tile with that title once it is enabled. */
    private static <T extends Activity> T tile(long brokerId, String title, Class<T> screen) throws Exception {
        RecyclerView tiles = details(brokerId).findViewById(R.id.rv_function);
        // A tile can be drawn disabled until the broker's data arrives, so it is tapped only once
        // enabled.
        StandIn.await(() -> row(tiles, title).isEnabled());
        return StandIn.open(() -> StandIn.tap(row(tiles, title)), screen);
    }

    /** The row the list draws that holds the text. */
    private static View row(RecyclerView list, String text) {
        // Only drawn children are searched; a row scrolled out of view is not found and fails the
        // test.
        for (int i = 0; i < StandIn.drawnRows(list); i++) {
            if (StandIn.allText(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row drawn with " + text);
    }

    private static RecyclerView shownList(View root, int id) {
        List<View> shown = StandIn.shownViews(root, id);
        // Returns null when no view with that id is shown, for example before its tab is selected.
        return shown.isEmpty() ? null : (RecyclerView) shown.get(0);
    }

    private static List<String> shown(View root) {
        List<String> out = new ArrayList<>();
        // Visits views in tree order, so the visible review texts come out in list order.
        StandIn.collect(root, v -> {
            if (v.getId() == R.id.tv_content && v.isShown()) out.add(((TextView) v).getText().toString());
        });
        return out;
    }

    /**
     * Unlike spreadRows, this also reads hidden tabs' tables, since any account tab may hold the
     * live connection; the first row with a buy price is one that got a quote.
     */
    private static SpreadOverviewBean.Data liveRow(View root) {
        List<SpreadOverviewBean.Data> out = new ArrayList<>();
        StandIn.collect(root, v -> {
            if (v.getId() == R.id.rv_content && v instanceof RecyclerView)
                for (Object o : ((BaseBinderAdapter) ((RecyclerView) v).getAdapter()).getData()) out.add((SpreadOverviewBean.Data) o);
        });
        return out.stream().filter(d -> d.getBuy() != null).findFirst().orElse(null);
    }

    /**
     * Only shown tables are read, so the rows belong to the selected account tab.
     */
    private static List<SpreadOverviewBean.Data> spreadRows(View root) {
        List<SpreadOverviewBean.Data> out = new ArrayList<>();
        StandIn.collect(root, v -> {
            if (v.getId() == R.id.rv_content && v.isShown() && v instanceof RecyclerView)
                for (Object o : ((BaseBinderAdapter) ((RecyclerView) v).getAdapter()).getData()) out.add((SpreadOverviewBean.Data) o);
        });
        return out;
    }

    /**
     * Exact text match on visible text views; the test fails with the text as its message when
     * none matches.
     */
    private static TextView find(View root, String text) {
        List<TextView> out = new ArrayList<>();
        StandIn.collect(root, v -> {
            if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) out.add((TextView) v);
        });
        assertFalse(text, out.isEmpty());
        return out.get(0);
    }

    private static List<UiBrokerStarView> bars(BrokerCommentSubmitActivity form) {
        // The order matters: index 0 is the overall rating and index 4 is support, which
        // reviewNeedsAllFiveScores rates last.
        return List.of(form.binding.bvRating, form.binding.bvCost, form.binding.bvDeposit, form.binding.bvPlatforms, form.binding.bvSupport);
    }

    private static JsonObject last(List<JsonObject> l) {
        // The newest record is last, which is the review this test just submitted.
        return l.get(l.size() - 1);
    }

    private static void signIn() {
        // The user the server returns for the sign-in is saved as the current user.
        UserHelper.saveUser(StandIn.signIn("alice@example.com", "Passw0rd!"));
    }
}
