/*
 * Exercises sign-in and account flows against an ApiStubServer whose records the tests read back.
 * The @Before method starts the server and points SPush at it; the @After method clears the stored
 * user and stops it. Screens open through NavHelper, third-party sign-in results are fed in with
 * Robolectric's receiveResult, and screens the app starts on its own are taken from the
 * application's started-activity queue by started(). Sign-in state is read through UserHelper, and
 * effects on the server (mails, users, tokens) through server.records, with StandIn.await covering
 * replies that arrive later.
 */
package com.bv.official.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.bv.official.R;
import com.bv.official.StandIn;
import com.bv.official.business.api.ApiManager;
import com.bv.official.business.api.bean.login.UserBean;
import com.bv.official.business.api.param.login.TokenLoginParam;
import com.bv.official.business.helper.login.UserHelper;
import com.bv.official.business.navigation.NavHelper;
import com.bv.official.home.news.NewsDetailsActivity;
import com.bv.official.login.email.bind.BindEmailActivity;
import com.bv.official.login.email.forget.ForgetPasswordActivity;
import com.bv.official.login.main.LoginActivity;
import com.bv.official.login.reset.CheckEmailActivity;
import com.bv.official.login.sign.in.EmailSignInActivity;
import com.bv.official.main.intro.IntroActivity;
import com.bv.official.ui.edit.UiEditText;
import com.facebook.FacebookActivity;
import com.galvenia.any.bean.STLAnyUserInfo;
import com.galvenia.any.token.CheckTokenManager;
import com.galvenia.any.token.ResultListener;
import com.galvenia.any.token.UserInfoParams;
import com.galvenia.spush.core.SPush;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.ApiStubServer;

