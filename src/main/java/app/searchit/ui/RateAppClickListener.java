/*
 * Rate button handler that stores 30 under the "id" preference, then opens this app's store page
 * through a market: URI. When no app handles market links, it falls back to the store's web page.
 */
package app.searchit.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import sdm.apps.searchit.Home;

public class RateAppClickListener implements DialogInterface.OnClickListener {
    public final Home home;

    public RateAppClickListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        home.preferences.saveId(30);
        Uri uri = Uri.parse("market://details?id=" + home.getApplicationContext().getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // The store screen opens as a separate document in its own task and is kept out of the
        // back history.
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            home.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            // Reached only when the market intent finds no activity; the web fallback uses plain
            // http with the same package name.
            home.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + home.getApplicationContext().getPackageName())));
        }
    }
}
