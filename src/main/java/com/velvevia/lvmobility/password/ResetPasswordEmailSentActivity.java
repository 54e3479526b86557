package com.velvevia.lvmobility.password;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.BaseActivity;

import platform.common.events.ScreenCloseEvent;

public class ResetPasswordEmailSentActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_emailsent_screen);
    }

    /**
     * Back and the login button both only finish this screen, returning to whatever activity lies
     * beneath.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void moveToLoginScreen(View view) {
        finish();
    }

    /**
     * Skipped while finishing so no activity is started from a closing screen. A view intent is
     * used, not a call intent.
     */
    public void openPhoneApp(View view) {
        if (!isFinishing()) {
            String strPhoneUri = "tel:" + this.getString(R.string.contact_phone_number);
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(strPhoneUri)));
        }
    }

    /**
     * A close event takes the same path as the back button.
     */
    @SuppressWarnings("unused")
    public void onEvent(ScreenCloseEvent e) {
        onBackPressed();
    }
}
