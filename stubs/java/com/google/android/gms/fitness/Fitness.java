// Stands in for Google Fit's Fitness API (com.google.android.gms.fitness.Fitness from
// play-services-fitness, which no registry serves). Google Fit is a sign-in-backed Google
// service that is not rebuilt here: the clients read the stand-in Google Fit cloud (com.velvevia.stubdevice.GoogleFitCloud).
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Fitness {

    private Fitness() {
    }

    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
        return new HistoryClient(account);
    }
}
