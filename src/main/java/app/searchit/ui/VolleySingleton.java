package app.searchit.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.util.HashMap;

public class VolleySingleton {

    public static VolleySingleton instance = null;
    public static Context appContext;
    public RequestQueue requestQueue;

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

    public <T> void addToQueue(Request<T> request) {
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(request);
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            Context applicationContext = appContext.getApplicationContext();
            BasicNetwork network = new BasicNetwork(new HurlStack());
            File cacheDirectory = new File(applicationContext.getCacheDir(), "volley");
            RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDirectory), network);
            queue.start();
            requestQueue = queue;
        }
        return requestQueue;
    }
}
