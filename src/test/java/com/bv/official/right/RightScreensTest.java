/*
 * Robolectric tests drive the rights screens through the app's own navigation calls and check both
 * what each screen draws and what the ApiStubServer records afterwards. Before each test the
 * server is started and the seeded complaint count is taken, so tests can compare against it
 * later. Helpers do what a user would do: pick from the selector screen, pick complaint types in a
 * dialog, type into the rich editor through its JavaScript bridge and return an image from the
 * picker. The rank tests pause the Choreographer and advance time with tick instead of
 * StandIn.await.
 */
package com.bv.official.right;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bv.official.R;
import com.bv.official.StandIn;
import com.bv.official.business.api.bean.right.RightVideoBean;
import com.bv.official.business.api.bean.right.RightVideoDetailsBean;
import com.bv.official.business.global.activity.selector.SelectorActivity;
import com.bv.official.business.helper.login.UserHelper;
import com.bv.official.business.navigation.NavHelper;
import com.bv.official.right.details.answer.AnswerActivity;
import com.bv.official.right.details.complaint.ComplaintActivity;
import com.bv.official.right.details.complaint.dialog.ComplaintEvaluateDialog;
import com.bv.official.right.details.question.QuestionActivity;
import com.bv.official.right.rank.RightRankActivity;
import com.bv.official.right.submit.complaint.RightComplaintSubmitActivity;
import com.bv.official.right.submit.question.RightQuestionSubmitActivity;
import com.bv.official.right.video.RightVideoActivity;
import com.bv.official.ui.slideview.SlideTipsContentBean;
import com.caldazo.editorview.RichFunction;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import stubserver.ApiStubServer;

