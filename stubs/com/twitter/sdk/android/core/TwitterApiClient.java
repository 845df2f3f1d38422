// Stand-in for the Twitter Kit SDK (com.twitter.sdk.android); sign-in is not rebuilt.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Retrofit client for the Twitter REST API; requests carry the session's token as a bearer header. */
public class TwitterApiClient {
    private final Retrofit retrofit;

    public TwitterApiClient(TwitterSession session) {
        // Sends a bearer header, whereas the SDK signs user requests with OAuth 1.0a.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                session == null ? chain.request() : chain.request().newBuilder()
                        .header("Authorization", "Bearer " + session.getAuthToken().token).build())).build();
        retrofit = new Retrofit.Builder().baseUrl("https://api.twitter.com")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public AccountService getAccountService() {
        return retrofit.create(AccountService.class);
    }
}
