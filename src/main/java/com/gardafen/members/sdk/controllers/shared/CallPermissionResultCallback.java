/*
 * Handles the answer to the CALL_PHONE request made by CallPhoneClickListener. On a grant it opens
 * the stored call intent for the listener's action; on a denial it shows a localized error.
 */
package com.gardafen.members.sdk.controllers.shared;

import android.content.Intent;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.utils.RequestPermissionResultCallback;

public class CallPermissionResultCallback implements RequestPermissionResultCallback {
    public final CallPhoneClickListener callPhoneClickListener;
    public final Intent intent;

    public CallPermissionResultCallback(CallPhoneClickListener callPhoneClickListener, Intent intent) {
        this.callPhoneClickListener = callPhoneClickListener;
        this.intent = intent;
    }

    @Override
    public void onPermissionRequestResult(int requestCode, String[] permissions, int[] grantResults) {
        BaseViewController controller = this.callPhoneClickListener.controller;
        // Set before the request code is checked; it stays true when the call goes ahead and is
        // reset only on denial.
        controller.mainAct.skipAuthPrompt = true;
        // 34567 matches the code CallPhoneClickListener passes to requestPermissions; a first
        // result of 0 is PackageManager.PERMISSION_GRANTED.
        if (requestCode == 34567) {
            // grantResults is empty when the request was interrupted
            if (grantResults.length > 0 && grantResults[0] == 0) {
                controller.openIntent(this.intent, this.callPhoneClickListener.action);
                return;
            }
            controller.mainAct.skipAuthPrompt = false;
            controller.activity.showError(ApiInstance.activityHelper.getLocalizedString("Phone permission denied"));
        }
    }
}
