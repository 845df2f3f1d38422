/*
 * Drives the Mine tab's screens end to end under Robolectric against an ApiStubServer, then checks
 * each effect in three places: the server's stored records, local state such as UserHelper and
 * Room, and the views. Each test builds MainActivity or a settings screen through the helpers at
 * the bottom. It follows taps by reading the intent the app started and building that screen from
 * it, because Robolectric records started activities instead of launching them. The `main` field
 * is set by mineTab and read by mineView, so mineView works only after mineTab has run. Setup
 * starts a fresh server per test, and teardown signs out before stopping it.
 */
package com.bv.official.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bv.official.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bv.official.StandIn;
import com.bv.official.broker.right.BrokerRightActivity;
import com.bv.official.business.api.ApiManager;
import com.bv.official.business.constant.ConfigureConstant;
import com.bv.official.business.helper.login.UserHelper;
import com.bv.official.business.helper.mine.UnreadHelper;
import com.bv.official.business.navigation.NavHelper;
import com.bv.official.business.room.database.DataBaseManger;
import com.bv.official.business.room.entity.UserEntity;
import com.bv.official.business.widget.mine.MineItemView;
import com.bv.official.common.localize.LocalizeManager;
import com.bv.official.home.search.SearchActivity;
import com.bv.official.login.main.LoginActivity;
import com.bv.official.main.main.MainActivity;
import com.bv.official.mine.edit.EditCommonActivity;
import com.bv.official.mine.email.EmailVerifyActivity;
import com.bv.official.mine.favorites.FavoritesActivity;
import com.bv.official.mine.feedback.FeedbackActivity;
import com.bv.official.mine.feedback.FeedbackSubmitActivity;
import com.bv.official.mine.join.JoinActivity;
import com.bv.official.mine.main.MineFragment;
import com.bv.official.mine.message.centercontainer.MessageCenterActivity;
import com.bv.official.mine.password.ChangPasswordActivity;
import com.bv.official.mine.profile.ProfileActivity;
import com.bv.official.mine.qalist.FollowingRightActivity;
import com.bv.official.mine.setting.AboutActivity;
import com.bv.official.mine.setting.DevActivity;
import com.bv.official.mine.setting.SettingActivity;
import com.bv.official.mine.setting.delete.DeleteAccountActivity;
import com.bv.official.mine.setting.notice.NoticeActivity;
import com.bv.official.right.details.complaint.ComplaintActivity;
import com.bv.official.ui.edit.UiEditText;
import com.bv.official.ui.toolbar.UiToolbar;
import com.galvenia.common.utils.BLEncryptUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.ApiStubServer;

