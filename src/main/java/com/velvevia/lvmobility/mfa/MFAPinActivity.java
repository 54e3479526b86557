/*
 * Collects a one-time code in a PinView and reacts to three LiveData streams from MfaViewModel
 * (contact, challenge and auth events), observed for this activity's lifecycle. Contact and
 * challenge data come from User.INSTANCE. The subtitle names where the code was sent and changes
 * when ContactPointsFragment reports another choice through onContactSelected. Rate-limit and
 * no-contact errors open MFAErrorActivity, an expired token opens a non-cancellable dialog, and
 * other auth failures clear the PIN and show an error line. Each path here that calls
 * navigateToLogin logs the user out first.
 */
package com.velvevia.lvmobility.mfa;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProviders;

import com.chaos.view.PinView;
import com.common.analytics.Analytics;
import com.common.analytics.AnalyticsEvent2;
import com.common.analytics.AnalyticsScreen;
import com.common.events.ConnectionEvent;
import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.SessionManager;
import com.velvevia.lvmobility.login.LoginActivity;
import com.velvevia.lvmobility.service.LogoutService;
import com.velvevia.lvmobility.viewmodel.MfaViewModel;
import com.velvevia.lvmobility.user.User;

import de.greenrobot.event.EventBus;

public class MFAPinActivity extends AppCompatActivity implements ContactPointsFragment.ContactPointListener {
    private ContactPointsFragment contactPointsFragment;
    /**
     * Set to this in onCreate and handed to the fragment before it is shown, so choices made in
     * the fragment come back to onContactSelected.
     */
    public ContactPointsFragment.ContactPointListener contactPointListener;
    public PinView pinView;
    /**
     * True only between onResume and onPause; handleContactEvent shows the contact sheet only
     * while it is true.
     */
    private boolean resumed;
    MfaViewModel viewModel;

    private void handleContactEvent(final LogoutService.MfaContactEvent event) {
        // Branches on event.ordinal(): 0 shows the contact picker, 1 opens the no-contact-points
        // error screen, 2 exits to login, and any other ordinal is ignored.
        switch (event.ordinal()) {
            case 0:
                if (resumed) {
                    // The isAdded check keeps the same fragment instance from being shown twice.
                    // If the activity is not resumed, the event is dropped, not deferred.
                    if (contactPointsFragment != null && !contactPointsFragment.isAdded()) {
                        contactPointsFragment.setListener(contactPointListener);
                        contactPointsFragment.showNow(getSupportFragmentManager(), "contactPointsFragment");
                    }
                }
                break;
            case 1:
                Intent intent = new Intent(MFAPinActivity.this, MFAErrorActivity.class);
                intent.putExtra("errorType", MfaErrorType.errorNoContactPoints.getValue());
                startActivity(intent);
                finish();
                break;
            case 2:
                exitToLogin();
                break;
        }
    }

    private void handleAuthEvent(final LogoutService.MfaAuthEvent event) {
        // Only ordinals 0 and 3 are handled: 0 closes the screen as a success, 3 handles a
        // failure, and others are ignored.
        switch (event.ordinal()) {
            case 0:
                finish();
                Analytics.logEvent(AnalyticsEvent2.mfaAuthSuccess.getValue(), null, true);
                break;
            case 3:
                Analytics.logEvent(AnalyticsEvent2.mfaAuthFailed.getValue(), null, true);
                // If there is no error data, or the error string is null, a failure logs
                // mfaAuthFailed but changes nothing on screen.
                if (User.INSTANCE.getData().mfaAuthErrorData != null) {
                    String str = User.INSTANCE.getData().mfaAuthErrorData.getMFAAuthError();
                    if (str != null) {
                        if (str.equals(MfaErrorType.rateLimitError.getValue())) {
                            Intent intent = new Intent(MFAPinActivity.this, MFAErrorActivity.class);
                            intent.putExtra("errorType", str);
                            startActivity(intent);
                            finish();
                        } else if (str.equals(MfaErrorType.tokenExpired.getValue())) {
                            showExpiredDialog();
                        } else {
                            // Clearing the PIN lets the user type a fresh code. showError checks
                            // only for null, so any non-null string produces the same error text.
                            pinView.getText().clear();
                            showError(str);
                            showSubtitle(getResources().getString(2131821611));
                            Analytics.logEvent(AnalyticsEvent2.mfaPinscreenIncorrectCodeLoaded.getValue(), null, true);
                        }
                    }
                }
                break;
        }
    }


