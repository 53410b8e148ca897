/*
 * Signs the user in with the Google Sign-In library and moves on to the submission form. The
 * button launches the library's sign-in intent for a result, and onActivityResult reads the
 * account from the returned data.
 */
package sdm.apps.searchit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;

public class Login extends AppCompatActivity {
    /**
     * Request code that ties the sign-in result back to this screen; onActivityResult ignores
     * results that carry any other code.
     */
    private static final int RC_SIGN_IN = 9001;
    public GoogleSignInClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        client = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_SIGN_IN);
        findViewById(R.id.buttonSignIn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivityForResult(client.getSignInIntent(), RC_SIGN_IN);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // On success SubmitForm opens and finish removes this screen, so pressing back does
            // not return to login. On failure a toast shows and the user can press sign in again.
            if (task.isSuccessful()) {
                startActivity(new Intent(this, SubmitForm.class));
                finish();
            } else {
                Toast.makeText(this, "Sign In Failed.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
