/*
 * Volley error handler for the quote request: on any failure it hides both dim_light views that
 * the success path makes visible.
 */
package app.searchit.ui;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import sdm.apps.searchit.Home;

public class QuoteErrorListener implements Response.ErrorListener {
    public final Home home;

    public QuoteErrorListener(Home home) {
        this.home = home;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        home.dim_light_l2.setVisibility(View.GONE);
        home.dim_light_l1.setVisibility(View.GONE);
    }
}
