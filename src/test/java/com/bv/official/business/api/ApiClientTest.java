/*
 * Drives the app's own API layer against an ApiStubServer written into the app's settings under
 * the TEST group: ApiManager's services run on NetworkManager's OkHttp client and Retrofit.
 * Responses are read by parsing their body message with the app's Gson. Some tests rebuild the
 * client with a network interceptor so they can inspect headers as they leave and recompute the
 * md5 signature. Others cover the image upload host, server refusals, network failure turned into
 * RxException, and switching to the DEV environment.
 */
package com.bv.official.business.api;

import com.galvenia.common.utils.BLEncryptUtils;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bv.official.R;
import com.bv.official.StandIn;
import com.bv.official.business.BaseAppManager;
import com.bv.official.business.api.bean.home.HomeNewsBean;
import com.bv.official.business.api.bean.login.UserBean;
import com.bv.official.business.api.host.EnvDebug;
import com.bv.official.business.api.param.login.SignInByEmailParam;
import com.bv.official.business.api.request.HomeApi;
import com.bv.official.business.api.request.LoginApi;
import com.bv.official.business.api.response.RxPageNormal;
import com.bv.official.business.api.response.RxResponse;
import com.bv.official.common.exception.RxException;
import com.bv.official.common.net.NetworkManager;
import com.bv.official.common.rxjava.BaseSubscriber;
import com.bv.official.common.utils.json.BvGsonParse;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.ApiStubServer;

