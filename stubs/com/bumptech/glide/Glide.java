// Stand-in for Glide: with(context).load(url).into(view), handed on to Volley's ImageRequest.
package com.bumptech.glide;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class Glide {
    private static RequestQueue queue;

    public static synchronized RequestManager with(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return new RequestManager(queue);
    }
}
