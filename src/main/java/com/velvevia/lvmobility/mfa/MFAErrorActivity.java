/*
 * Shows an MFA error screen driven by the "errorType" extra. The no-contact-points and rate-limit
 * values each set their own title and message and log their own loaded, back and support-click
 * events; any other value keeps the layout's texts and logs nothing. The support button always
 * calls SessionManager.contactSupport. Back logs the user out and returns to LoginActivity, tagged
 * as coming from this screen.
 */
package com.velvevia.lvmobility.mfa;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.common.analytics.Analytics;
import com.common.analytics.AnalyticsEvent2;
import com.common.analytics.AnalyticsScreen;
import com.velvevia.lvmobility.core.SessionManager;
import com.velvevia.lvmobility.login.LoginActivity;
import com.velvevia.lvmobility.user.User;

public class MFAErrorActivity extends AppCompatActivity {

    /**
     * The extra is read again from the launching intent on each call, so the analytics branch
     * matches the text chosen in onCreate; support is contacted whatever the type.
     */
    public void onContactSupportClick(View view) {
        String errorTypeStr = getIntent().getStringExtra("errorType");
        // Calling equals on the constant keeps a missing extra (null) from throwing.
        if (MfaErrorType.errorNoContactPoints.getValue().equals(errorTypeStr)) {
            Analytics.initialize();
            Analytics.logEvent(
                    AnalyticsEvent2.mfaNocontactsscreenMembersupportClicked.getValue(),
                    null,
                    true);
        } else if (MfaErrorType.rateLimitError.getValue().equals(errorTypeStr)) {
            Analytics.initialize();
            Analytics.logEvent(
                    AnalyticsEvent2.mfaAccountlockedscreenMembersupportClicked.getValue(),
                    null,
                    true);
        }
        SessionManager.INSTANCE.contactSupport(this, getString(2131821886));
    }

    @Override
    public void onBackPressed() {
        String errorTypeStr = getIntent().getStringExtra("errorType");
        if (MfaErrorType.errorNoContactPoints.getValue().equals(errorTypeStr)) {
            Analytics.initialize();
            Analytics.logEvent(AnalyticsEvent2.mfaNocontactsscreenBackClicked.getValue(), null, true);
        } else if (MfaErrorType.rateLimitError.getValue().equals(errorTypeStr)) {
            Analytics.initialize();
            Analytics.logEvent(AnalyticsEvent2.mfaAccountlockedscreenBackClicked.getValue(), null, true);
        }
        // Logout happens before LoginActivity starts, and finish removes this screen so back from
        // login cannot return here.
        User.INSTANCE.logout();
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.putExtra("login_event_value", AnalyticsScreen.backFromMFAError.getValue());
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {


        super.onCreate(bundle);
        setContentView(2131493181);


        TextView textView = findViewById(2131297173);
        TextView textView2 = findViewById(2131297174);
        String errorTypeStr = getIntent().getStringExtra("errorType");

        // TextUtils.isEmpty rules out both null and "" before the equals calls below, which are
        // made on errorTypeStr itself.
        if (!TextUtils.isEmpty(errorTypeStr)) {
            if (errorTypeStr.equals(MfaErrorType.errorNoContactPoints.getValue())) {
                textView.setText(getResources().getString(2131821606));
                textView2.setText(getResources().getString(2131821607));
                Analytics.initialize();
                Analytics.logEvent(
                        AnalyticsEvent2.mfaNocontactsscreenLoaded.getValue(), null, true);
            } else if (errorTypeStr.equals(MfaErrorType.rateLimitError.getValue())) {
                textView.setText(getResources().getString(2131821615));
                textView2.setText(getResources().getString(2131821616));
                Analytics.initialize();
                Analytics.logEvent(AnalyticsEvent2.mfaAccountlockedscreenLoaded.getValue(), null, true);
            }

        }

        ((TextView) findViewById(2131296656))
                .setOnClickListener(
                        this::onContactSupportClick);
    }
}
