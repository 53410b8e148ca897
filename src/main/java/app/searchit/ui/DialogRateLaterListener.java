/*
 * Dialog button handler that stores 30 under the "id" preference through Home's store, then closes
 * the dialog, in the same shape as the cancel handler.
 */
package app.searchit.ui;

import android.content.DialogInterface;

import sdm.apps.searchit.Home;

public class DialogRateLaterListener implements DialogInterface.OnClickListener {
    public final Home home;

    public DialogRateLaterListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        home.preferences.saveId(30);
        dialog.dismiss();
    }
}