    public void onContactSelected(String str) {
        // Without contact point data, the selection is ignored; a value that maps to no type also
        // returns before the view model changes.
        if (User.INSTANCE.getData().mfaContactPointData != null) {
            String contactTypeByValue = User.INSTANCE.getData().mfaContactPointData.getContactTypeByValue(str);
            if (contactTypeByValue == null) {
                return;
            }
            viewModel.selectContactType(contactTypeByValue);
            showError(null);
            // Only "SMS" and "EMAIL" get a subtitle with the value filled in. Other types still
            // update the view model and clear the error, but keep the old subtitle.
            if (contactTypeByValue.equals("SMS")) {
                showSubtitle(getResources().getString(2131821614, str));
            } else if (contactTypeByValue.equals("EMAIL")) {
                showSubtitle(getResources().getString(2131821613, str));
            }
        }
    }

    @Override
    public void onBackPressed() {
        Analytics.initialize();
        Analytics.logEvent(AnalyticsEvent2.mfaPinscreenBackClicked.getValue(), null, true);
        User.INSTANCE.logout();
        navigateToLogin();
        finish();
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131493182);


        Analytics.initialize();
        Analytics.logEvent(AnalyticsEvent2.mfaPinscreenLoaded.getValue(), null, true);

        // Stored in a field because handleContactEvent passes the field, not this, to the
        // fragment.
        contactPointListener = this;

        viewModel = ViewModelProviders.of(this).get(MfaViewModel.class);
        // Observers are bound to this activity, so LiveData delivers events only while it is at
        // least started and removes them when it is destroyed.
        viewModel.getContactEvents().observe(this, MfaContactEvent -> {
            this.handleContactEvent(MfaContactEvent);
        });

        viewModel.getChallengeEvents().observe(this, this::handleChallengeEvent);

        viewModel.getAuthEvents().observe(this, MfaAuthEvent -> {
            this.handleAuthEvent(MfaAuthEvent);
        });

        pinView = findViewById(R.id.pin_view);
        pinView.setTextColor(ResourcesCompat.getColor(getResources(), 2131099771, getTheme()));
        Resources resources = getResources();
        // getColorStateList(int, Theme) exists from API 23; older versions use the overload
        // without a theme.
        pinView.setTextColor(Build.VERSION.SDK_INT >= 23 ? resources.getColorStateList(2131100066, getTheme()) : resources.getColorStateList(2131100066));
        pinView.t(ResourcesCompat.getColor(getResources(), 2131100059, getTheme()));
        Resources resources2 = getResources();
        pinView.u(Build.VERSION.SDK_INT >= 23 ? resources2.getColorStateList(2131100059, getTheme()) : resources2.getColorStateList(2131100059));
        pinView.q(6);
        pinView.r(getResources().getDimensionPixelSize(2131165853));
        pinView.s(getResources().getDimensionPixelSize(2131165855));
        pinView.v(0);
        pinView.l(true);
        pinView.setCursorVisible(false);

        pinView.m(ResourcesCompat.getColor(getResources(), 2131100066, getTheme()));
        pinView.n(getResources().getDimensionPixelSize(2131165851));
        pinView.addTextChangedListener(new PinTextWatcher(this));

        Drawable drawable = getResources().getDrawable(2131231229);
        pinView.p(drawable);
        pinView.o(false);
        // showError(null) fills the error line with its default text on first display.
        showError(null);

        String preferredContactType = User.INSTANCE.getData().mfaContactPointData != null ? User.INSTANCE.getData().mfaContactPointData.getPreferredContactType() : null;
        String preferredContactTypeValue = User.INSTANCE.getData().mfaContactPointData != null ? User.INSTANCE.getData().mfaContactPointData.getPreferredContactTypeValue() : null;

        // Without a preferred contact type, onCreate returns here. The support texts and the
        // contact-support link's click handler are then never set, and contactPointsFragment stays
        // null, so handleContactEvent's first case does nothing.
        if (preferredContactType == null) {
            return;
        }
        if (preferredContactType.equals("SMS")) {
            showSubtitle(getString(2131821614, preferredContactTypeValue));
        } else if (preferredContactType.equals("EMAIL")) {
            showSubtitle(getString(2131821613, preferredContactTypeValue));
        }

