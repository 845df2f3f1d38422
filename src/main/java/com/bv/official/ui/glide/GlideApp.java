package com.bv.official.ui.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Hand-written equivalent of the GlideApp that Glide's annotation processor generates for
 * {@link GlideOkHttpModule}.
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast needs Glide.with to return a GlideRequests; any other RequestManager throws
        // ClassCastException here.
        return (GlideRequests) Glide.with(context);
    }
}
