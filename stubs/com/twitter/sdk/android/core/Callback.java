// Stand-in for the Twitter Kit SDK (com.twitter.sdk.android); sign-in is not rebuilt.
package com.twitter.sdk.android.core;

import retrofit2.Call;
import retrofit2.Response;

/** A Retrofit callback that reports a Result on success and a TwitterException otherwise. */
public abstract class Callback<T> implements retrofit2.Callback<T> {
    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        // HTTP errors give a plain TwitterException, not the SDK's TwitterApiException.
        if (response.isSuccessful()) success(new Result<>(response.body(), response));
        else failure(new TwitterException("HTTP " + response.code()));
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        failure(new TwitterException("Request Failure", t));
    }

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
