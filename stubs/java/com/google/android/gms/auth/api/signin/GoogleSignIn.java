// Stand-in for play-services-auth's GoogleSignIn entry points (the library is served at 20.7.0 and stays on the class
// path for GoogleSignInAccount, GoogleSignInOptions, GoogleSignInClient and the Storage that keeps the signed-in
// account). The served entry points hand sign-in and consent to Google Play services, which this machine does not
// have: here asking for more scopes opens the stand-in consent screen (com.velvevia.stubdevice.GoogleConsentActivity),
// which grants them to a Google account on the device. Only the members the app calls.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.Scope;
import com.velvevia.stubdevice.GoogleConsentActivity;

import java.util.ArrayList;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    /** The account signed in on this device for the app, or null. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return Storage.getInstance(context).getSavedDefaultGoogleSignInAccount();
    }

    /** Whether the account has granted every scope the extension implies. */
    public static boolean hasPermissions(GoogleSignInAccount account, GoogleSignInOptionsExtension extension) {
        return account != null && account.getGrantedScopes().containsAll(extension.getImpliedScopes());
    }

    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        if (account == null) return false;
        for (Scope scope : scopes) {
            if (!account.getGrantedScopes().contains(scope)) return false;
        }
        return true;
    }

    /** Opens the consent screen for the extension's scopes; its result comes back to the activity with requestCode. */
    public static void requestPermissions(Activity activity, int requestCode, GoogleSignInAccount account,
            GoogleSignInOptionsExtension extension) {
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope scope : extension.getImpliedScopes()) {
            scopes.add(scope.getScopeUri());
        }
        Intent intent = new Intent(activity, GoogleConsentActivity.class)
                .putExtra(GoogleConsentActivity.EXTRA_ACCOUNT, account == null ? null : account.getEmail())
                .putStringArrayListExtra(GoogleConsentActivity.EXTRA_SCOPES, scopes);
        activity.startActivityForResult(intent, requestCode);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }
}
