// Stand-in for Google Sign-In: the account picker's answer carries the account's name and photo URL
// as the extras "displayName" and "photoUrl"; the account is remembered until signOut.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
    static GoogleSignInAccount account;

    /**
     * Options are ignored; the real client is built from them.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("displayName") == null) {
            return new Task<>(null, false);
        }
        String photoUrl = data.getStringExtra("photoUrl");
        account = new GoogleSignInAccount(data.getStringExtra("displayName"), photoUrl == null ? null : Uri.parse(photoUrl));
        return new Task<>(account, true);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return account;
    }
}
