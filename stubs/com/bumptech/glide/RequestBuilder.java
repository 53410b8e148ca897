// Stand-in for Glide's RequestBuilder: fetches the image with Volley and sets the bitmap on the view.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;

public class RequestBuilder<TranscodeType> {
    private final RequestQueue queue;
    private final String url;

    RequestBuilder(RequestQueue queue, String url) {
        this.queue = queue;
        this.url = url;
    }

    /**
     * Returns nothing and never cancels an earlier load into this view, unlike Glide.
     */
    public void into(final ImageView view) {
        queue.add(new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                view.setImageBitmap(bitmap);
            }
        }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.ARGB_8888, null));
    }
}
