package app.searchit.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import c.a.b.q;

import org.json.JSONException;
import org.json.JSONObject;

import sdm.apps.searchit.Home;

public class QuoteResponseListener implements q.b_2 {
    public final Home home;

    public QuoteResponseListener(Home home) {
        this.home = home;
    }

    @Override
    public void a(Object object) {
        JSONObject response = (JSONObject) object;
        home.dimLightAds.setVisibility(View.VISIBLE);
        home.dimLightBackground.setVisibility(View.VISIBLE);
        try {
            JSONObject jsonObject = response.getJSONArray("data").getJSONObject(0);
            home.profileNameText.setText(jsonObject.getString("name_text"));

            String showText = "\" " + jsonObject.getString("quote_text");
            showText = showText + " \"";
            home.linkText.setText(showText);

            String BODY = showText;
            String SUBJECT = "https://play.google.com/store/apps/details?id=com.example.app";

            String finalOutput = BODY + "\n\n " + SUBJECT;
            home.visitLinkButton2.setOnClickListener(new QuoteClickListener(this, finalOutput));

            if (!jsonObject.getString("image_url").equals("")) {
                // Load the image into the profile view as a drawable.
                c.b.a.h requestManager = c.b.a.b_2.d(home);
                String imageUrl = jsonObject.getString("image_url");
                c.b.a.g<Drawable> request = new c.b.a.g<>(requestManager.e, requestManager, Drawable.class, requestManager.f);
                request.I = imageUrl;
                request.L = true;
                request.s(home.profileImage);
            }

            if (jsonObject.getString("name_text").equals("")) {
                home.dimLightAds.setVisibility(View.GONE);
                home.dimLightBackground.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            home.dimLightAds.setVisibility(View.GONE);
            home.dimLightBackground.setVisibility(View.GONE);
        }
    }
}
