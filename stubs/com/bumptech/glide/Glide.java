// Stand-in for Glide: with(context).load(url).into(view), handed on to Volley's ImageRequest.
package com.bumptech.glide;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

public class Glide {
    private static RequestQueue queue;

    public static synchronized RequestManager with(Context context) {
        if (queue == null) {
            // No cache here, unlike Glide, which caches images by default.
            queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            queue.start();
        }
        return new RequestManager(queue);
    }
}
