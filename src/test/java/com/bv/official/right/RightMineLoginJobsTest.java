/*
 * Drives the app under Robolectric through the rights tab, the Mine tab and the e-mail sign-up and
 * sign-in screens, and checks what they draw against an ApiStubServer. Each test gets a server
 * from StandIn.start before it runs, and the user is cleared and the server stopped after it.
 * Tests open MainActivity or the login screens, find views by id, tap them, and then poll with
 * StandIn.await, because rows and sign-in results do not arrive at once. The private helpers share
 * this find, tap and wait pattern: sortShowsFirst, scrollsTo, mineView and submit.
 */
package com.bv.official.right;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bv.official.R;
import com.bv.official.StandIn;
import com.bv.official.business.helper.login.UserHelper;
import com.bv.official.business.navigation.NavHelper;
import com.bv.official.login.main.LoginActivity;
import com.bv.official.login.main.register.RegisterActivity;
import com.bv.official.login.sign.in.EmailSignInActivity;
import com.bv.official.login.sign.up.EmailSignUpActivity;
import com.bv.official.main.main.MainActivity;
import com.bv.official.mine.main.MineFragment;
import com.bv.official.right.main.RightFragment;
import com.bv.official.ui.edit.UiEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiStubServer;

/** Rights tab, Mine tab and e-mail sign-up / sign-in, as the app reaches them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RightMineLoginJobsTest {

    /**
     * Set before each test and stopped after it, so no test reuses another's server.
     */
    private ApiStubServer server;

    @Before
    public void pointAppAtStandIn() throws Exception {
        server = StandIn.start("TEST");
    }

    @After
    public void signOutAndStop() {
        // Clearing the user means a test that signed in does not leave the next test signed in
        // instead of a visitor.
        UserHelper.INSTANCE.clearUserInfo();
        server.stop();
    }

    /** The rights tab draws the rank teaser and rows of the seed's questions and complaints, in the order each sort names; its tabs switch and "+" opens the forms. */
    @Test
    public void rightsTabListsQuestionsAndComplaints() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.tap(main.findViewById(R.id.tab_right));
        View root = main.getWindow().getDecorView();
        // The fragment appears only after the tab click is handled, and the findFirst().get()
        // below throws NoSuchElementException if it is missing.
        StandIn.await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RightFragment));
        View tab = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof RightFragment).findFirst().get().getView();
        // Both pages use the id rv_data, so both lists are gathered. The sort comments below show
        // index 0 is questions and index 1 is complaints.
        java.util.List<View> lists = new java.util.ArrayList<>();
        StandIn.collect(tab, v -> {
            if (v.getId() == R.id.rv_data) lists.add(v);
        });
        assertEquals(2, lists.size());
        // Two rows in each list must be drawn before the scroll checks, or scrollsTo could walk an
        // empty adapter and return false.
        StandIn.await(() -> StandIn.drawnRows(lists.get(0)) >= 2 && StandIn.drawnRows(lists.get(1)) >= 2);
        StandIn.await(() -> scrollsTo(lists.get(0), "Is Northwind Markets regulated by the FCA?")
                && scrollsTo(lists.get(1), "Withdrawal refused for two months"));
        // The rv_red list must draw exactly three rows, while rv_black only has to draw at least
        // one.
        assertEquals(3, StandIn.drawnRows(tab.findViewById(R.id.rv_red)));
        assertTrue(StandIn.drawnRows(tab.findViewById(R.id.rv_black)) > 0);
        // Sort-tag bars are collected in the same order as the lists: bar 0 sorts questions and
        // bar 1 sorts complaints.
        java.util.List<View> sorts = new java.util.ArrayList<>();
        StandIn.collect(tab, v -> {
            if (v.getId() == R.id.tag_type) sorts.add(v);
        });
        // questions: hot is the most discussed, latest the newest
        sortShowsFirst(sorts.get(0), lists.get(0), main.getString(R.string.right_home_tag_latest), "Does Atlas Prime offer MT5?");
        sortShowsFirst(sorts.get(0), lists.get(0), main.getString(R.string.right_home_tag_hot), "Is Northwind Markets regulated by the FCA?");
        // The first child of ind_tab holds the tab views, so its child 1 is the second tab. Page
        // index 1 confirms the switch.
        StandIn.tap(((android.view.ViewGroup) ((android.view.ViewGroup) tab.findViewById(R.id.ind_tab)).getChildAt(0)).getChildAt(1));
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) tab.findViewById(R.id.vp_right)).getCurrentItem());
        // complaints: hot, latest, replied and resolved, as the tags name them
        sortShowsFirst(sorts.get(1), lists.get(1), main.getString(R.string.right_home_tag_latest), "Account frozen after deposit");
        sortShowsFirst(sorts.get(1), lists.get(1), main.getString(R.string.right_home_tag_replied), "Heavy slippage on stop orders");
        sortShowsFirst(sorts.get(1), lists.get(1), main.getString(R.string.right_home_tag_done), "Account frozen after deposit");
        sortShowsFirst(sorts.get(1), lists.get(1), main.getString(R.string.right_home_tag_hot), "Withdrawal refused for two months");
        // Signing in happens before the edit tap. Draining earlier starts means the
        // getNextStartedActivity check below sees only the activity opened from the dialog.
        UserHelper.saveUser(StandIn.signIn("alice@example.com", "Passw0rd!"));
        StandIn.drainStartedActivities();
        StandIn.tap(tab.findViewById(R.id.iv_edit));
        // Idling the main looper lets the dialog show before getLatestDialog reads it.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        StandIn.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_complaint));
        assertEquals(com.bv.official.right.submit.complaint.RightComplaintSubmitActivity.class.getName(), org.robolectric.Shadows
                .shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the sort tag with that word and waits for the list's first drawn row to show the title. */
    private static void sortShowsFirst(View tags, View list, String sort, String first) throws InterruptedException {
        // Both views must be RecyclerViews, or the casts throw ClassCastException.
        androidx.recyclerview.widget.RecyclerView bar = (androidx.recyclerview.widget.RecyclerView) tags, rows = (androidx.recyclerview.widget.RecyclerView) list;
        View tag = null;
        // Only rows currently laid out are checked, and the last match wins. If no tag's trimmed
        // text equals the word, tag stays null.
        for (int i = 0; i < bar.getChildCount(); i++) if (StandIn.allText(bar.getChildAt(i)).trim().equals(sort)) tag = bar.getChildAt(i);
        StandIn.tap(tag);
        StandIn.await(() -> {
            // Each poll scrolls back to the top, since an earlier scrollsTo may have left the list
            // scrolled down. Idling the looper lays out row 0 before it is read.
            rows.scrollToPosition(0);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            return rows.getChildCount() > 0 && StandIn.allText(rows.getChildAt(0)).contains(first);
        });
    }

    /** Scrolls the list row by row, as a user would, until a drawn row holds the text. */
    private static boolean scrollsTo(View list, String text) {
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) list;
        // The loop is bounded by the adapter's item count, so it returns false at once for an
        // empty adapter. Each step checks the text of the whole list, not just row i.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            if (StandIn.allText(rows).contains(text)) return true;
        }
        return false;
    }

    /** The Mine tab draws its rows and offers "log in" to a visitor (its header opens sign-in), and shows the user's name once signed in. */
    @Test
    public void mineTabShowsVisitorThenUser() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        StandIn.await(() -> mineView(main) != null);
        // The same TextView is read again after sign-in, so the check relies on the header
        // updating this view rather than replacing it.
        TextView name = mineView(main).findViewById(R.id.tv_name);
        assertEquals(main.getString(R.string.login_log_in), name.getText().toString());
        assertEquals(3, StandIn.drawnRows(mineView(main).findViewById(R.id.rv_item)));
        StandIn.open(() -> StandIn.tap(mineView(main).findViewById(R.id.cl_user_info)), LoginActivity.class);

        UserHelper.saveUser(StandIn.signIn("alice@example.com", "Passw0rd!"));
        StandIn.await(() -> "Alice".equals(name.getText().toString()));
    }

    /** An account made on the sign-up screen (sign-in screen, "Sign up", e-mail; a short password and a registered address are refused) is stored by the server and signs in on the e-mail sign-in screen. */
    @Test
    public void signUpThenSignInByEmail() throws Exception {
        // Both the sign-up and the sign-in flows start from LoginActivity opened through
        // NavHelper.jumpLoginActivity(0).
        Activity login = StandIn.open(() -> NavHelper.jumpLoginActivity(0), LoginActivity.class);
        Activity register = StandIn.open(() -> StandIn.tap(login.findViewById(R.id.tv_create_user)), RegisterActivity.class);
        Activity signUp = StandIn.open(() -> StandIn.press(register.findViewById(R.id.bt_email)), EmailSignUpActivity.class);
        assertEquals("Already have an account?", ((TextView) signUp.findViewById(R.id.tv_action)).getText().toString());
        // "Dora26!" has 7 characters, one below the 8 the message names. The error is asserted
        // without waiting, so it is expected before any server reply.
        submit(signUp, "dora@example.com", "Dora26!");
        assertEquals("Password must be 8-20 characters", ((UiEditText) signUp.findViewById(R.id.et_password)).getError());
        // The address is valid locally, so the "already registered" error comes from the server
        // and needs await.
        submit(signUp, "alice@example.com", "Alice2026!");
        StandIn.await(() -> "This email is already registered".equals(((UiEditText) signUp.findViewById(R.id.et_email)).getError()));
        // "Dora2026!" has 9 characters, which is inside 8 to 20, so this submission should create
        // the account.
        submit(signUp, "dora@example.com", "Dora2026!");
        StandIn.await(UserHelper.INSTANCE::isLogin);
        long uid = UserHelper.getUid();
        // The new account's uid must be greater than 100003.
        assertTrue(uid > 100003L);
        // The expected nickname "dora" is the part of the address before the "@".
        assertEquals("dora", UserHelper.getUser().getNickname());

        // Signing out and draining started activities makes the next open see only the new
        // LoginActivity.
        UserHelper.INSTANCE.clearUserInfo();
        StandIn.drainStartedActivities();
        Activity again = StandIn.open(() -> NavHelper.jumpLoginActivity(0), LoginActivity.class);
        Activity signIn = StandIn.open(() -> StandIn.press(again.findViewById(R.id.bt_email)), EmailSignInActivity.class);
        submit(signIn, "dora@example.com", "Dora2026!");
        StandIn.await(UserHelper.INSTANCE::isLogin);
        // Getting the same uid back shows that sign-in found the account sign-up stored, not a new
        // one.
        assertEquals(uid, UserHelper.getUid());
        assertEquals("dora@example.com", UserHelper.getUser().getEmail());
    }

    /**
     * Returns null until a MineFragment is attached, which is why callers wait on it before use.
     */
    private static View mineView(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        return null;
    }

    /**
     * Both the sign-up and sign-in screens use the ids et_email, et_password and bt_login, so one
     * helper serves both.
     */
    private static void submit(Activity screen, String email, String password) {
        ((UiEditText) screen.findViewById(R.id.et_email)).setInput(email);
        ((UiEditText) screen.findViewById(R.id.et_password)).setInput(password);
        StandIn.press(screen.findViewById(R.id.bt_login));
    }
}
