package com.galvenia.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.bv.official.StandIn;
import com.bv.official.business.api.ApiManager;
import com.bv.official.business.api.bean.home.HomeNewsBean;
import com.bv.official.business.api.response.RxPageNormal;
import com.bv.official.business.api.response.RxResponse;
import com.bv.official.common.exception.RxException;
import com.bv.official.common.net.NetworkManager;
import com.bv.official.common.rxjava.BaseSubscriber;
import com.bv.official.common.utils.json.BvGsonParse;
import com.galvenia.cache.annotation.CachePolicy;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import stubserver.ApiStubServer;

/** The cache modes of @CachePolicy on the app's client (StlCacheManager's interceptors and transformer), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CachePolicyTest {

    /** The home news endpoint under the cache modes the app's services don't use themselves. */
    public interface CachedNews {
        @Headers("ApiHost:Master")
        @CachePolicy(cacheMode = 4)
        @GET("app/infos")
        Observable<RxResponse<RxPageNormal<HomeNewsBean>>> cacheThenRequest(@Query("index") int index, @Query("size") int size);

        @Headers("ApiHost:Master")
        @CachePolicy(cacheMode = 2)
        @GET("app/infos")
        Observable<RxResponse<RxPageNormal<HomeNewsBean>>> requestElseCache(@Query("index") int index, @Query("size") int size);

        @Headers("ApiHost:Master")
        @CachePolicy(cacheMode = 3)
        @GET("app/infos")
        Observable<Response<RxResponse<RxPageNormal<HomeNewsBean>>>> cacheElseRequest(@Query("index") int index, @Query("size") int size);
    }

    /**
     * The type StlCacheManager uses to parse a cached copy back into a response.
     */
    private static final Type RESPONSE = new TypeToken<RxResponse<RxPageNormal<HomeNewsBean>>>() {}.getType();
    /** The seed's news as the home list orders them (pinned first, then newest); each test asks for its own page size, so none shares another's cache entry. */
    private static final List<String> NEWS = List.of("Regulators tighten leverage rules for retail traders",
            "Northwind Markets opens a new data centre in London", "How to check a broker licence in three steps",
            "Warning: clone sites impersonating licensed brokers", "Harbor FX cuts spreads on gold", "Atlas Prime adds MT5 accounts",
            "Weekly market outlook: EURUSD and gold");
    private ApiStubServer server;
    private CachedNews cachedNews;

    @Before
    public void pointAppAtStandIn() throws IOException {
        server = StandIn.start("TEST");
        // Built from the app's master Retrofit, so these calls pass through the same cache
        // interceptors as the app's own services.
        cachedNews = NetworkManager.INSTANCE.getMasterRetrofit().create(CachedNews.class);
    }

    @After
    public void stopStandIn() {
        // Some tests stop the server themselves and set it to null.
        if (server != null) server.stop();
    }

    /** Mode 5 (HomeApi.queryHomeInfo, as the screens bind it): the first call only hits the network, the next gives the cached copy first. */
    @Test
    public void appEndpointGivesCachedCopyBeforeFreshOne() throws Exception {
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        fetchHomeInfo(2, events);
        StandIn.await(() -> events.size() == 1);
        // With nothing cached yet, the first call gives only the network answer.
        assertEquals(List.of("network " + NEWS.subList(0, 2)), events);
        events.clear();
        fetchHomeInfo(2, events);
        StandIn.await(() -> events.size() == 2);
        // The cached copy comes first, then the fresh answer, both for the same page of 2.
        assertEquals(List.of("cache " + NEWS.subList(0, 2), "network " + NEWS.subList(0, 2)), events);
    }

    /** Mode 5 with the server gone: the cached copy still comes first, then the request fails (no cache on failure). */
    @Test
    public void appEndpointWithServerGoneGivesCachedCopyThenError() throws Exception {
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        fetchHomeInfo(4, events);
        StandIn.await(() -> events.size() == 1);
        assertEquals(List.of("network " + NEWS.subList(0, 4)), events);
        events.clear();
        stopServer();
        fetchHomeInfo(4, events);
        StandIn.await(() -> events.size() == 2);
        // The cached copy still arrives; the failed request then reports an error, not the cache.
        assertEquals(List.of("cache " + NEWS.subList(0, 4), "error"), events);
    }

    /** Mode 4: once cached, a failed request answers with the cached copy. */
    @Test
    public void cacheThenRequestFallsBackToCacheWhenServerGone() {
        assertEquals(NEWS.subList(0, 5), titles(cachedNews.cacheThenRequest(1, 5).blockingFirst()));
        stopServer();
        // Same titles from the cached copy of the page of 5, though the server is gone.
        assertEquals(NEWS.subList(0, 5), titles(cachedNews.cacheThenRequest(1, 5).blockingFirst()));
    }

    /** Mode 2: the request goes to the network, and when it fails the cached copy answers. */
    @Test
    public void requestFailedReadsCacheWhenServerGone() {
        assertEquals(NEWS.subList(0, 6), titles(cachedNews.requestElseCache(1, 6).blockingFirst()));
        stopServer();
        assertEquals(NEWS.subList(0, 6), titles(cachedNews.requestElseCache(1, 6).blockingFirst()));
    }

    /** Mode 3: the first call goes to the network; once cached, the answer comes from the cache without a network call. */
    @Test
    public void cacheElseRequestAnswersFromCacheWithoutNetwork() {
        Response<RxResponse<RxPageNormal<HomeNewsBean>>> first = cachedNews.cacheElseRequest(1, 7).blockingFirst();
        // A non-null network response means this answer came over the network.
        assertNotNull(first.raw().networkResponse());
        Response<RxResponse<RxPageNormal<HomeNewsBean>>> second = cachedNews.cacheElseRequest(1, 7).blockingFirst();
        // No network response: the cached copy answered.
        assertNull(second.raw().networkResponse());
        assertEquals(NEWS.subList(0, 7), titles(second.body()));
    }

    private void stopServer() {
        server.stop();
        server = null;
    }

    private static void fetchHomeInfo(int size, List<String> events) {
        // Gets only the cached copy; its errors are dropped, since a failed request reaches
        // BaseSubscriber.onError.
        DisposableObserver<RxResponse<RxPageNormal<HomeNewsBean>>> fromCache = new DisposableObserver<>() {
            @Override
            public void onNext(RxResponse<RxPageNormal<HomeNewsBean>> response) {
                events.add("cache " + titles(response));
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        ApiManager.INSTANCE.getHomeApi().queryHomeInfo(1, size)
                .compose(StlCacheManager.<RxResponse<RxPageNormal<HomeNewsBean>>, RxResponse<RxPageNormal<HomeNewsBean>>>bindTransformerByType(fromCache, RESPONSE))
                .subscribe(new BaseSubscriber<RxResponse<RxPageNormal<HomeNewsBean>>>() {
                    @Override
                    public void onSuccess(RxResponse<RxPageNormal<HomeNewsBean>> response) {
                        events.add("network " + titles(response));
                    }

                    @Override
                    public void onError(RxException e) {
                        events.add("error");
                    }
                });
    }

    private static List<String> titles(RxResponse<RxPageNormal<HomeNewsBean>> response) {
        // The page comes as a JSON string in the body message and is parsed on its own.
        RxPageNormal<HomeNewsBean> page = BvGsonParse.GSON.fromJson(response.getBodyMessage(),
                new TypeToken<RxPageNormal<HomeNewsBean>>() {}.getType());
        return page.getData().stream().map(HomeNewsBean::getTitle).collect(Collectors.toList());
    }
}
