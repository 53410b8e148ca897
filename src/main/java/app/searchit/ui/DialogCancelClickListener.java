/*
 * Dialog button handler that stores 1 under the shared "id" preference through Home's preference
 * store, then dismisses the dialog.
 */
package app.searchit.ui;

import android.content.DialogInterface;

import sdm.apps.searchit.Home;

public class DialogCancelClickListener implements DialogInterface.OnClickListener {
    public final Home home;

    public DialogCancelClickListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        home.preferences.saveId(1);
        dialog.dismiss();
    }
}
