package app.searchit.ui;

import android.view.View;

import c.a.b.q;
import c.a.b.u;

import sdm.apps.searchit.Home;

public class QuoteErrorListener implements q.a_2 {
    public final Home home;

    public QuoteErrorListener(Home home) {
        this.home = home;
    }

    @Override
    public void a(u error) {
        home.dimLightAds.setVisibility(View.GONE);
        home.dimLightBackground.setVisibility(View.GONE);
    }
}
