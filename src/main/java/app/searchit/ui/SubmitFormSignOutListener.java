/*
 * Completion callback for a sign-out task that shows a short "Sign Out Successful." toast on the
 * SubmitForm activity and finishes it, without checking whether the task succeeded.
 */
package app.searchit.ui;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import sdm.apps.searchit.SubmitForm;

public class SubmitFormSignOutListener implements OnCompleteListener<Void> {
    public final SubmitForm form;

    public SubmitFormSignOutListener(SubmitForm form) {
        this.form = form;
    }

    @Override
    public void onComplete(Task<Void> task) {
        Toast.makeText(this.form, "Sign Out Successful.", Toast.LENGTH_SHORT).show();
        this.form.finish();
    }
}
