/*
 * Fills Home's quote card from a Volley JSON response. Both dim_light views are shown first. The
 * first element of the "data" array then supplies the name, the quoted text, the share text and an
 * optional image. An empty name or any JSON error hides the views again.
 */
package app.searchit.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

import sdm.apps.searchit.Home;

public class QuoteResponseListener implements Response.Listener<JSONObject> {
    public final Home home;

    public QuoteResponseListener(Home home) {
        this.home = home;
    }

    @Override
    public void onResponse(JSONObject response) {
        home.dim_light_l2.setVisibility(View.VISIBLE);
        home.dim_light_l1.setVisibility(View.VISIBLE);
        try {
            // Throws JSONException when "data" is missing or empty; the catch then hides the card.
            JSONObject jsonObject = response.getJSONArray("data").getJSONObject(0);
            home.profile_name.setText(jsonObject.getString("name_text"));

            // Wraps the quote in quote marks with inner spaces, so Be kind becomes " Be kind ".
            String showText = "\" " + jsonObject.getString("quote_text");
            showText = showText + " \"";
            home.link.setText(showText);

            String BODY = showText;
            String SUBJECT = "https://play.google.com/store/apps/details?id=com.example.app";

            // The share text is the quoted text, a blank line, a space, then the store link;
            // QuoteClickListener receives it along with this listener.
            String finalOutput = BODY + "\n\n " + SUBJECT;
            home.visit_link2.setOnClickListener(new QuoteClickListener(this, finalOutput));

            // An empty image_url skips loading and leaves whatever home.img already shows.
            if (!jsonObject.getString("image_url").equals("")) {
                // Load the image into the profile view as a drawable.
                RequestManager requestManager = Glide.with(home);
                String imageUrl = jsonObject.getString("image_url");
                RequestBuilder<Drawable> request = requestManager.load(imageUrl);
                request.into(home.img);
            }

            // An empty name hides the card even though its text fields were filled above.
            if (jsonObject.getString("name_text").equals("")) {
                home.dim_light_l2.setVisibility(View.GONE);
                home.dim_light_l1.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            home.dim_light_l2.setVisibility(View.GONE);
            home.dim_light_l1.setVisibility(View.GONE);
        }
    }
}
