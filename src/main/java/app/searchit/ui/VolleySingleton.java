/*
 * Lazily builds one process-wide Volley request queue. getInstance creates the instance on its
 * first call and returns that same one afterwards, ignoring later contexts. The constructor
 * creates the queue with a disk cache in a "volley" folder under the app cache directory and an
 * HttpURLConnection-based network stack. addToQueue forwards each request to that queue.
 */
package app.searchit.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class VolleySingleton {

    public static VolleySingleton instance = null;
    public static Context appContext;
    public RequestQueue requestQueue;

    public VolleySingleton(Context context) {
        this.appContext = context;
        requestQueue = getRequestQueue();
    }

    /**
     * synchronized stops two threads from both seeing null and creating two instances.
     */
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
            // start launches the cache and network dispatcher threads; without it, added requests
            // would never be processed.
            queue.start();
            requestQueue = queue;
        }
        return requestQueue;
    }
}
