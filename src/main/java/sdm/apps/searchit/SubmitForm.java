/*
 * Lets a signed-in user post a quote. onCreate shows the last signed-in account's name and wires
 * the submit and sign-out buttons. submitQuote turns the account and the typed text into a JSON
 * body and posts it with Volley to a URL read from PreferenceStore. A successful response opens
 * FormSuccess and closes this screen; an error only shows a toast and leaves the typed text in
 * place for another try. client, account and quote are set in onCreate and read later by the click
 * handlers.
 */
package sdm.apps.searchit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import org.json.JSONException;
import org.json.JSONObject;

import app.searchit.ui.PreferenceStore;
import app.searchit.ui.SubmitFormSignOutListener;
import app.searchit.ui.VolleySingleton;

public class SubmitForm extends AppCompatActivity {
    public GoogleSignInClient client;
    public GoogleSignInAccount account;
    public EditText quote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_form);
        client = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_SIGN_IN);
        // This is null when no account is signed in; the name view then keeps its layout text and
        // submitQuote sends empty name and image fields.
        account = GoogleSignIn.getLastSignedInAccount(this);
        TextView name = findViewById(R.id.textViewName);
        quote = findViewById(R.id.editTextQuote);
        if (account != null) {
            name.setText(account.getDisplayName());
        }
        findViewById(R.id.buttonSubmit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                submitQuote();
            }
        });
        findViewById(R.id.buttonSignOut).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                client.signOut().addOnCompleteListener(SubmitForm.this, new SubmitFormSignOutListener(SubmitForm.this));
            }
        });
    }

    public void submitQuote() {
        JSONObject body = new JSONObject();
        try {
            // A missing account or photo becomes an empty string rather than a missing key, so all
            // three keys are sent even without an account.
            body.put("name_text", account != null ? account.getDisplayName() : "");
            body.put("quote_text", quote.getText().toString());
            body.put("image_url", account != null && account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = new PreferenceStore(getApplicationContext()).quotesUrl();
        // The request is only built here; nothing is sent until it is added to the shared queue
        // below.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body,
                new Response.Listener<JSONObject>() {
                    public void onResponse(JSONObject response) {
                        startActivity(new Intent(SubmitForm.this, FormSuccess.class));
                        finish();
                    }
                },
                new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(SubmitForm.this, "Quote not submitted, try again.", Toast.LENGTH_SHORT).show();
                    }
                });
        VolleySingleton.getInstance(this).addToQueue(request);
    }
}
