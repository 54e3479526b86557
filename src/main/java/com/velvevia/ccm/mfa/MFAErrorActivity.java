/*
 * Shows an MFA error screen whose wording depends on the errorType extra of the launching Intent.
 * No contact points gets one text pair, the rate limit gets another, and any other value keeps the
 * layout's default text. The same extra decides which analytics event is logged when the screen
 * loads, when member support is tapped and when back is pressed. Member support passes the support
 * phone-number string to Runtime.INSTANCE.call. Back logs the User out, opens LoginActivity with a
 * marker extra, and finishes this screen.
 */
package com.velvevia.ccm.mfa;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BaseActivity;
import com.velvevia.ccm.login.LoginActivity;
import com.velvevia.ccm.user.User;

public class MFAErrorActivity extends BaseActivity {
    /**
     * Intent extra key holding an MFAErrors error name; it is read again on each tap rather than
     * cached.
     */
    public static final String ERRORTYPE = "errorType";

    private void onMemberSupportClicked(View view) {
        String errorType = getIntent().getStringExtra(ERRORTYPE);
        String errorNoContactPoints = MFAErrorCodes.MFAErrors.errorNoContactPoints.getErrorName();
        // The comparison starts from the constant, so a missing extra (null) cannot throw. It
        // matches neither branch, no event is logged, and the support call still runs.
        if (errorNoContactPoints.equals(errorType)) {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.mfaNocontactsscreenMembersupportClicked.getEventName(), null);
        } else if (MFAErrorCodes.MFAErrors.rateLimitError.getErrorName().equals(errorType)) {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.mfaAccountlockedscreenMembersupportClicked.getEventName(), null);
        }
        com.velvevia.ccm.core.Runtime.INSTANCE.call(this, getString(R.string.settings_phonenumber));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfa_error_screen);
        setupErrorDescription();
        setupMemberSupportText();
    }

    @Override
    public void onBackPressed() {
        String errorType = getIntent().getStringExtra(ERRORTYPE);
        String errorNoContactPoints = MFAErrorCodes.MFAErrors.errorNoContactPoints.getErrorName();
        if (errorNoContactPoints.equals(errorType)) {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.mfaNocontactsscreenBackClicked.getEventName(), null);
        } else if (MFAErrorCodes.MFAErrors.rateLimitError.getErrorName().equals(errorType)) {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.mfaAccountlockedscreenBackClicked.getEventName(), null);
        }
        // super is not called; the User is logged out before LoginActivity starts, and finish
        // removes this screen from the back stack.
        User.INSTANCE.logout();
        launchLoginscreen();
        finish();
    }

    public void launchLoginscreen() {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        // Tags the launch with the backFromMFAError attribute value under the login_event_value
        // key.
        intent.putExtra("login_event_value", EventsHelper.EventAttributeValues.backFromMFAError.getAttributeName());
        startActivity(intent);
    }

    public void setupErrorDescription() {
        TextView errorHeader = findViewById(R.id.mfaErrorHeader);
        TextView errorSubHeader = findViewById(R.id.mfaErrorSubHeader);
        String errorType = getIntent().getStringExtra(ERRORTYPE);
        // isEmpty rejects both null and empty, so the equals calls below cannot throw. An unknown
        // type leaves the default text in place and logs nothing.
        if (!TextUtils.isEmpty(errorType)) {
            String errorNoContactPoints = MFAErrorCodes.MFAErrors.errorNoContactPoints.getErrorName();
            if (errorType.equals(errorNoContactPoints)) {
                errorHeader.setText(R.string.mfa_no_contacts_error_header);
                errorSubHeader.setText(R.string.mfa_no_contacts_error_sub_header);
                AnalyticsHelper.trackEvent(EventsHelper.EventNames.mfaNocontactsscreenLoaded.getEventName(), null);
            } else if (errorType.equals(MFAErrorCodes.MFAErrors.rateLimitError.getErrorName())) {
                errorHeader.setText(R.string.mfa_rate_limit_error_header);
                errorSubHeader.setText(R.string.mfa_rate_limit_error_sub_header);
                AnalyticsHelper.trackEvent(EventsHelper.EventNames.mfaAccountlockedscreenLoaded.getEventName(), null);
            }
        }
    }

    public void setupMemberSupportText() {
        findViewById(R.id.contactMemberSupport).setOnClickListener(view -> onMemberSupportClicked(view));
    }
}