        TextView supportPhoneNumber = (TextView) findViewById(2131297333);
        supportPhoneNumber.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(getResources().getString(2131821609));
        // The bold and link spans cover fixed offsets 23 to 34 of the resource string, so that
        // string, and every translation of it, must have at least 34 characters with the intended
        // words at those positions. The LinkMovementMethod set above makes the clickable span
        // respond to taps.
        spannableStringBuilder2.setSpan(new StyleSpan(Typeface.BOLD), 23, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder2.setSpan(new SupportLinkSpan(this), 23, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        supportPhoneNumber.setText(spannableStringBuilder2);

        TextView contactSupportLink = (TextView) findViewById(R.id.mfa_contact_support_link);
        SpannableStringBuilder contactSupportLinkStr = new SpannableStringBuilder(getResources().getString(2131821608));
        // Offsets 15 to 27 are only bolded; the whole view is made clickable by the listener below
        // rather than by a span.
        contactSupportLinkStr.setSpan(new StyleSpan(Typeface.BOLD), 15, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contactSupportLink.setText(contactSupportLinkStr);
        contactSupportLink.setOnClickListener(view ->  {
            SessionManager.INSTANCE.contactSupport(this, getString(2131821886));
        });

        if (User.INSTANCE.getData().mfaContactPointData != null) {
            // Gives the view model the preferred type at start, matching the subtitle above, until
            // onContactSelected changes it.
            this.viewModel.selectContactType(User.INSTANCE.getData().mfaContactPointData.getPreferredContactType());
        }
        // Created once per activity instance, so a recreated activity gets a new fragment.
        if (contactPointsFragment == null) {
            contactPointsFragment = new ContactPointsFragment();
        }
    }

    public void onEvent(final ConnectionEvent connectionEvent) {
        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        // The text is chosen from SessionManager.isConnected() at the moment the
                        // runnable runs on the UI thread.
                        final String connectivityMessage = SessionManager.INSTANCE.isConnected() ? getString(2131821671) : getString(2131821678);
                        Toast.makeText(getApplicationContext(), connectivityMessage, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onPause() {
        // Unregisters from EventBus before super.onPause, and clears resumed so contact events
        // arriving while paused are ignored.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        resumed = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    public void navigateToLogin() {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        // Tags the launch so LoginActivity passes this value to the view model as the login
        // source; this method neither logs out nor finishes.
        intent.putExtra("login_event_value", AnalyticsScreen.backFromMFAPinScreen.getValue());
        startActivity(intent);
    }

    public void exitToLogin() {
        // The order is finish, then logout, then start LoginActivity, then the toast, which uses
        // this activity as its context.
        finish();
        User.INSTANCE.logout();
        navigateToLogin();
        Toast.makeText(MFAPinActivity.this, getResources().getString(2131821605), Toast.LENGTH_LONG).show();
    }

    public void handleChallengeEvent(final LogoutService.MfaChallengeEvent event) {
        // Ordinal 0 exits to login when the challenge has no oob code. Ordinal 1 routes rate-limit
        // and expired-token errors as handleAuthEvent does, but ignores other strings. Ordinal 2
        // exits to login.
        switch (event.ordinal()) {
            case 0:
                // mfaChallengeData is read without a null check, so it must be set before this
                // event arrives.
                if (TextUtils.isEmpty(User.INSTANCE.getData().mfaChallengeData.getOobCode())) {
                    exitToLogin();
                }
                break;
            case 1:
                final String mFAAuthError = User.INSTANCE.getData().mfaAuthErrorData != null ? User.INSTANCE.getData().mfaAuthErrorData.getMFAAuthError() : null;
                if (!TextUtils.isEmpty(mFAAuthError)) {
                    if (mFAAuthError.equals(MfaErrorType.rateLimitError.getValue())) {
                        final Intent intent = new Intent(MFAPinActivity.this, MFAErrorActivity.class);
                        intent.putExtra("errorType", mFAAuthError);
                        startActivity(intent);
                        finish();
                    } else if (mFAAuthError.equals(MfaErrorType.tokenExpired.getValue())) {
                        showExpiredDialog();
                    }
                }
                break;
            case 2:
                exitToLogin();
                break;
        }
    }

    public void showExpiredDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The view is inflated with no parent, so its root layout params are dropped and the
        // dialog decides its size.
        final View inflate = getLayoutInflater().inflate(2131493183, null);
        builder.setView(inflate);
        final AlertDialog create = builder.create();
        ((TextView) inflate.findViewById(2131297110)).setOnClickListener(view -> {
            create.dismiss();
            User.INSTANCE.logout();
            navigateToLogin();
            finish();
        });
        // Outside touches and back are both blocked, so the only way out is the button, which logs
        // out and returns to login.
        create.setCanceledOnTouchOutside(false);
        create.setCancelable(false);
        create.show();
    }


    public void showSubtitle(final String text) {
        ((TextView) findViewById(2131297267)).setText(text);
    }

    /**
     * Only nullness matters: null shows one fixed text, any other value shows another, and the
     * argument's own text is never displayed.
     */
    public void showError(String str) {
        TextView textView = this.findViewById(2131297266);
        if (str == null) {
            textView.setText(this.getResources().getString(2131821612));
        } else {
            textView.setText(this.getResources().getString(2131821610));
        }
    }
}
