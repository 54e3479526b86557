/*
 * Registers a token with TokenRegistrationManager off the main thread. startTokenRegistration
 * enqueues an "action_register_token" intent under job ID 108, and onHandleWork performs the
 * registration for that action.
 */
package com.velvevia.lvmobility.services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.velvevia.lvmobility.firebase.TokenRegistrationManager;
import com.velvevia.lvmobility.utils.SystemUtils;

public class FirebaseTokenRegistrationService extends JobIntentService {

    public static void startTokenRegistration(Context context) {
        Intent intentService = new Intent(context, FirebaseTokenRegistrationService.class);
        intentService.setAction("action_register_token");
        JobIntentService.enqueueWork(context, FirebaseTokenRegistrationService.class, 108, intentService);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        if (intent == null) {
            return;
        }

        if (intent.getAction().equalsIgnoreCase("action_register_token")) {
            // The registered value comes from SystemUtils.getUniqueID on the application context,
            // not from the intent, which carries no extras.
            String tokenId = SystemUtils.getUniqueID(getApplicationContext());
            TokenRegistrationManager.getInstance().registerToken(tokenId);
        }
    }
}