/** Third-party sign-in, intro, forgot password, bind e-mail, reactivation and share, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private ApiStubServer server;

    @Before
    public void pointAppAtStandIn() throws Exception {
        server = StandIn.start("TEST");
        // SPush gets both the HTTP base URL and the server's push URL, so the push SDK's requests
        // go to this test's server.
        SPush.INSTANCE.setHost(server.baseUrl(), server.push().url());
    }

    @After
    public void signOutAndStop() {
        // Clearing the stored user before the server stops means the next test starts signed out,
        // since UserHelper.INSTANCE is shared.
        UserHelper.INSTANCE.clearUserInfo();
        server.stop();
    }

    /** A Google result on the sign-in screen passes the token check and signs the linked account in. */
    @Test
    public void googleSignInPassesTokenCheckAndSignsIn() throws Exception {
        LoginActivity login = StandIn.open(() -> NavHelper.jumpLoginActivity(0), LoginActivity.class);
        // The Google uid google-carol maps to the seed account uid 100003, named Carol.
        google(login, "google-carol", "g-token-carol");
        StandIn.await(UserHelper.INSTANCE::isLogin);
        assertEquals(100003L, UserHelper.getUid());
        assertEquals("Carol", UserHelper.getUser().getNickname());
    }

    /** The Facebook button starts Facebook's sign-in screen (the SDK is set up from the manifest; its service is not rebuilt). */
    @Test
    public void facebookButtonStartsFacebookSignIn() throws Exception {
        LoginActivity login = StandIn.open(() -> NavHelper.jumpLoginActivity(0), LoginActivity.class);
        // peekNextStartedActivity looks at the intent without removing it; the one-element array
        // lets the lambda hand the intent out.
        StandIn.press(login.findViewById(R.id.bt_facebook));
        Intent[] seen = new Intent[1];
        StandIn.await(() -> (seen[0] = shadowOf(login).peekNextStartedActivity()) != null);
        assertEquals(FacebookActivity.class.getName(), seen[0].getComponent().getClassName());
    }

    /** A Google account without an e-mail is sent to the bind page; the bound address signs in and is stored. */
    @Test
    public void googleAccountWithoutEmailBindsOneAndSignsIn() throws Exception {
        LoginActivity login = StandIn.open(() -> NavHelper.jumpLoginActivity(0), LoginActivity.class);
        // google-erin has no e-mail, so the app starts BindEmailActivity. started() waits for that
        // intent, and the activity is built from it by hand because Robolectric does not launch
        // started activities.
        google(login, "google-erin", "g-token-erin");
        Activity bind = Robolectric.buildActivity(BindEmailActivity.class, started(BindEmailActivity.class)).setup().get();
        ((UiEditText) bind.findViewById(R.id.et_input)).setInput("erin@example.com");
        StandIn.press(bind.findViewById(R.id.bt_login));
        StandIn.await(UserHelper.INSTANCE::isLogin);
        assertEquals("erin@example.com", UserHelper.getUser().getEmail());
        // The server record's _third array holds exactly one entry for the Google uid, so binding
        // added no second link.
        assertEquals("[\"6:google-erin\"]", user(UserHelper.getUid()).get("_third").toString());
    }

    /** An account pending deletion gets the reactivation dialog; continuing reactivates it and signs it in. */
    @Test
    public void pendingDeletionAccountIsReactivatedAtSignIn() throws Exception {
        Activity signIn = StandIn.open(() -> NavHelper.jumpEmailSignInActivity(null, 0), EmailSignInActivity.class);
        // Dave's sign-in reply brings up the reactivation prompt instead of signing in, so the
        // wait is for its tv_continue view.
        submit(signIn, "dave@example.com", "Dave2026!");
        StandIn.await(() -> signIn.findViewById(R.id.tv_continue) != null);
        assertFalse(UserHelper.INSTANCE.isLogin());
        signIn.findViewById(R.id.tv_continue).performClick();
        StandIn.await(UserHelper.INSTANCE::isLogin);
        // Continuing signs in uid 100004 and sets its status to 0; the delete-account test expects
        // status 1 after an account is closed.
        assertEquals(100004L, UserHelper.getUid());
        assertEquals(0, user(100004L).get("status").getAsInt());
    }

    /** "forgot password?" on sign-in opens the page that mails the address, then the check-e-mail page, which leads back to sign-in. */
    @Test
    public void forgotPasswordMailsTheAddressAndOpensCheckEmail() throws Exception {
        Activity signIn = StandIn.open(() -> NavHelper.jumpEmailSignInActivity(null, 0), EmailSignInActivity.class);
        // tv_action on the sign-in screen is the forgot-password link.
        Activity forget = StandIn.open(() -> StandIn.tap(signIn.findViewById(R.id.tv_action)), ForgetPasswordActivity.class);
        ((UiEditText) forget.findViewById(R.id.et_input)).setInput("bob@example.com");
        StandIn.press(forget.findViewById(R.id.bt_login));
        // started() pops every started intent up to the check-e-mail one, discarding earlier
        // starts; KEY_STRING carries the address to that page.
        Intent toCheck = started(CheckEmailActivity.class);
        assertEquals("bob@example.com", toCheck.getStringExtra("KEY_STRING"));
        assertEquals("bob@example.com", server.records("mails").get(0).get("email").getAsString());
        // Exactly one mail record shows that the press sent a single request.
        assertEquals(1, server.records("mails").size());
        Activity check = Robolectric.buildActivity(CheckEmailActivity.class, toCheck).setup().get();
        // The check-e-mail page's tv_login goes back to sign-in with the address prefilled through
        // KEY_STRING.
        StandIn.tap(check.findViewById(R.id.tv_login));
        assertEquals("bob@example.com", started(EmailSignInActivity.class).getStringExtra("KEY_STRING"));
    }

    /** Error path: an address the server doesn't know is shown on the field, and nothing is mailed. */
    @Test
    public void forgotPasswordShowsUnregisteredAddressOnTheField() throws Exception {
        Activity forget = StandIn.open(NavHelper::jumpForgetPsdActivity, ForgetPasswordActivity.class);
        UiEditText input = forget.findViewById(R.id.et_input);
        input.setInput("nobody@example.com");
        // The wait compares the field's error with login_forgot_email_unregister, which is set
        // only once the server's reply has arrived.
        forget.findViewById(R.id.bt_login).performClick();
        StandIn.await(() -> forget.getString(R.string.login_forgot_email_unregister).equals(input.getError()));
        assertTrue(server.records("mails").isEmpty());
    }

    /** The intro page forwards to the sign-in screen (nothing in the tree opens it but NavHelper.jumpIntroActivity). */
    @Test
    public void introForwardsToSignIn() {
        // There is no wait, so the intro must forward during its own setup; the login intent is
        // already queued when open returns.
        StandIn.open(NavHelper::jumpIntroActivity, IntroActivity.class);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Share: the news page hands its title and web link to the share target the user picks. */
    @Test
    public void newsShareHandsTitleAndLinkToTheShareTarget() throws Exception {
        Activity news = StandIn.open(() -> NavHelper.jumpNewsDetailsActivity(5L), NewsDetailsActivity.class);
        StandIn.await(() -> StandIn.texts(news.getWindow().getDecorView()).contains("Harbor FX cuts spreads on gold"));
        news.findViewById(R.id.iv_share).performClick();
        // The share icon starts a chooser whose EXTRA_INTENT holds the send intent. Its EXTRA_TEXT
        // is the title, " : ", and the news web address built from the server's base URL and id 5.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Harbor FX cuts spreads on gold : " + server.baseUrl() + "h5/news/5", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Rules: the sign-in form refuses a malformed address, then a short password, before any request. */
    @Test
    public void signInFormChecksEmailThenPassword() {
        Activity signIn = StandIn.open(() -> NavHelper.jumpEmailSignInActivity(null, 0), EmailSignInActivity.class);
        // the password goes into a masked text-password field, which keyboards neither suggest nor keep
        TextView password = signIn.findViewById(R.id.et_password).findViewById(R.id.tie_input);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD, password.getInputType());
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The password is valid and the address is not, so the error lands on et_email. The next
        // submit has a valid address and the short password, so the error moves to et_password.
        submit(signIn, "alice@example", "Passw0rd!");
        assertEquals(signIn.getString(R.string.login_email_invalid), ((UiEditText) signIn.findViewById(R.id.et_email)).getError());
        submit(signIn, "alice@example.com", "short");
        assertEquals(signIn.getString(R.string.login_pas_rule), ((UiEditText) signIn.findViewById(R.id.et_password)).getError());
        // Idling runs any posted work; still being signed out shows that neither submit reached a
        // login.
        ShadowLooper.idleMainLooper();
        assertFalse(UserHelper.INSTANCE.isLogin());
    }

    /** Rule: a token the login server doesn't confirm is reported as a failure with the server's message. */
    @Test
    public void tokenCheckRefusesAnUnconfirmedToken() throws Exception {
        // The listener may be called off the test thread, so results pass through a blocking
        // queue.
        BlockingQueue<Object> result = new LinkedBlockingQueue<>();
        UserInfoParams params = new UserInfoParams();
        params.setUid("google-carol");
        // The uid is a known Google uid, so the refusal comes from the token alone.
        params.setToken("forged");
        CheckTokenManager.getInstance().checkToken(9, params, new ResultListener() {
            @Override
            public void onSuccess(STLAnyUserInfo userInfo) {
                result.add(userInfo);
            }

            @Override
            public void onFail(String error) {
                result.add(error);
            }
        });
        // poll waits up to 10 s and returns null if neither callback fires, which also fails the
        // equals. onFail must pass on the server's message as it stands.
        assertEquals("invalid token", result.poll(10, TimeUnit.SECONDS));
    }

    /** Session: after sign-out the app holds no user and the server no longer takes the old token. */
    @Test
    public void signOutEndsTheSessionHereAndOnTheServer() throws Exception {
        // StandIn.signIn signs in over the API without the UI and returns the UserBean; saveUser
        // stores it, so UserHelper holds its token.
        UserBean alice = StandIn.signIn("alice@example.com", "Passw0rd!");
        UserHelper.saveUser(alice);
        assertEquals(alice.getToken(), UserHelper.getToken());
        // The wait covers the part of logout that finishes after the call returns.
        UserHelper.INSTANCE.logout();
        StandIn.await(() -> !UserHelper.INSTANCE.isLogin());
        // A token login with the old token and uid now answers with sub-code C401B01 instead of a
        // session.
        assertEquals("C401B01", ApiManager.INSTANCE.getLoginApi()
                .postTokenLogin(new TokenLoginParam(alice.getToken(), alice.getUid())).blockingFirst().getSubCode());
    }

    /** Taps Google on the sign-in screen and returns the Google account the user picked. */
    private static void google(LoginActivity login, String uid, String token) {
        // Pressing and then idling lets the sign-in client start its picker for a result, which is
        // then taken from the activity's shadow.
        StandIn.press(login.findViewById(R.id.bt_google));
        ShadowLooper.idleMainLooper();
        Intent picker = shadowOf(login).getNextStartedActivityForResult().intent;
        // The result carries a success Status and an account built from the given uid and token,
        // under the extras the sign-in result is read from. receiveResult hands it to the activity
        // as if the picker had answered OK.
        Intent picked = new Intent().putExtra("googleSignInStatus", Status.RESULT_SUCCESS).putExtra("googleSignInAccount",
                GoogleSignInAccount.zaa(uid, token, null, null, null, null, null, 0L, uid, new HashSet<>()));
        shadowOf(login).receiveResult(picker, Activity.RESULT_OK, picked);
    }

    /** Waits for the app to open that screen and gives its intent. */
    private static Intent started(Class<? extends Activity> screen) throws InterruptedException {
        // Each poll removes one intent from the application's queue, so starts of other screens
        // before the wanted one are lost.
        Intent[] seen = new Intent[1];
        StandIn.await(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents without a component are skipped, not matched.
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) seen[0] = i;
            return seen[0] != null;
        });
        return seen[0];
    }

    /**
     * Looks the user up by uid in the server's users records; orElseThrow fails the test if there
     * is no such uid.
     */
    private JsonObject user(long uid) {
        return server.records("users").stream().filter(u -> u.get("uid").getAsLong() == uid).findFirst().orElseThrow();
    }

    /**
     * Fills both fields and presses login; the caller then waits for or asserts the outcome.
     */
    private static void submit(Activity screen, String email, String password) {
        ((UiEditText) screen.findViewById(R.id.et_email)).setInput(email);
        ((UiEditText) screen.findViewById(R.id.et_password)).setInput(password);
        StandIn.press(screen.findViewById(R.id.bt_login));
    }
}
