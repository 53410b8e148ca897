// Stand-in for Glide's RequestManager: starts a request for an image URL.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;

import com.android.volley.RequestQueue;

public class RequestManager {
    private final RequestQueue queue;

    RequestManager(RequestQueue queue) {
        this.queue = queue;
    }

    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<>(queue, url);
    }
}
