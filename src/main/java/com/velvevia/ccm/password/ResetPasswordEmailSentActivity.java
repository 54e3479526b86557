/*
 * Shows the confirmation screen after a password-reset email is sent, with its layout inflated
 * through a view binding. The back button and the system back action both close the screen. The
 * customer-support link builds a tel: URI from the contact_phone_number string and passes it to
 * whichever app handles ACTION_VIEW.
 */
package com.velvevia.ccm.password;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BaseActivity;
import com.velvevia.ccm.databinding.ResetPasswordEmailSentLayoutBinding;

public class ResetPasswordEmailSentActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResetPasswordEmailSentLayoutBinding binding =
                ResetPasswordEmailSentLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(this::moveToLoginScreen);
        binding.customerSupport.setOnClickListener(this::openPhoneApp);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void moveToLoginScreen(View view) {
        finish();
    }

    public void openPhoneApp(View view) {
        // A screen that is already finishing launches nothing. Without a phone app, the
        // ActivityNotFoundException is caught and the tap has no effect.
        if (!isFinishing()) {
            String strPhoneUri = "tel:" + this.getString(R.string.contact_phone_number);
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strPhoneUri)));
            } catch (ActivityNotFoundException e) {
                // No phone app on this device: nothing opens.
            }
        }
    }
}
