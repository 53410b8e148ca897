/*
 * Share button handler that stores 0 under the "id" preference, then opens the system share
 * chooser with a fixed plain-text promotion of the app and its store link.
 */
package app.searchit.ui;

import android.content.DialogInterface;
import android.content.Intent;

import sdm.apps.searchit.Home;

public class ShareAppClickListener implements DialogInterface.OnClickListener {
    public final Home home;

    public ShareAppClickListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        home.preferences.saveId(0);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Search It");
        String shareBody = "Do you know you can use multiple search engines at one place ?" +
                "\n\nUse 50 search engines at one place.\n\nGet Search It today from Google Play Store: \n\n " +
                 "https://play.google.com/store/apps/details?id=com.example.app";
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // setFlags replaces any flags already on the intent, leaving only no-animation.
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        home.startActivity(Intent.createChooser(sendIntent, "Share Via"));
    }
}
