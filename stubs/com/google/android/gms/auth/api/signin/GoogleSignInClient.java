// Stand-in for Google Sign-In's GoogleSignInClient: the sign-in intent, answered by whoever plays the
// account picker, and sign-out, which forgets the account.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    /**
     * Done at once, whereas Play services signs out asynchronously.
     */
    public Task<Void> signOut() {
        GoogleSignIn.account = null;
        return new Task<>(null, true);
    }
}
