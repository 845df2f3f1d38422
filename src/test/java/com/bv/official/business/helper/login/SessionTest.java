package com.bv.official.business.helper.login;

import com.galvenia.common.utils.BLEncryptUtils;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.bv.official.StandIn;
import com.bv.official.business.api.ApiManager;
import com.bv.official.business.api.bean.login.UserBean;
import com.bv.official.business.api.param.login.SignInByEmailParam;
import com.bv.official.business.helper.common.AppConfigHelper;
import com.bv.official.common.utils.json.BvGsonParse;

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
        UserHelper.INSTANCE.clearUserInfo();
        server.stop();
    }

    /** A user who signed in before (token and uid stored) is signed in again by that token. */
    @Test
    public void storedTokenSignsIn() throws Exception {
        SignInByEmailParam param = new SignInByEmailParam();
        param.setEmail("alice@example.com");
        param.setPwd(BLEncryptUtils.getMD5("Passw0rd!").toLowerCase());
        UserBean alice = BvGsonParse.GSON.fromJson(
                ApiManager.INSTANCE.getLoginApi().postLoginByEmail(param).blockingFirst().getBodyMessage(), UserBean.class);
        AppConfigHelper.setLastToken(alice.getToken());
        AppConfigHelper.setLastUid(alice.getUid());

        UserHelper.INSTANCE.autoLoginByToken();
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
        StandIn.await(() -> AppConfigHelper.getLastUid() == 0L);
        assertEquals("", AppConfigHelper.getLastToken());
        assertFalse(UserHelper.INSTANCE.isLogin());
    }
}
