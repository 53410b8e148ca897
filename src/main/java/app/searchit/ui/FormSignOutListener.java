package app.searchit.ui;

import android.widget.Toast;

import sdm.apps.searchit.FormSuccess;

public class FormSignOutListener implements c.c.b.a.k.c_2<Void> {
    public final FormSuccess form;

    public FormSignOutListener(FormSuccess form) {
        this.form = form;
    }

    @Override
    public void a(c.c.b.a.k.g<Void> task) {
        Toast.makeText(this.form, "Sign Out Successful.", Toast.LENGTH_SHORT).show();
        this.form.finish();
    }
}