/** The API layer as the app sets it up (ApiManager over NetworkManager's client), pointed at the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * The anonymous TypeToken subclass keeps the full generic type, so Gson builds HomeNewsBean
     * items rather than untyped maps.
     */
    private static final Type PAGE = new TypeToken<RxPageNormal<HomeNewsBean>>() {}.getType();
    private ApiStubServer server;

    @Before
    public void pointAppAtStandIn() throws IOException {
        server = StandIn.start("TEST");
    }

    @After
    public void stopStandIn() {
        // The network-failure test stops the server itself and sets this field to null, so it is
        // not stopped twice.
        if (server != null) server.stop();
    }

    /** The home news request reaches the master host and comes back parsed: the pinned news first, then the newest. */
    @Test
    public void homeInfoComesBackParsedIntoItsPage() {
        // blockingFirst waits on the test thread for the first emission, so no looper has to run
        // here.
        RxResponse<RxPageNormal<HomeNewsBean>> response = ApiManager.INSTANCE.getHomeApi().queryHomeInfo(1, 3).blockingFirst();
        assertTrue(response.isSubCodeSuccess());
        RxPageNormal<HomeNewsBean> page = BvGsonParse.GSON.fromJson(response.getBodyMessage(), PAGE);
        // getSize counts the items in this page, so 3 means page 1 came back full.
        assertEquals(3, page.getSize());
        assertEquals(List.of("Regulators tighten leverage rules for retail traders",
                "Northwind Markets opens a new data centre in London",
                "How to check a broker licence in three steps"), titles(page));
        assertTrue(page.getData().get(0).getTopMark());
    }

    /** A page shorter than the size asked for is the last one: page 3 of 3 holds the seed's two oldest news. */
    @Test
    public void lastPageIsShorterThanAsked() {
        // Page 3 with three per page comes back with only two items, which marks it as the last
        // page.
        RxResponse<RxPageNormal<HomeNewsBean>> response = ApiManager.INSTANCE.getHomeApi().queryHomeInfo(3, 3).blockingFirst();
        RxPageNormal<HomeNewsBean> page = BvGsonParse.GSON.fromJson(response.getBodyMessage(), PAGE);
        assertEquals(2, page.getSize());
        assertEquals(List.of("Weekly market outlook: EURUSD and gold", "Lotus Brokers receives a new licence in Hong Kong"),
                titles(page));
    }

    /** An ApiHost:Image request goes to the image upload host: the file lands there and not on the master host. */
    @Test
    public void imageRequestGoesToImageUploadHost() throws IOException {
        ApiStubServer images = ApiStubServer.start(0);
        try {
            // Only the image upload host is overwritten, then env init runs again so the service
            // picks up the new host.
            StandIn.settings(Map.of("KEY_TEST_IMG_UPLOAD", images.baseUrl()));
            ApiEnvManager.init();
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", "note.txt",
                    RequestBody.create("hello".getBytes(UTF_8), MediaType.get("text/plain")));
            RxResponse<List<String>> response = ApiManager.INSTANCE.getUploadApi()
                    .uploadFiles(new ArrayList<>(List.of(part)), null, 2, false, 1, 27).blockingFirst();
            List<String> paths = BvGsonParse.GSON.fromJson(response.getBodyMessage(), new TypeToken<List<String>>() {}.getType());
            OkHttpClient http = new OkHttpClient();
            // The returned path is fetched from both servers with a plain client: the image server
            // serves the uploaded bytes, while the master server answers 404.
            try (Response onImages = http.newCall(new Request.Builder().url(images.baseUrl() + paths.get(0)).build()).execute();
                 Response onMaster = http.newCall(new Request.Builder().url(server.baseUrl() + paths.get(0)).build()).execute()) {
                assertEquals("hello", onImages.body().string());
                assertEquals(404, onMaster.code());
            }
        } finally {
            images.stop();
        }
    }

    /** Every API request is signed: clientType 3, the guest uid and token, md5 of uid-token-timestamp-stl-bv-stl-random. */
    @Test
    public void guestRequestIsSignedByTheRecipe() throws Exception {
        List<Request> sent = new ArrayList<>();
        // Only one request is made, so sent.get(0) is that request with the headers it carried on
        // the wire.
        capturing(sent, HomeApi.class).queryHomeInfo(1, 1).blockingFirst();
        Request request = sent.get(0);
        // No ApiHost header leaves the client for this unmarked request.
        assertNull(request.header("ApiHost"));
        assertEquals("3", request.header("clientType"));
        assertEquals("0", request.header("uid"));
        assertEquals("GUEST_TOKEN_PLACEHOLDER", request.header("token"));
        // The md5 header must equal the MD5 rebuilt from the uid, token, timestamp and random
        // headers that were actually sent.
        assertEquals(signature(request), request.header("md5"));
    }

    /** A request marked ApiHost:uid / ApiHost:token keeps the uid and token it carries, signed with them; the stand-in accepts them. */
    @Test
    public void ownUidAndTokenAreKeptAndSigned() throws Exception {
        // The password here is already MD5-hashed and lower-cased as the app sends it, because the
        // local signIn passes it on unchanged.
        UserBean alice = BvGsonParse.GSON.fromJson(ApiManager.INSTANCE.getLoginApi()
                .postLoginByEmail(signIn("alice@example.com", BLEncryptUtils.getMD5("Passw0rd!").toLowerCase())).blockingFirst().getBodyMessage(), UserBean.class);
        List<Request> sent = new ArrayList<>();
        // The signed-in uid and token are passed to the call, and the headers below show that
        // these replaced the guest values.
        RxResponse<String> response = capturing(sent, LoginApi.class).cancelUserLogoff(alice.getUid(), alice.getToken()).blockingFirst();
        assertEquals("C40C000", response.getSubCode());
        Request request = sent.get(0);
        assertEquals("100001", request.header("uid"));
        assertEquals(alice.getToken(), request.header("token"));
        assertEquals(signature(request), request.header("md5"));
    }

    /** A refused request comes back as a response whose subCode fails, with the server's message. */
    @Test
    public void refusalComesBackAsFailingSubCode() {
        RxResponse<UserBean> response = ApiManager.INSTANCE.getLoginApi()
                .postLoginByEmail(signIn("alice@example.com", "not-her-password")).blockingFirst();
        assertFalse(response.isSubCodeSuccess());
        assertEquals("C400102", response.getSubCode());
        assertEquals("wrong email or password", response.getMessage());
    }

    /** With the server gone, the subscriber gets the app's RxException: code -1 and the network-timeout text. */
    @Test
    public void networkFailureBecomesRxException() throws Exception {
        BaseAppManager.INSTANCE.initError();
        // Stopping the server makes the request fail to connect; nulling the field keeps @After
        // from stopping it again.
        server.stop();
        server = null;
        // The callback may run on another thread, so the error is kept in an AtomicReference for
        // the waiting test thread to read.
        AtomicReference<RxException> error = new AtomicReference<>();
        ApiManager.INSTANCE.getHomeApi().queryHomeInfo(1, 3).subscribe(new BaseSubscriber<RxResponse<RxPageNormal<HomeNewsBean>>>() {
            @Override
            public void onSuccess(RxResponse<RxPageNormal<HomeNewsBean>> response) {
            }

            @Override
            public void onError(RxException e) {
                error.set(e);
            }
        });
        // Idles the main looper and polls until onError has set the error, failing after 10 s.
        StandIn.await(() -> error.get() != null);
        // A connection failure is reported with code -1 and the app's network-timeout text, not
        // with the raw I/O message.
        assertEquals(-1, error.get().getCode());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.common_net_timeout), error.get().getMessage());
    }

    /** Switching to DEV writes env.ini; the restarted app's env init then takes the DEV hosts from its settings. */
    @Test
    public void switchingEnvironmentPicksTheOtherHosts() throws Exception {
        ApiStubServer dev = ApiStubServer.start(0);
        // the switch ends by relaunching the app (which ends the process): main-thread work is dropped here
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.from(task -> { }));
        try {
            StandIn.settings(dev.appSettings("DEV"));
            ApiEnvManager.switchApiEnv("DEV");
            // The switch does its work asynchronously, so the test waits until currentApiEnv
            // reports DEV.
            StandIn.await(() -> ApiEnvManager.currentApiEnv().equals("DEV"));
            // Running init again plays the part of the relaunched process reading its environment;
            // the DEV hosts come from the settings written above.
            ApiEnvManager.init();
            assertTrue(ApiEnvManager.INSTANCE.getCurrentEnvData() instanceof EnvDebug);
            assertEquals(dev.baseUrl(), ApiEnvManager.INSTANCE.getCurrentEnvData().getMasterHost());
            // DEV maps to 0 in currentApiInt.
            assertEquals(0, ApiEnvManager.currentApiInt());
        } finally {
            // Restores the real main-thread scheduler so later tests get normal delivery, and the
            // DEV server is stopped whether the checks pass or not.
            RxAndroidPlugins.reset();
            dev.stop();
        }
    }

    /**
     * Sets the password exactly as given, unlike StandIn.signIn, which hashes it first.
     */
    private static SignInByEmailParam signIn(String email, String pwd) {
        SignInByEmailParam param = new SignInByEmailParam();
        param.setEmail(email);
        param.setPwd(pwd);
        return param;
    }

    /** The app's service on the app's client, with the requests as they leave it recorded. */
    private static <S> S capturing(List<Request> sent, Class<S> service) {
        // newBuilder keeps the app client's interceptors, so the signing headers are still added.
        // A network interceptor runs after them, so it records each request in its final form.
        OkHttpClient client = NetworkManager.INSTANCE.getMasterOkHttpClient().newBuilder()
                .addNetworkInterceptor(chain -> {
                    sent.add(chain.request());
                    return chain.proceed(chain.request());
                }).build();
        // Retrofit's newBuilder keeps the base URL and converters and only swaps in the recording
        // client.
        return NetworkManager.INSTANCE.getMasterRetrofit().newBuilder().client(client).build().create(service);
    }

    private static String signature(Request r) throws Exception {
        // With uid 0, token T, timestamp S and random R, the text reads 0-T-S-stl-bv-stl-R.
        String text = r.header("uid") + "-" + r.header("token") + "-" + r.header("timestamp") + "-stl-bv-stl-" + r.header("random");
        // %032x pads to 32 lowercase hex digits, because BigInteger drops leading zero bytes of
        // the digest; the header must match this exact form.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8))));
    }

    private static List<String> titles(RxPageNormal<HomeNewsBean> page) {
        return page.getData().stream().map(HomeNewsBean::getTitle).collect(Collectors.toList());
    }
}
