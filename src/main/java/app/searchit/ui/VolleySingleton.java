package app.searchit.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import c.a.b.p;

import java.io.File;
import java.util.HashMap;

public class VolleySingleton {

    public static VolleySingleton instance = null;
    public static Context appContext;
    public p requestQueue;

    public VolleySingleton(Context context) {
        this.appContext = context;
        requestQueue = getRequestQueue();

        LruCache<String, Bitmap> cache = new LruCache<>(20);
        HashMap<String, String> headers = new HashMap<>();
        new HashMap<>();
        Handler responseHandler = new Handler(Looper.getMainLooper());
    }

    public static synchronized VolleySingleton getInstance(Context context) {

        if (instance == null) {
            instance = new VolleySingleton(context);
        }
        return instance;
    }

    public <T> void addToQueue(c.a.b.o<T> request) {
        p requestQueue = getRequestQueue();
        // Attach the request to the queue, track it, then route it to the cache or network queue.
        request.k = requestQueue;
        synchronized (requestQueue.b) {
            requestQueue.b.add(request);
        }
        request.j = requestQueue.a.incrementAndGet();
        request.a("add-to-queue");
        if (!request.l) {
            requestQueue.d.add(request);
        } else {
            requestQueue.c.add(request);
        }
    }

    public p getRequestQueue() {
        if (requestQueue == null) {
            Context applicationContext = appContext.getApplicationContext();
            c.a.b.w.b_2 network = new c.a.b.w.b_2(new c.a.b.w.f());
            File cacheDirectory = new File(applicationContext.getCacheDir(), "volley");
            p queue = new p(new c.a.b.w.d_2(cacheDirectory), network);

            c.a.b.d_2 cacheDispatcher = queue.i;
            if (cacheDispatcher != null) {
                cacheDispatcher.i = true;
                cacheDispatcher.interrupt();
            }

            for (c.a.b.j dispatcher : queue.h) {
                if (dispatcher != null) {
                    dispatcher.h = true;
                    dispatcher.interrupt();
                }
            }

            queue.i = new c.a.b.d_2(queue.c, queue.d, queue.e, queue.g);
            queue.i.start();

            for (int index = 0; index < queue.h.length; index++) {
                c.a.b.j dispatcher =
                        new c.a.b.j(queue.d, queue.f, queue.e, queue.g);
                queue.h[index] = dispatcher;
                dispatcher.start();
            }
            requestQueue = queue;
        }
        return requestQueue;
    }
}
