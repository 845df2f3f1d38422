package com.bv.official.business.helper.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.bv.official.StandIn;
import com.bv.official.business.api.bean.login.UserBean;
import com.bv.official.business.helper.common.AppConfigHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import stubserver.ApiStubServer;

/** Sign-in by the stored token (UserHelper.autoLoginByToken) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private ApiStubServer server;

    @Before
    public void pointAppAtStandIn() throws IOException {
        server = StandIn.start("TEST");
    }

    @After
    public void signOutAndStopStandIn() {
        // Clears the signed-in user so the next test starts signed out.
        UserHelper.INSTANCE.clearUserInfo();
        server.stop();
    }

    /** A user who signed in before (token and uid stored) is signed in again by that token. */
    @Test
    public void storedTokenSignsIn() throws Exception {
        UserBean alice = StandIn.signIn("alice@example.com", "Passw0rd!");
        // autoLoginByToken reads these stored values, so they must be set before it runs.
        AppConfigHelper.setLastToken(alice.getToken());
        AppConfigHelper.setLastUid(alice.getUid());

        UserHelper.INSTANCE.autoLoginByToken();
        // Sign-in is asynchronous; wait until the signed-in state holds the stored token.
        StandIn.await(() -> UserHelper.INSTANCE.isLogin() && alice.getToken().equals(UserHelper.getToken()));
        assertEquals(100001L, UserHelper.getUid());
        assertEquals("Alice", UserHelper.getUser().getNickname());
    }

    /** A stored token the server doesn't know is rejected: the stored credentials are cleared and nobody is signed in. */
    @Test
    public void wrongTokenIsRejected() throws Exception {
        AppConfigHelper.setLastToken("not-a-token");
        AppConfigHelper.setLastUid(100001L);

        UserHelper.INSTANCE.autoLoginByToken();
        // A stored uid of 0 marks the credentials as cleared; wait for it before checking the
        // token.
        StandIn.await(() -> AppConfigHelper.getLastUid() == 0L);
        assertEquals("", AppConfigHelper.getLastToken());
        assertFalse(UserHelper.INSTANCE.isLogin());
    }
}
