package app.searchit.ui;

import android.widget.Toast;

import sdm.apps.searchit.SubmitForm;

public class SubmitFormSignOutListener implements c.c.b.a.k.c_2<Void> {
    public final SubmitForm form;

    public SubmitFormSignOutListener(SubmitForm form) {
        this.form = form;
    }

    @Override
    public void a(c.c.b.a.k.g<Void> task) {
        Toast.makeText(this.form, "Sign Out Successful.", Toast.LENGTH_SHORT).show();
        this.form.finish();
    }
}
