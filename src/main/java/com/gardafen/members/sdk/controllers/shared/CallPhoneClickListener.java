/*
 * Click handler that dials a stored phone number through an ACTION_CALL intent, asking for the
 * CALL_PHONE permission first when it is not yet held. When it has to ask,
 * CallPermissionResultCallback finishes the work with the same intent and action.
 */
package com.gardafen.members.sdk.controllers.shared;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import com.gardafen.members.sdk.data.Action;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.views.ClickActionListener;

public class CallPhoneClickListener implements ClickActionListener {
    public final BaseViewController controller;
    public final String phoneNumber;
    public final Action action;

    public CallPhoneClickListener(BaseViewController controller, String phoneNumber, Action action) {
        this.controller = controller;
        this.phoneNumber = phoneNumber;
        this.action = action;
    }

    @Override
    public void onFieldClicked(Field field) {
        // Call the phone number.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + this.phoneNumber));
        intent.setData(Uri.parse("tel:" + this.phoneNumber));
        // A result of 0 is PackageManager.PERMISSION_GRANTED, so a granted permission opens the
        // call right away.
        boolean permitted = this.controller.mainAct.checkSelfPermission(Manifest.permission.CALL_PHONE) == 0;
        if (permitted) {
            this.controller.openIntent(intent, this.action);
        } else {
            // Register the callback before asking so that it is in place when the result arrives;
            // 34567 is the request code that CallPermissionResultCallback checks.
            this.controller.mainAct.setOnRequestPermissionResultCallback(new CallPermissionResultCallback(this, intent));
            // This triggers the Activity listening method onRequestPermissionsResult
            this.controller.mainAct.skipAuthPrompt = true;
            this.controller.mainAct.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 34567);
        }
    }
}