/** The Mine tab's screens (profile, lists, messages, feedback, settings, join, about, developer page) as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    private ApiStubServer server;
    /**
     * Set by mineTab; mineView searches this activity's fragments, and stays unusable until
     * mineTab has run.
     */
    private MainActivity main;

    @Before
    public void pointAppAtStandIn() throws Exception {
        // "TEST" is the environment name the developer page later shows in
        // aboutShowsVersionAndOpensDeveloperPage.
        server = StandIn.start("TEST");
    }

    @After
    public void signOutAndStop() {
        // Clears the saved user before the server goes away, so a signed-in session from this test
        // does not carry into the next one's MainActivity.
        UserHelper.INSTANCE.clearUserInfo();
        server.stop();
    }

    /** The header opens the profile; a new name (edit screen) and a picked photo (uploaded) reach the server, Room and the tab. */
    @Test
    public void profileRenamesAndChangesAvatar() throws Exception {
        View mine = mineTab("alice@example.com", "Passw0rd!");
        // StandIn.open runs the tap and returns the screen of the given class that the tap led to.
        ProfileActivity profile = StandIn.open(() -> StandIn.tap(mine.findViewById(R.id.cl_user_info)), ProfileActivity.class);
        StandIn.press(profile.findViewById(R.id.miv_edit_name));
        // The edit screen is started for a result; the test reads that intent and builds the
        // screen itself from it.
        Intent toEdit = shadowOf(profile).getNextStartedActivityForResult().intent;
        EditCommonActivity edit = Robolectric.buildActivity(EditCommonActivity.class, toEdit).setup().get();
        ((EditText) edit.findViewById(R.id.et_input)).setText("Alicia");
        ((UiToolbar) edit.findViewById(R.id.bv_toolbar)).getRightView(0).performClick();
        // The toolbar's save runs asynchronously, so the test waits for the edit screen to finish
        // before taking its result.
        StandIn.await(edit::isFinishing);
        // Delivers the edit screen's result intent to the profile screen, as the system would when
        // the edit screen closes.
        shadowOf(profile).receiveResult(toEdit, Activity.RESULT_OK, shadowOf(edit).getResultIntent());

        // A real file in the cache directory gives the picker result below a file URI that can be
        // read and uploaded.
        File photo = new File(profile.getCacheDir(), "me.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        // Grants the media read permissions up front, so the avatar tap is not stopped at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        StandIn.tap(profile.findViewById(R.id.iv_avatar));
        // Idling lets the chooser that the avatar tap posted appear before its "choose photo"
        // entry is pressed.
        ShadowLooper.idleMainLooper();
        StandIn.press(profile.findViewById(R.id.tv_choose_photo));
        ShadowLooper.idleMainLooper();
        // The picker is also started for a result; its intent is paired with a RESULT_OK reply
        // that carries the file URI.
        Intent toPicker = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(toPicker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload finishes once the saved avatar holds the server's "/files/" path instead of
        // the local file URI.
        StandIn.await(() -> UserHelper.getUser().getAvatar().contains("/files/"));

        // The same name and avatar are then checked in the server record, in the Room row and on
        // the tab itself.
        JsonObject alice = user("alice@example.com");
        assertEquals("Alicia", alice.get("nickname").getAsString());
        assertEquals(UserHelper.getUser().getAvatar(), alice.get("avatar").getAsString());
        // Optional.get throws when no stored user has this uid, so a missing Room row fails the
        // test here.
        UserEntity kept = DataBaseManger.Companion.getUser().getAll().stream().filter(u -> u.getUid() == 100001L).findFirst().get();
        assertEquals("Alicia", kept.getNickname());
        assertEquals(UserHelper.getUser().getAvatar(), kept.getAvatar());
        // The tab refreshes asynchronously after the profile change, hence an await rather than a
        // direct assert.
        StandIn.await(() -> "Alicia".equals(((TextView) mine.findViewById(R.id.tv_name)).getText().toString()));
    }

    /** The favourites count opens the list of the user's favourite brokers. */
    @Test
    public void favouritesListTheUsersBrokers() throws Exception {
        View mine = mineTab("alice@example.com", "Passw0rd!");
        FavoritesActivity favorites = StandIn.open(() -> StandIn.press(mine.findViewById(R.id.overview_favorites)), FavoritesActivity.class);
        View root = favorites.getWindow().getDecorView();
        StandIn.await(() -> StandIn.texts(root).containsAll(List.of("Northwind Markets", "Atlas Prime")));
        // Sleeps before idling so both replies have arrived before the duplicate check.
        Thread.sleep(1_000); // the screen asks for a refresh twice on opening (created, resumed): both replies are page 1
        ShadowLooper.idleMainLooper();
        // Exactly one copy shows that the second page-1 reply replaced the list instead of
        // appending to it.
        assertEquals(1, Collections.frequency(StandIn.texts(root), "Northwind Markets"));
    }

    /** "following" lists the followed questions and complaint, a removed question can be unfollowed; "claims" lists the user's own. */
    @Test
    public void followingListsAndUnfollowsThenClaimsListOwn() throws Exception {
        View mine = mineTab("alice@example.com", "Passw0rd!");
        FollowingRightActivity following = StandIn.open(() -> StandIn.press(mine.findViewById(R.id.overview_reviews)), FollowingRightActivity.class);
        View root = following.getWindow().getDecorView();
        // The list must hold followed questions, including a removed one, and a complaint before
        // anything is tapped.
        StandIn.await(() -> StandIn.texts(root).containsAll(List.of("Is Northwind Markets regulated by the FCA?", "Removed question about bonuses", "Heavy slippage on stop orders")));
        // Drained first, so the next started activity read below is the one this tap starts.
        StandIn.drainStartedActivities();
        StandIn.tap(itemWith(root, "Heavy slippage on stop orders"));
        assertEquals(ComplaintActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Taps the first shown unfollow button, which the next await expects to belong to the
        // removed question.
        first(root, R.id.tv_unfollow).performClick();
        StandIn.await(() -> !StandIn.texts(root).contains("Removed question about bonuses"));
        // Checks the server too: no follow record for this uid with targetId 5 may remain, not
        // just the row gone from the list.
        assertTrue(server.records("follows").stream().noneMatch(f -> f.get("uid").getAsLong() == 100001 && f.get("targetId").getAsLong() == 5));

        // The claims list uses the same activity class as the following list, reached from a
        // different overview entry.
        FollowingRightActivity claims = StandIn.open(() -> mine.findViewById(R.id.overview_rights).performClick(), FollowingRightActivity.class);
        StandIn.await(() -> StandIn.texts(claims.getWindow().getDecorView()).containsAll(List.of(
                "Is Northwind Markets regulated by the FCA?", "Does Atlas Prime offer MT5?", "Heavy slippage on stop orders")));
    }

    /** The bell shows the unread count, the center lists the notices, "all read" clears them on the server and the badge, a notice opens its target. */
    @Test
    public void messageCenterListsMarksReadAndOpensTarget() throws Exception {
        View mine = mineTab("alice@example.com", "Passw0rd!");
        TextView badge = mine.findViewById(R.id.tv_num);
        // The badge must be visible and show 3, the count the seed data gives before anything is
        // read.
        StandIn.await(() -> badge.isShown() && "3".equals(badge.getText().toString()));
        MessageCenterActivity center = StandIn.open(() -> StandIn.tap(mine.findViewById(R.id.iv_msg)), MessageCenterActivity.class);
        View root = center.getWindow().getDecorView();
        StandIn.await(() -> StandIn.texts(root).containsAll(List.of("Meridian Trade replied to your complaint.", "New reply Bob replied to your comment.")));

        StandIn.tap(center.findViewById(R.id.tv_all_read));
        // Marking all read must hide the badge, not just set it to zero.
        StandIn.await(() -> !badge.isShown());
        // Asks the API directly, blocking for the first reply, to prove the server's unread count
        // is "0" and not only the badge.
        assertEquals("0", ApiManager.INSTANCE.getMineApi().queryUnreadMsg().blockingFirst().getBodyMessage());

        // Cleared so the intent read after the tap is the notice's own.
        StandIn.drainStartedActivities();
        StandIn.tap(first(root, R.id.cl_item));
        Intent target = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ComplaintActivity.class.getName(), target.getComponent().getClassName());
        // The notice passes its target's id to ComplaintActivity in the "KEY_LONG" extra; 0 is
        // only the default when the extra is missing.
        assertEquals(2L, target.getLongExtra("KEY_LONG", 0));
    }

    /** Tab pages that take their kind from their screen keep it when the system recreates the screen (rotation, restore). */
    @Test
    public void tabPagesKeepTheirKindWhenRecreated() throws Exception {
        View mine = mineTab("alice@example.com", "Passw0rd!");
        // Each call goes through recreated, so the list must load from a screen rebuilt from saved
        // state and its intent.
        View following = recreated(() -> StandIn.press(mine.findViewById(R.id.overview_reviews)), FollowingRightActivity.class);
        StandIn.await(() -> StandIn.texts(following).contains("Is Northwind Markets regulated by the FCA?"));
        View center = recreated(() -> StandIn.tap(mine.findViewById(R.id.iv_msg)), MessageCenterActivity.class);
        StandIn.await(() -> StandIn.texts(center).contains("Meridian Trade replied to your complaint."));
        // The broker page is started through NavHelper with id 1 rather than through a tap on the
        // tab.
        View rights = recreated(() -> NavHelper.jumpBrokerRightActivity(1L), BrokerRightActivity.class);
        StandIn.await(() -> StandIn.texts(rights).contains("Is Northwind Markets regulated by the FCA?"));
        // Only recreating without an exception is checked for the search screen.
        recreated(NavHelper::jumpSearchActivity, SearchActivity.class);
    }

    /** Starts the screen the jump asks for, has the system recreate it, and returns the new screen's window. */
    private static View recreated(Runnable jump, Class<? extends Activity> screen) {
        // Drained so that getNextStartedActivity returns the intent from this jump, not one left
        // over from an earlier tap.
        StandIn.drainStartedActivities();
        jump.run();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup brings the screen to resumed, and recreate destroys it and builds a new instance
        // from its saved state, as a rotation would.
        Activity page = Robolectric.buildActivity(screen, intent).setup().recreate().get();
        // Lets work posted by the new instance run before the caller reads its views.
        ShadowLooper.idleMainLooper();
        return page.getWindow().getDecorView();
    }

    /** Unread counting: a pushed message adds one to the Mine tab's badge, and more than 99 shows as "99+". */
    @Test
    public void unreadBadgeCountsPushesAndCapsAt99() throws Exception {
        View mine = mineTab("alice@example.com", "Passw0rd!");
        TextView badge = mine.findViewById(R.id.tv_num);
        // Waits for the starting count of 3 from the server before the push, so the next step has
        // a known base.
        StandIn.await(() -> "3".equals(badge.getText().toString()));
        // Even an empty JSON message adds one: 3 becomes 4.
        UnreadHelper.receiveMessage("{}");
        StandIn.await(() -> "4".equals(badge.getText().toString()));
        // Any total above 99 shows as the capped text; 120 gives "99+".
        UnreadHelper.setTotalUnreadCount(120);
        StandIn.await(() -> "99+".equals(badge.getText().toString()));
    }

    /** The feedback row opens the categories; the general form sends name, e-mail, content and category to the server. */
    @Test
    public void feedbackIsSent() throws Exception {
        FeedbackSubmitActivity form = feedbackForm();
        fill(form, "Dora", "dora@example.com", "The rank page is slow.");
        // The form closes itself after a successful send, so its finishing marks the request as
        // done.
        StandIn.await(() -> form.isFinishing());
        JsonObject sent = server.records("feedback").get(0);
        assertEquals("The rank page is slow.", sent.get("content").getAsString());
        assertEquals("dora@example.com", sent.get("email").getAsString());
        assertEquals("Dora", sent.get("nickname").getAsString());
        // Opening the form through the "general" entry is what makes the sent subject 1.
        assertEquals(1, sent.get("subject").getAsInt());
    }

    /** Feedback checks: a bad e-mail or empty content is refused on the form and nothing is sent. */
    @Test
    public void feedbackRefusesBadEmailAndEmptyContent() throws Exception {
        FeedbackSubmitActivity form = feedbackForm();
        // A non-ASCII domain must be refused by the e-mail check; only this case's field error is
        // asserted.
        fill(form, "Dora", "dora@例子.com", "Slow.");
        assertFalse(((UiEditText) form.findViewById(R.id.et_email)).getError().isEmpty());
        // A missing "@" and whitespace-only content are checked only by the server receiving
        // nothing.
        fill(form, "Dora", "dora.example.com", "Slow.");
        fill(form, "Dora", "dora@example.com", "  ");
        // Waiting cannot prove that nothing was sent, so the test sleeps, runs pending main-thread
        // work and then checks the record list is still empty.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(server.records("feedback").isEmpty());
        // The form stays open after a refused send.
        assertFalse(form.isFinishing());
    }

    /** Settings open the agreement and policy pages; log out asks, then ends the session on the server and opens sign-in. */
    @Test
    public void settingsOpenPoliciesAndLogOut() throws Exception {
        SettingActivity settings = settings("alice@example.com", "Passw0rd!");
        StandIn.press(settings.findViewById(R.id.miv_agreement));
        // Both policy rows open a page whose "KEY_STRING_SECOND" extra holds the matching
        // ConfigureConstant value.
        assertEquals(ConfigureConstant.USER_AGREEMENT, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("KEY_STRING_SECOND"));
        StandIn.press(settings.findViewById(R.id.miv_policy));
        assertEquals(ConfigureConstant.PRIVACY_POLICY, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("KEY_STRING_SECOND"));

        StandIn.press(settings.findViewById(R.id.tv_out));
        // Log out asks first; nothing happens until the dialog's "done" button is tapped.
        confirm(settings, R.string.common_done);
        StandIn.await(() -> !UserHelper.INSTANCE.isLogin());
        // An empty token list on the server shows the session was ended remotely as well as
        // locally.
        assertEquals(0, user("alice@example.com").getAsJsonArray("_tokens").size());
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Cache clearing: confirming "clear cache" empties the app's cache directory and the row shows the new size. */
    @Test
    public void clearCacheEmptiesCacheDir() throws Exception {
        // A 4096-byte file in a subfolder checks that clearing reaches nested entries, not only
        // top-level files.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "httpCache/entry");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[4096]);
        // Passing null opens settings signed out; clearing the cache needs no account.
        SettingActivity settings = settings(null, null);
        StandIn.press(settings.findViewById(R.id.miv_cache));
        confirm(settings, R.string.common_done);
        assertFalse(cached.exists());
        // After clearing, the row's value shows the new size in its formatted form, "0.00B".
        assertEquals("0.00B", ((MineItemView) settings.findViewById(R.id.miv_cache)).getValue());
    }

    /** A user whose e-mail is not verified sends the verification mail from settings. */
    @Test
    public void verifyEmailSendsMail() throws Exception {
        // This user's seed record is the one whose e-mail is unverified, which gives settings the
        // verify entry.
        SettingActivity settings = settings("bob@example.com", "Secret#22");
        EmailVerifyActivity verify = StandIn.open(() -> StandIn.press(settings.findViewById(R.id.miv_email)), EmailVerifyActivity.class);
        StandIn.press(verify.findViewById(R.id.but_verify));
        // The server records sent mails; one addressed to this user proves the request went out.
        StandIn.await(() -> server.records("mails").stream().anyMatch(m -> m.get("email").getAsString().equals("bob@example.com")));
    }

    /** The new password is stored (hashed) by the server, then the user is signed out and sent to sign in. */
    @Test
    public void changePasswordStoresNewAndSignsOut() throws Exception {
        ChangPasswordActivity screen = passwordScreen();
        passwords(screen, "Passw0rd!", "NewPassw0rd", "NewPassw0rd");
        // Signing out marks the end of a successful change.
        StandIn.await(() -> !UserHelper.INSTANCE.isLogin());
        // The server keeps a hash, so the expected value is the MD5 of the new password in lower
        // case.
        assertEquals(BLEncryptUtils.getMD5("NewPassw0rd").toLowerCase(), user("alice@example.com").get("_pwd").getAsString());
    }

    /** Password rules: too short, confirmation differs, or wrong current password: nothing changes. */
    @Test
    public void changePasswordRules() throws Exception {
        ChangPasswordActivity screen = passwordScreen();
        passwords(screen, "Passw0rd!", "short", "short");
        // Too short is refused on the new-password field; the other two cases are refused at the
        // confirmation field and by the server.
        assertFalse(((UiEditText) screen.findViewById(R.id.et_new)).getError().isEmpty());
        passwords(screen, "Passw0rd!", "NewPassw0rd", "NewPassw0rX");
        assertFalse(((UiEditText) screen.findViewById(R.id.et_confirm)).getError().isEmpty());
        // Here the local checks pass, so the request reaches the server, which must reject the
        // wrong current password.
        passwords(screen, "WrongOld99", "NewPassw0rd", "NewPassw0rd");
        // As in the feedback test, a sleep and an idle give the refused request time to end before
        // checking nothing changed.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertTrue(UserHelper.INSTANCE.isLogin());
        // The stored hash is still that of the original password.
        assertEquals(BLEncryptUtils.getMD5("Passw0rd!").toLowerCase(), user("alice@example.com").get("_pwd").getAsString());
    }

    /** Notification settings show the server's choice and store a switched-on kind as the bitmask. */
    @Test
    public void notificationSettingsStoreBitmask() throws Exception {
        SettingActivity settings = settings("alice@example.com", "Passw0rd!");
        NoticeActivity notice = StandIn.open(() -> StandIn.press(settings.findViewById(R.id.miv_notification)), NoticeActivity.class);
        CompoundButton claims = switchOf(notice, R.id.mst_claims), comments = switchOf(notice, R.id.mst_comments);
        // The claims switch turns on only after the server's setting has loaded, so it is awaited;
        // comments starts off.
        StandIn.await(claims::isChecked);
        assertFalse(comments.isChecked());
        // The switch is set pressed before the click, so the click comes with the pressed state
        // set, as a touch would give.
        comments.setPressed(true);
        comments.performClick();
        // has is checked first because Gson's get returns null for a missing key, and getAsInt
        // would then throw; with claims already on, switching comments on must store 3.
        StandIn.await(() -> user("alice@example.com").has("_receiveSet") && user("alice@example.com").get("_receiveSet").getAsInt() == 3);
    }

    /** Deleting the account (after confirming) closes it on the server and signs the user out. */
    @Test
    public void deleteAccountClosesItAndSignsOut() throws Exception {
        SettingActivity settings = settings("alice@example.com", "Passw0rd!");
        DeleteAccountActivity delete = StandIn.open(() -> StandIn.press(settings.findViewById(R.id.miv_cancellation)), DeleteAccountActivity.class);
        StandIn.press(delete.findViewById(R.id.bt_submit));
        // The delete dialog's confirm button uses its own label, not the common "done".
        confirm(delete, R.string.me_set_cancellation_pop_button);
        // The account is closed on the server, with status 1, before the local sign-out is
        // awaited.
        StandIn.await(() -> user("alice@example.com").get("status").getAsInt() == 1);
        StandIn.await(() -> !UserHelper.INSTANCE.isLogin());
    }

    /** "About" shows the manifest's version; in a debug build a long press on it opens the developer page, which switches the language. */
    @Test
    public void aboutShowsVersionAndOpensDeveloperPage() throws Exception {
        View mine = mineTab(null, null);
        AboutActivity about = StandIn.open(() -> StandIn.press(row(mine, R.string.me_home_about)), AboutActivity.class);
        TextView version = about.findViewById(R.id.tv_version);
        String shown = version.getText().toString();
        // The version follows the last " V" in the text; for "Name V1.0.0", lastIndexOf gives 4,
        // plus 2 is 6, leaving "1.0.0".
        assertEquals("1.0.0", shown.substring(shown.lastIndexOf(" V") + 2));

        // A long press on the version text opens the developer page.
        DevActivity dev = StandIn.open(version::performLongClick, DevActivity.class);
        // The environment shown is the name given to StandIn.start in setup.
        assertEquals("当前Api 环境：TEST", ((TextView) dev.findViewById(R.id.tv_env)).getText().toString());
        StandIn.tap(dev.findViewById(R.id.bt_chinese));
        // Each language button sets the type LocalizeManager reports, which is checked after the
        // first and last taps.
        assertEquals(1, LocalizeManager.currentLanguageType());
        // The title is read from a newly built MainActivity, since the switch applies to screens
        // created after it.
        assertEquals("首页", homeTabTitle());
        StandIn.tap(dev.findViewById(R.id.bt_traditional));
        assertEquals("首頁", homeTabTitle());
        StandIn.tap(dev.findViewById(R.id.bt_english));
        assertEquals(3, LocalizeManager.currentLanguageType());
        assertEquals("Home", homeTabTitle());
    }

    /** The first tab's title of a MainActivity started after the switch (the app restarts from Splash). */
    private static String homeTabTitle() {
        // A fresh activity each call, so the bottom bar's menu is inflated under the language
        // currently set.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ((BottomNavigationView) main.findViewById(R.id.nav_bottom_bar)).getMenu().getItem(0).getTitle().toString();
    }

    /** The join row's form sends the application to the server. */
    @Test
    public void joinApplicationIsSent() throws Exception {
        View mine = mineTab(null, null);
        JoinActivity join = StandIn.open(() -> StandIn.press(row(mine, R.string.me_home_join)), JoinActivity.class);
        ((UiEditText) join.findViewById(R.id.et_name)).setInput("Erin");
        ((UiEditText) join.findViewById(R.id.et_email)).setInput("erin@broker.example");
        ((UiEditText) join.findViewById(R.id.et_company)).setInput("Erin Markets");
        ((UiEditText) join.findViewById(R.id.et_phone)).setInput("+44 20 7946 0999");
        ((UiToolbar) join.findViewById(R.id.toolbar)).getRightView(0).performClick();
        // The send is asynchronous; the first record is read only once one exists.
        StandIn.await(() -> !server.records("agentApplications").isEmpty());
        JsonObject sent = server.records("agentApplications").get(0);
        assertEquals("Erin", sent.get("applyName").getAsString());
        assertEquals("erin@broker.example", sent.get("applyEmail").getAsString());
        assertEquals("Erin Markets", sent.get("applyCompanyName").getAsString());
    }

    // ---------------------------------------------------------------- helpers

    /** Signs the seed user in (when given) and opens the Mine tab; returns its view. */
    private View mineTab(String email, String password) throws Exception {
        // A null e-mail skips sign-in, so the tab opens signed out.
        if (email != null) {
            UserHelper.saveUser(StandIn.signIn(email, password));
        }
        // Stored in the field because mineView reads its fragments from this activity.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment appears only after the tab click, so its view is awaited rather than read
        // right away.
        main.findViewById(R.id.tab_mine).performClick();
        StandIn.await(() -> mineView() != null);
        return mineView();
    }

    private JsonObject user(String email) {
        // Optional.get throws when no server user has this e-mail, failing the caller at once.
        return server.records("users").stream().filter(u -> u.get("email").getAsString().equals(email)).findFirst().get();
    }

    private View mineView() {
        // Returns the first MineFragment's view, or null when none is attached yet or its view is
        // not created.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        return null;
    }

    private SettingActivity settings(String email, String password) throws Exception {
        View mine = mineTab(email, password);
        // The settings screen opens from the gear icon on the Mine tab, signed in or not as the
        // arguments say.
        return StandIn.open(() -> StandIn.tap(mine.findViewById(R.id.iv_setting)), SettingActivity.class);
    }

    private FeedbackSubmitActivity feedbackForm() throws Exception {
        View mine = mineTab(null, null);
        // Feedback takes two screens: the category list first, then the general form.
        FeedbackActivity feedback = StandIn.open(() -> StandIn.press(row(mine, R.string.me_home_feedback)), FeedbackActivity.class);
        return StandIn.open(() -> StandIn.press(feedback.findViewById(R.id.tv_general)), FeedbackSubmitActivity.class);
    }

    private static void fill(FeedbackSubmitActivity form, String name, String email, String content) {
        ((UiEditText) form.findViewById(R.id.et_name)).setInput(name);
        ((UiEditText) form.findViewById(R.id.et_email)).setInput(email);
        ((EditText) form.findViewById(R.id.et_content)).setText(content);
        ((UiToolbar) form.findViewById(R.id.toolbar)).getRightView(0).performClick();
    }

    private ChangPasswordActivity passwordScreen() throws Exception {
        SettingActivity settings = settings("alice@example.com", "Passw0rd!");
        return StandIn.open(() -> StandIn.press(settings.findViewById(R.id.miv_password)), ChangPasswordActivity.class);
    }

    /**
     * Fills all three fields and presses done; a test calls it repeatedly on one screen, each call
     * replacing every field.
     */
    private static void passwords(ChangPasswordActivity screen, String current, String fresh, String confirm) {
        ((UiEditText) screen.findViewById(R.id.et_current)).setInput(current);
        ((UiEditText) screen.findViewById(R.id.et_new)).setInput(fresh);
        ((UiEditText) screen.findViewById(R.id.et_confirm)).setInput(confirm);
        StandIn.press(screen.findViewById(R.id.bt_done));
    }

    /** The Mine tab's list row with that title. */
    private static View row(View mine, int title) {
        // Resolves the title in the tab's own context, so the match follows the current language.
        String text = mine.getContext().getString(title);
        List<View> rows = new java.util.ArrayList<>();
        // Collects every MineItemView whose title equals the text; get(0) throws when the tab has
        // no such row.
        StandIn.collect(mine, v -> {
            if (v instanceof MineItemView && text.equals(((MineItemView) v).getTitle())) rows.add(v);
        });
        return rows.get(0);
    }

    private static View first(View root, int id) {
        // Takes the first shown view with the id; throws when none is shown.
        return StandIn.shownViews(root, id).get(0);
    }

    /** The followed item (its tappable body) that shows the text. */
    private static View itemWith(View root, String text) {
        List<View> found = new java.util.ArrayList<>();
        StandIn.collect(root, v -> {
            // Only shown item bodies whose texts include the string match, so hidden or recycled
            // rows are skipped.
            if (v.getId() == R.id.cl_item && v.isShown() && StandIn.texts(v).contains(text)) found.add(v);
        });
        return found.get(0);
    }

    private static CompoundButton switchOf(Activity screen, int id) {
        List<View> found = new java.util.ArrayList<>();
        // The id may name a wrapper, so the first CompoundButton found within it is returned;
        // get(0) throws if none.
        StandIn.collect(screen.findViewById(id), v -> {
            if (v instanceof CompoundButton) found.add(v);
        });
        return (CompoundButton) found.get(0);
    }

    /** Taps the button with that text on the dialog the screen shows. */
    private static void confirm(FragmentActivity screen, int text) {
        // Idles first so a dialog the last tap posted is attached before the fragments are
        // searched.
        ShadowLooper.idleMainLooper();
        String label = screen.getString(text);
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                List<View> buttons = new java.util.ArrayList<>();
                // Searches each DialogFragment's window for text views whose text equals the
                // label.
                StandIn.collect(((DialogFragment) f).requireDialog().getWindow().getDecorView(), v -> {
                    if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) buttons.add(v);
                });
                // Clicks the last match in each dialog; a dialog without that label makes get(-1)
                // throw and fail the test.
                buttons.get(buttons.size() - 1).performClick();
            }
        }
        // Lets the work the click posted run before the caller checks the outcome.
        ShadowLooper.idleMainLooper();
    }
}