/** Rights screens (complaint, question, submit forms, rank, video) as the app opens them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RightScreensTest {

    /**
     * Started fresh for every test in start and stopped in stop, so records written by one test
     * never show up in the next.
     */
    private ApiStubServer server;
    /**
     * Complaint count before the test runs; complaintFormChecks expects it unchanged, and
     * complaintTypeChoiceKeptAsAppeal expects it to grow by one and reads the new record at this
     * index.
     */
    private int seedComplaints;

    @Before
    public void start() throws Exception {
        server = StandIn.start("TEST");
        seedComplaints = server.records("complaints").size();
    }

    @After
    public void stop() {
        // openRank pauses the Choreographer, and that setting is static, so it is turned back on
        // here or later tests would draw no frames.
        ShadowChoreographer.setPaused(false);
        // The signed-in user is kept by UserHelper.INSTANCE across tests, so it is cleared to stop
        // one test's sign-in from reaching the next.
        UserHelper.INSTANCE.clearUserInfo();
        server.stop();
    }

    /** The complaint page draws the server's details with the author masked; the star follows it and share sends its title. */
    @Test
    public void complaintShowsDetailsAndFollows() throws Exception {
        signIn();
        Activity page = StandIn.open(() -> NavHelper.jumpRightComplaintDetailsActivity(1L), ComplaintActivity.class);
        // Waits for the title and for at least two drawn rows, so the masked-name checks below run
        // on a filled page.
        StandIn.await(() -> shown(page).contains("Withdrawal refused for two months") && StandIn.drawnRows(page.findViewById(R.id.rv_content)) >= 2);
        // The author's name must appear only in masked form: the masked string is present and the
        // full name is absent.
        assertTrue(shown(page).contains("B**b"));
        assertFalse(shown(page).contains("Bob"));
        StandIn.tap(page.findViewById(R.id.iv_star));
        // The follow counts only if uid, kind and targetId all match the signed-in user and
        // complaint 1.
        StandIn.await(() -> server.records("follows").stream().anyMatch(f -> f.get("uid").getAsLong() == 100001L
                && f.get("kind").getAsString().equals("complaint") && f.get("targetId").getAsLong() == 1L));
        // Earlier starts are cleared so the next started activity read below is the share chooser.
        StandIn.drainStartedActivities();
        StandIn.tap(page.findViewById(R.id.iv_share));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chooser wraps the real share intent in EXTRA_INTENT, and the shared text is read
        // from that inner intent.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is the title, a space, then the server's base URL followed by the
        // complaint's h5 path.
        assertEquals("Withdrawal refused for two months " + server.baseUrl() + "h5/complaint/1", text);
    }

    /** The author adds a progress note from the dialog; the server stores it and the page lists it. */
    @Test
    public void complaintAuthorAddsProgress() throws Exception {
        signIn();
        Activity page = StandIn.open(() -> NavHelper.jumpRightComplaintDetailsActivity(2L), ComplaintActivity.class);
        // Waits for the title and for a progress note that is already stored, so bt_right is
        // tapped on a fully loaded page.
        StandIn.await(() -> shown(page).contains("Heavy slippage on stop orders") && shown(page).contains("We are reviewing the execution logs."));
        page.findViewById(R.id.bt_right).performClick();
        ShadowLooper.idleMainLooper();
        // The progress dialog is the latest dialog, and its views are found through the window's
        // decor view.
        View first = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) first.findViewById(R.id.et_content)).setText("The broker refunded half.");
        pickImage(page, first);
        androidx.recyclerview.widget.RecyclerView picked = first.findViewById(R.id.rv_gallery);
        // The picked image must show as one drawn row before its delete button can be tapped.
        StandIn.await(() -> StandIn.drawnRows(picked) == 1);
        // an image removed before sending stays removed when the dialog is opened again
        picked.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // a second later, past the double-tap guards
        page.findViewById(R.id.bt_right).performClick();
        ShadowLooper.idleMainLooper();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView gallery = dialog.findViewById(R.id.rv_gallery);
        // The dialog opened again starts with an empty gallery, which confirms the earlier removal
        // was kept.
        assertEquals(0, gallery.getAdapter().getItemCount());
        pickImage(page, dialog);
        StandIn.await(() -> gallery.getAdapter().getItemCount() == 1);
        dialog.findViewById(R.id.bt_send).performClick();
        StandIn.await(() -> complaint(2).getAsJsonArray("_progress").toString().contains("The broker refunded half."));
        // Reads the third progress entry, the one just sent after the two already shown, and
        // expects exactly one picture, so the removed image was not sent with it.
        assertEquals(1, complaint(2).getAsJsonArray("_progress").get(2).getAsJsonObject().getAsJsonArray("pictureList").size());
        StandIn.await(() -> shown(page).contains("The broker refunded half."));
    }

    /** On a complaint the broker resolved, the author confirms it and rates the handling in the dialog that follows; the server stores both. */
    @Test
    public void complaintAuthorConfirmsResolvedAndRates() throws Exception {
        signIn();
        ComplaintActivity page = StandIn.open(() -> NavHelper.jumpRightComplaintDetailsActivity(5L), ComplaintActivity.class);
        // Waits until the confirm-done label is drawn, which shows the page has loaded this
        // complaint in its resolved state.
        StandIn.await(() -> shown(page).contains(page.getString(R.string.right_complaint_confirm_done)));
        StandIn.tap(page.findViewById(R.id.bt_right));
        // The rating dialog is a fragment, so the test waits until it exists in the fragment
        // manager and has a view before looking inside it.
        StandIn.await(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ComplaintEvaluateDialog && f.getView() != null));
        View dialog = page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ComplaintEvaluateDialog).findFirst().get().requireView();
        // Lets the dialog's pending main-thread work run before the stars are set.
        ShadowLooper.idleMainLooper();
        // Gives each of the three rating bars a value of 4.
        for (int star : new int[]{R.id.star_efficiency, R.id.star_quality, R.id.star_satisfaction}) StandIn.rate(dialog.findViewById(star), 4);
        ((EditText) dialog.findViewById(R.id.et_message)).setText("Refunded within a week.");
        StandIn.tap(dialog.findViewById(R.id.bt_submit));
        StandIn.await(() -> complaint(5).get("scored").getAsBoolean());
        // After the rating the server has set the complaint's status to 6, and the message is also
        // added to its progress list.
        assertEquals(6, complaint(5).get("status").getAsInt());
        assertTrue(complaint(5).getAsJsonArray("_progress").toString().contains("Refunded within a week."));
    }

    /** The question page draws the approved question (no review notice) and its answers; an answer opens in full. */
    @Test
    public void questionShowsAnswersAndOpensOne() throws Exception {
        Activity page = StandIn.open(() -> NavHelper.jumpRightQuestionDetailsActivity(2L), QuestionActivity.class);
        StandIn.await(() -> shown(page).contains("How long do withdrawals take at Harbor FX?")
                && shown(page).contains("Usually 1-3 business days."));
        // The question is approved, so the wait-review tag text must not appear anywhere on the
        // page.
        assertFalse(shown(page).contains(page.getString(R.string.right_home_tag_wait_review)));
        StandIn.await(() -> StandIn.drawnRows(page.findViewById(R.id.rv_content)) >= 2);
        // findViewById returns the first v_click in the list, so this opens the first answer;
        // StandIn.open captures the AnswerActivity it starts.
        Activity answer = StandIn.open(() -> StandIn.tap(page.findViewById(R.id.rv_content).findViewById(R.id.v_click)), AnswerActivity.class);
        // The answer page shows the full text, where the list above matched only its opening
        // sentence.
        StandIn.await(() -> shown(answer).contains("Usually 1-3 business days. Bank transfers can take longer over holidays."));
    }

    /** A filled complaint form reaches the server and opens the new complaint. */
    @Test
    public void submitComplaint() throws Exception {
        signIn();
        RightComplaintSubmitActivity form = StandIn.open(NavHelper::jumpRightComplaintSubmitActivity, RightComplaintSubmitActivity.class);
        choose(form, R.id.form_broker, "Quickgain Capital");
        chooseTypes(form, R.string.right_ask_complaint_kind_compensation, R.string.right_ask_complaint_kind_apology);
        ((EditText) form.findViewById(R.id.form_title).findViewById(R.id.content_edit)).setText("Bonus withheld");
        type(form, "<p>They keep my bonus.</p>");
        // Ticks the agreement; complaintFormChecks shows that without it, submit only shows a
        // toast.
        StandIn.tap(form.findViewById(R.id.iv_check));
        // Submit is enabled only once broker, type, title and body are all set.
        assertTrue(form.findViewById(R.id.bt_submit).isEnabled());
        StandIn.tap(form.findViewById(R.id.bt_submit));
        StandIn.await(() -> server.records("complaints").stream().anyMatch(c -> c.get("title").getAsString().equals("Bonus withheld")));
        JsonObject c = server.records("complaints").stream().filter(x -> x.get("title").getAsString().equals("Bonus withheld")).findFirst().get();
        assertEquals("Quickgain Capital", c.get("brokerName").getAsString());
        // The two chosen types are sent as their codes joined with a comma.
        assertEquals("1,4", c.get("appeal").getAsString());
        assertEquals("<p>They keep my bonus.</p>", c.get("content").getAsString());
        // After submitting, the form starts ComplaintActivity, and the id extra must be the new
        // record's id.
        StandIn.await(() -> opened(ComplaintActivity.class, c.get("id").getAsLong()));
    }

    /** A question with broker and country reaches the server and opens the question page. */
    @Test
    public void askQuestion() throws Exception {
        signIn();
        RightQuestionSubmitActivity form = StandIn.open(NavHelper::jumpRightQuestionSubmitActivity, RightQuestionSubmitActivity.class);
        choose(form, R.id.form_broker, "Harbor FX");
        choose(form, R.id.form_country, "Australia");
        ((EditText) form.findViewById(R.id.form_question).findViewById(R.id.content_edit)).setText("Is Harbor FX safe?");
        type(form, "<p>Thinking of opening an account.</p>");
        // For a question, a filled broker, country, title and body are enough to enable submit;
        // the test ticks no agreement here.
        assertTrue(form.findViewById(R.id.bt_submit).isEnabled());
        StandIn.tap(form.findViewById(R.id.bt_submit));
        StandIn.await(() -> server.records("questions").stream().anyMatch(q -> q.get("title").getAsString().equals("Is Harbor FX safe?")));
        JsonObject q = server.records("questions").stream().filter(x -> x.get("title").getAsString().equals("Is Harbor FX safe?")).findFirst().get();
        assertEquals("Harbor FX", q.get("brokerName").getAsString());
        assertEquals("Australia", q.get("country").getAsString());
        // The form opens QuestionActivity with the new question's id.
        StandIn.await(() -> opened(QuestionActivity.class, q.get("id").getAsLong()));
    }

    /** Submit stays off until broker, type, title and body are set, goes off for a title over 200 characters, and an unticked agreement sends nothing. */
    @Test
    public void complaintFormChecks() throws Exception {
        signIn();
        RightComplaintSubmitActivity form = StandIn.open(NavHelper::jumpRightComplaintSubmitActivity, RightComplaintSubmitActivity.class);
        View submit = form.findViewById(R.id.bt_submit);
        EditText title = form.findViewById(R.id.form_title).findViewById(R.id.content_edit);
        title.setText("Bonus withheld");
        type(form, "<p>They keep my bonus.</p>");
        chooseTypes(form, R.string.right_ask_complaint_kind_other);
        // Title, body and type are set but there is no broker yet, so submit stays off.
        assertFalse(submit.isEnabled());
        choose(form, R.id.form_broker, "Quickgain Capital");
        assertTrue(submit.isEnabled());
        // A 201-character title turns submit off again; the title set after it turns it back on.
        title.setText("x".repeat(201));
        assertFalse(submit.isEnabled());
        title.setText("Bonus withheld");
        // The agreement is left unticked, so the click shows only the please-read toast.
        submit.performClick();
        assertEquals(form.getString(R.string.right_ask_complaint_please_read),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_custom_msg)).getText().toString());
        // Gives any request that might have been sent time to reach the server before the count is
        // checked.
        Thread.sleep(300);
        assertEquals(seedComplaints, server.records("complaints").size());
    }

    /** Leaving the complaint form keeps the draft; opening it again restores broker, types and title. */
    @Test
    public void complaintDraftKept() throws Exception {
        signIn();
        // Built directly rather than through NavHelper, so the test controls the lifecycle and can
        // take this first form through to destroy.
        ActivityController<RightComplaintSubmitActivity> first = Robolectric.buildActivity(RightComplaintSubmitActivity.class).setup();
        choose(first.get(), R.id.form_broker, "Quickgain Capital");
        chooseTypes(first.get(), R.string.right_ask_complaint_kind_fund_recovery, R.string.right_ask_complaint_kind_other);
        ((EditText) first.get().findViewById(R.id.form_title).findViewById(R.id.content_edit)).setText("Draft title");
        // Going through pause, stop and destroy is leaving the form; the draft must outlive this
        // activity.
        first.pause().stop().destroy();

        RightComplaintSubmitActivity again = StandIn.open(NavHelper::jumpRightComplaintSubmitActivity, RightComplaintSubmitActivity.class);
        List<String> texts = shown(again);
        // The list of texts goes into the message so a failure shows what was actually drawn.
        assertTrue(texts.toString(), texts.contains("Quickgain Capital") && texts.contains("Draft title"));
        // Both restored types appear in the field as one text, in list order, joined by a comma
        // and a space.
        assertTrue(texts.toString(), texts.contains(again.getString(R.string.right_ask_complaint_kind_fund_recovery) + ", "
                + again.getString(R.string.right_ask_complaint_kind_other)));
    }

    /** Reopening the type choice keeps the earlier picks, and the submit sends them as the appeal list. */
    @Test
    public void complaintTypeChoiceKeptAsAppeal() throws Exception {
        signIn();
        RightComplaintSubmitActivity form = StandIn.open(NavHelper::jumpRightComplaintSubmitActivity, RightComplaintSubmitActivity.class);
        chooseTypes(form, R.string.right_ask_complaint_kind_compensation, R.string.right_ask_complaint_kind_misleading_claims);
        // Reopening the dialog keeps both earlier picks, and tapping compensation again removes
        // it; the single code checked below shows only one pick was sent.
        chooseTypes(form, R.string.right_ask_complaint_kind_compensation);
        choose(form, R.id.form_broker, "Quickgain Capital");
        ((EditText) form.findViewById(R.id.form_title).findViewById(R.id.content_edit)).setText("Misleading ads");
        type(form, "<p>Ads promised no losses.</p>");
        form.findViewById(R.id.iv_check).performClick();
        assertTrue(form.findViewById(R.id.bt_submit).isEnabled());
        form.findViewById(R.id.bt_submit).performClick();
        StandIn.await(() -> server.records("complaints").size() == seedComplaints + 1);
        // The new complaint is at index seedComplaints, directly after the seeded ones, and holds
        // one appeal code.
        assertEquals("3", server.records("complaints").get(seedComplaints).get("appeal").getAsString());
    }

    /** The rank opens on the latest period; liking brokers is stored and added to the dynamic feed. */
    @Test
    public void rankLikeIsStored() throws Exception {
        signIn();
        Activity rank = openRank();
        // With frames paused, tick is used instead of StandIn.await: it advances the clock so
        // frames run and the list can draw.
        tick(() -> shown(rank).contains("2026-12") && views(rank, R.id.v_click).size() >= 2);
        androidx.recyclerview.widget.RecyclerView strip = rank.findViewById(R.id.rv_run);
        assertTrue(StandIn.drawnRows(strip) > 0);
        // The satisfaction rate shows with two decimals and a percent sign, followed by a space
        // and the satisfy label.
        assertTrue(shown(rank).contains("85.00% " + rank.getString(R.string.right_rank_satisfy)));
        // The strip's item count before the likes, so growth after them can be checked.
        int feed = strip.getAdapter().getItemCount();
        StandIn.tap(views(rank, R.id.v_click).get(0));
        StandIn.tap(views(rank, R.id.v_click).get(1));
        // Two likes must make at least three records, so at least one record was seeded.
        tick(() -> server.records("rankDynamics").size() >= 3);
        // The record at index 2 must belong to the signed-in user, uid 100001, as in the follow
        // check above.
        assertEquals(100001L, server.records("rankDynamics").get(2).get("uid").getAsLong());
        // The liked entries must also be added to the strip's adapter, not only stored on the
        // server.
        tick(() -> strip.getAdapter().getItemCount() > feed);
    }

    /** Choosing another period in the picker loads that period's rank, shown as finished. */
    @Test
    public void rankPeriodChoice() throws Exception {
        Activity rank = openRank();
        // The current period loads first and shows the doing label.
        tick(() -> shown(rank).contains(rank.getString(R.string.right_rank_doing)));
        // Tapping the period text opens the picker with common_wheel and btn_confirm.
        StandIn.tap(rank.findViewById(R.id.rov_period).findViewById(R.id.tv_period));
        ((com.bv.official.ui.dialog.picker.WheelView) rank.findViewById(R.id.common_wheel)).setCurrentItem(1);
        // Confirm is tapped only once a frame has laid it out with a width, since frames come only
        // on tick steps.
        tick(() -> rank.findViewById(R.id.btn_confirm).getWidth() > 0);
        StandIn.tap(rank.findViewById(R.id.btn_confirm));
        tick(() -> shown(rank).contains("2026-11") && shown(rank).contains(rank.getString(R.string.right_rank_finish)));
    }

    /** The video page shows the video's intro, the other videos and its comments. */
    @Test
    public void videoShowsIntroListAndComments() throws Exception {
        Activity video = StandIn.open(() -> NavHelper.jumpRightVideoActivity(1L), RightVideoActivity.class);
        View root = video.getWindow().getDecorView();
        // Waits until a related RightVideoBean is in the list, which means the details and the
        // related videos have both loaded.
        StandIn.await(() -> StandIn.items(root, R.id.bdl_view).stream().anyMatch(i -> i instanceof RightVideoBean));
        List<Object> items = StandIn.items(root, R.id.bdl_view);
        // The details bean comes first in the list, before the related videos.
        assertEquals("How to spot a clone broker", ((RightVideoDetailsBean) items.get(0)).getTitle());
        // Related videos keep the server's order and leave out the video being shown.
        assertEquals(List.of("Slippage explained", "Reading a broker licence", "Getting your money back: a complaint step by step"),
                items.stream().filter(i -> i instanceof RightVideoBean).map(i -> ((RightVideoBean) i).getTitle()).collect(Collectors.toList()));
        // At least two rows must be drawn before the row text can be searched.
        StandIn.await(() -> StandIn.drawnRows(((com.bv.official.ui.listview.BinderDataListView) root.findViewById(R.id.bdl_view)).getRecyclerView()) >= 2);
        // a related video's length reads as minutes and seconds: "Slippage explained" runs 240 s
        assertTrue(StandIn.allText(root).contains("\n4:00\n"));
        StandIn.await(() -> StandIn.allText(root).contains("Very useful video."));
        // The tab indicator's first child holds the tabs, so child 1 is the second tab.
        StandIn.tap(((android.view.ViewGroup) ((android.view.ViewGroup) video.findViewById(R.id.ind_tab)).getChildAt(0)).getChildAt(1));
        // Tapping the second tab moves the ViewPager2 to page 1.
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) video.findViewById(R.id.vp_right)).getCurrentItem());
    }

    // ------------------------------------------------------------------ helpers

    private static void signIn() {
        // Signs in through StandIn and saves the user with UserHelper.saveUser, which complaint,
        // follow and like tests need before opening their screens.
        UserHelper.saveUser(StandIn.signIn("alice@example.com", "Passw0rd!"));
    }

    /** The rank's dynamic strip re-posts itself every frame, so its screen runs with frames only on clock steps. */
    private static Activity openRank() {
        // Paused before the screen opens, so the strip's first frame is already held back.
        ShadowChoreographer.setPaused(true);
        return StandIn.open(NavHelper::jumpRightRankActivity, RightRankActivity.class);
    }

    /**
     * Polls done for at most 200 rounds; each round moves the main looper clock 20 ms, which also
     * runs paused frames, then sleeps 50 ms of real time for background work. That is 4 s of
     * looper time, then the assert fails.
     */
    private static void tick(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("timed out waiting", done.getAsBoolean());
    }

    /**
     * All texts shown in the activity's window, which includes dialogs drawn into that window.
     */
    private static List<String> shown(Activity a) {
        return StandIn.texts(a.getWindow().getDecorView());
    }

    /**
     * Only the views with the given id that are shown; rank tests index this list for the first
     * and second like targets.
     */
    private static List<View> views(Activity a, int id) {
        return StandIn.shownViews(a.getWindow().getDecorView(), id);
    }

    /**
     * Reads the current server record each call, so waits that use it see updates; it fails if the
     * id is missing.
     */
    private JsonObject complaint(long id) {
        return server.records("complaints").stream().filter(c -> c.get("id").getAsLong() == id).findFirst().get();
    }

    /**
     * Peeks rather than takes, so polling does not use up the started intent; an id of 0 would
     * also match a missing KEY_LONG extra.
     */
    private static boolean opened(Class<?> screen, long id) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(screen.getName()) && next.getLongExtra("KEY_LONG", 0) == id;
    }

    /** Opens the selector from the form field, searches, taps the named entry and hands the result back as the app does. */
    private static void choose(Activity form, int field, String name) throws Exception {
        // Cleared so the next started activity is the selector this field opens.
        StandIn.drainStartedActivities();
        form.findViewById(field).findViewById(R.id.content_text).performClick();
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(ask);
        SelectorActivity selector = Robolectric.buildActivity(SelectorActivity.class, ask).setup().get();
        EditText search = selector.findViewById(R.id.et_search);
        // A one-element array so the lambdas below can set the found row; they can only capture
        // locals that are effectively final.
        View[] row = new View[1];
        StandIn.await(() -> {
            search.setText(name); // again until the list has loaded: a keyword typed before that is not filtered
            StandIn.collect(selector.getWindow().getDecorView(), v -> {
                // Rows are matched by their SlideTipsContentBean tag title, not by drawn text, so
                // a single exact name match is found.
                if (v.getTag() instanceof SlideTipsContentBean && name.equals(((SlideTipsContentBean) v.getTag()).getSlideTitle())) row[0] = v;
            });
            return row[0] != null;
        });
        StandIn.tap(row[0].findViewById(R.id.cl_root));
        // Hands the selector's result intent back to the form as the answer to the original
        // request, the way the framework would.
        shadowOf(form).receiveResult(ask, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
    }

    /** Opens the complaint-type dialog (the field takes one tap per 500 ms), taps the named types as drawn and confirms. */
    private static void chooseTypes(Activity form, int... types) throws Exception {
        // Moves the clock 600 ms, past the 500 ms tap guard, so a second call right after the
        // first is not ignored.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        form.findViewById(R.id.form_type).findViewById(R.id.content_text).performClick();
        ShadowLooper.idleMainLooper();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int t : types) {
            String name = form.getString(t);
            View[] row = new View[1];
            com.bv.official.ui.listview.BinderDataListView list = dialog.findViewById(R.id.rv_content);
            // Scrolls to the row's place in the list so it gets drawn; only drawn, shown TextViews
            // are matched below.
            list.getRecyclerView().scrollToPosition(list.getList().stream() // as a user scrolls to the row
                    .map(o -> ((com.bv.official.ui.tag.TagKeyValue) o).getValue()).collect(Collectors.toList()).indexOf(name));
            StandIn.await(() -> {
                StandIn.collect(dialog, v -> {
                    if (v instanceof TextView && v.isShown() && name.equals(((TextView) v).getText().toString())) row[0] = v;
                });
                return row[0] != null;
            });
            StandIn.tap(row[0]);
        }
        // Confirms the picks and runs the main looper so the form field updates.
        StandIn.tap(dialog.findViewById(R.id.bt_submit));
        ShadowLooper.idleMainLooper();
    }

    /** Taps the picture button of the dialog and answers the picker with one image file, as a gallery app would. */
    private static void pickImage(Activity page, View dialog) throws Exception {
        // Granting read access up front means the click goes straight to the picker intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        StandIn.drainStartedActivities();
        dialog.findViewById(R.id.iv_pic).performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The picker must be an ACTION_GET_CONTENT request.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // An 8 by 8 PNG written to the page's cache directory is the picked image.
        java.io.File png = new java.io.File(page.getCacheDir(), "receipt.png");
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(png));
        // The picked file comes back as the result data URI, answering the picker request.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
    }

    /** Types into the rich editor the way its page reports it: through the android_view bridge. */
    private static void type(Activity form, String html) throws Exception {
        WebView rich = form.findViewById(R.id.et_rich);
        ((RichFunction) shadowOf(rich).getJavascriptInterface("android_view")).onTextChange(html);
        // Runs the main looper so the form reacts to the text change before the next check.
        ShadowLooper.idleMainLooper();
    }
}
