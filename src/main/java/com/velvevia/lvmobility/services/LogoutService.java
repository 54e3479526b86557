/*
 * Sends a logout request in the background for intents with the "logout" action. The access token
 * and a Firebase token to deactivate arrive as intent extras, and the response goes to a
 * LogoutCallback built with this service.
 */
package com.velvevia.lvmobility.services;

import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.google.gson.JsonObject;
import com.velvevia.lvmobility.network.RequestMethod;
import com.velvevia.lvmobility.network.WebServiceAPI;

public class LogoutService extends JobIntentService {
	static final String TAG = LogoutService.class.getName();
	@Override
	protected void onHandleWork(Intent intent) {
		if (intent != null && "logout".equals(intent.getAction())) {
			String token = intent.getStringExtra("access_token");
			String firebasetoken = intent.getStringExtra("firebase_token");
			// With no access token, no request is sent. A missing Firebase token is added by Gson
			// as JSON null, which gives {"firebaseTokenToDeactivate":null}.
			if (!TextUtils.isEmpty(token)) {
				JsonObject params = new JsonObject();
				params.addProperty("firebaseTokenToDeactivate", firebasetoken);
				WebServiceAPI.sendRequest(token, "/v1/auth/logout", params.toString(), RequestMethod.POST, new LogoutCallback(this));
			}
		}
	}
}
