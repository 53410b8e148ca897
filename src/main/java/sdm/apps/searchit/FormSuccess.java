/*
 * Shows the screen that follows a submitted quote and lets the user sign out. onCreate builds a
 * sign-in client with the default options. The sign-out button's click calls signOut and hands the
 * result to FormSignOutListener, which is tied to this activity's lifecycle by being passed the
 * activity.
 */
package sdm.apps.searchit;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.searchit.ui.FormSignOutListener;

public class FormSuccess extends AppCompatActivity {
    public GoogleSignInClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_success);
        client = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_SIGN_IN);
        findViewById(R.id.buttonSignOut).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                client.signOut().addOnCompleteListener(FormSuccess.this, new FormSignOutListener(FormSuccess.this));
            }
        });
    }
}
