// Stand-in for Google's sign-in and consent screen (shown by Google Play services, which this machine does not have):
// the user picks a Google account on the device (the one asked for, else the first in AccountManager) and allows or
// denies the scopes the app asks for (ALLOWS: how the user answers). Allowing signs that account in for the app with
// the scopes added, in play-services-auth's own Storage, and answers RESULT_OK; with no Google account on the device,
// or when the user denies, it answers RESULT_CANCELED.
package com.velvevia.stubdevice;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class GoogleConsentActivity extends ComponentActivity {
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_SCOPES = "scopes";
    /** How the user answers the consent screen. */
    public static volatile boolean allows = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String email = getIntent().getStringExtra(EXTRA_ACCOUNT);
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        if (email == null && accounts.length > 0) email = accounts[0].name;
        ArrayList<String> asked = getIntent().getStringArrayListExtra(EXTRA_SCOPES);
        if (email == null || !allows || asked == null || asked.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Storage storage = Storage.getInstance(this);
        Set<Scope> scopes = new LinkedHashSet<>();
        GoogleSignInAccount current = storage.getSavedDefaultGoogleSignInAccount();
        if (current != null && email.equals(current.getEmail())) scopes.addAll(current.getGrantedScopes());
        for (String uri : asked) scopes.add(new Scope(uri));
        Scope[] granted = scopes.toArray(new Scope[0]);
        Scope[] rest = java.util.Arrays.copyOfRange(granted, 1, granted.length);
        GoogleSignInAccount account = GoogleSignInAccount.fromAccountAndScopes(new Account(email, "com.google"), granted[0], rest);
        storage.saveDefaultGoogleSignInAccount(account, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestScopes(granted[0], rest).build());
        setResult(RESULT_OK);
        finish();
    }
}
