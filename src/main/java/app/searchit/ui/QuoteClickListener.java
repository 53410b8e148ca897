/*
 * Shares a fixed text through the system share sheet when a view is clicked. The click builds a
 * plain-text send intent that carries shareBody and a subject, then starts a chooser from the
 * activity held in owner's home field.
 */
package app.searchit.ui;

import android.content.Intent;
import android.view.View;

public class QuoteClickListener implements View.OnClickListener {
    public final QuoteResponseListener owner;
    public final String shareBody;

    public QuoteClickListener(QuoteResponseListener owner, String shareBody) {
        this.owner = owner;
        this.shareBody = shareBody;
    }

    @Override
    public void onClick(View view) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Search It");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Wrapping the intent in a chooser makes the user pick the target app on each share
        // instead of using a saved default.
        owner.home.startActivity(Intent.createChooser(sendIntent, "Share Via"));
    }
}
