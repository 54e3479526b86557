/*
 * Runs the screen where a user types a six-digit code to finish a multi-factor login through an
 * SMS or email contact point. On a fresh start it takes the preferred contact type and value from
 * the User singleton's contact point data and asks the LoginViewModel for a challenge; after
 * recreation it restores them from the saved Bundle instead. Three LiveData streams from the view
 * model feed handlers for contact-point, challenge and login results; each handler clears its data
 * in the view model after acting, and the null checks skip cleared values. Once six digits are
 * typed, the code is sent as an mfa-oob login along with the stored MFA token and the challenge's
 * oob code. Failures lead to an error screen, a token-expired dialog, or logout and a return to
 * the login screen.
 */
package com.velvevia.ccm.mfa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.chaos.view.PinView;
import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BottomBarBaseActivity;
import com.velvevia.ccm.login.LoginActivity;
import com.velvevia.ccm.repository.UserAuthRepository;
import com.velvevia.ccm.user.User;
import com.velvevia.ccm.user.UserLoginRequest;
import com.velvevia.ccm.utils.ViewExtensionsKt;
import com.velvevia.ccm.viewmodel.LoginViewModel;

import kotlin.Pair;
import kotlin.Unit;

public class MFAPinActivity extends BottomBarBaseActivity {

  /**
   * Intent extra key for the user name that goes into the login request once the pin is complete.
   */
  public static final String USERNAME = "userName";

  public PinView pinView;
  public LoginViewModel loginViewModel;

  public static final String LOG_TAG = MFAPinActivity.class.getName();
  public TextView pinViewSubHeader;
  public TextView pinContact;
  public TextView needNewCodeText;

  // Pin view setup
  public static final int PIN_LENGTH = 6;
  /**
   * Login type sent in the UserLoginRequest together with the pin and the oob code.
   */
  public static final String MFA_OOB_LOGIN_TYPE = "mfa-oob";

  /**
   * The keys below store the chosen contact point in the Bundle, so a recreated activity reuses it
   * instead of requesting a new challenge.
   */
  public static final String CONTACT_PREF_TYPE_KEY = "contact_pref_type";
  public static final String CONTACT_TYPE_VALUE_KEY = "contact_type_value";

  /**
   * Holds "SMS" or "EMAIL" when recognised; if it is still null in onCreate, the subheader, resend
   * and contact support setup are all skipped.
   */
  public String contactPrefType = null;
  public String contactTypeValue = null;

  @Override
  public void initView() {
    super.initView();
    pinViewSubHeader = findViewById(R.id.pinViewSubHeader);
    needNewCodeText = findViewById(R.id.needNewCodeText);
    pinContact = findViewById(R.id.pinContact);
    setToolBar(getString(R.string.verify_screen_header), true, true);
  }

    /**
     * Opens the login screen, flagged as coming back from the MFA pin screen
     */
    public void launchLoginscreen() {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.putExtra("login_event_value", EventsHelper.EventAttributeValues.backFromMFAPinScreen.getAttributeName());
        startActivity(intent);
    }

  /**
   * Ends the flow after an unrecoverable failure: it finishes this screen, logs out the User
   * singleton, reopens login and shows a long toast.
   */
  public void mfaFlowFailure() {
    this.finish();
    com.velvevia.ccm.user.User.INSTANCE.logout();
    launchLoginscreen();
    Toast.makeText(
            this,
            this.getResources().getString(R.string.mfa_contact_point_error),
            Toast.LENGTH_LONG)
        .show();
  }

  @Override
  public void onBackPressed() {
    AnalyticsHelper.trackEvent(EventsHelper.EventNames.mfaPinscreenBackClicked.getEventName(), null);
    com.velvevia.ccm.user.User.INSTANCE.logout();
    launchLoginscreen();
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
      setContentView(R.layout.mfa_pin_screen);
      initView();
    AnalyticsHelper.trackEvent(EventsHelper.EventNames.mfaPinscreenLoaded.getEventName(), null);
    loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
    // The ssoAccessCode extra may be absent, in which case null is passed to the view model.
    loginViewModel.setSsoAccessCode(getIntent().getStringExtra("ssoAccessCode"));
    loginViewModel
        .getMfaLoginLiveData()
            .observe(this, this::handleMfaStatus);

    loginViewModel
        .getMfaChallengeLiveData()
            .observe(this, this::handleMfaChallengeStatus);

    loginViewModel
        .getLoginLiveData()
            .observe(this, this::handleLoginPair);
    setupPinView();
    // The challenge is requested only on a fresh start; a restored activity keeps the contact
    // point and challenge it already had.
    if (savedInstanceState != null) {
      contactPrefType = savedInstanceState.getString(CONTACT_PREF_TYPE_KEY);
      contactTypeValue = savedInstanceState.getString(CONTACT_TYPE_VALUE_KEY);
    } else {
      contactPrefType = com.velvevia.ccm.user.User.INSTANCE.getData().mfaContactPointData.getPreferredContactType();
      contactTypeValue = com.velvevia.ccm.user.User.INSTANCE.getData().mfaContactPointData.getPreferredContactTypeValue();
      loginViewModel.getMFAChallengeData(contactPrefType);
    }

    if (contactPrefType == null) {
      return;
    }
    // Any contact type other than SMS or EMAIL leaves the subheader and contact text as the layout
    // defines them.
    if (contactPrefType.equals("SMS")) {
      updateContactPointText(R.string.mfa_pin_screen_subheader_text, contactTypeValue);
    } else if (contactPrefType.equals("EMAIL")) {
      updateContactPointText(R.string.mfa_pin_screen_subheader_email, contactTypeValue);
    }
    setupResendPinText();
    setupContactSupportText();
  }

    /**
     * Null marks data already handled and cleared; clearing after processing stops the same status
     * from being acted on twice.
     */
    private void handleMfaStatus(UserAuthRepository.MFAStatus mfaStatus) {
        if (mfaStatus == null) {
            return;
        }
        processMfaStatus(mfaStatus);
        loginViewModel.clearMfaLoginData();
    }

    public final void processMfaStatus(UserAuthRepository.MFAStatus mfaStatus) {
        switch (mfaStatus) {
            case MFA_CONTACT_SUCCESS:
                showContactPointsSheet();
                break;
            case EMPTY_CONTACT:
                // With no contact points the flow cannot go on, so the error screen opens and this
                // screen finishes, which keeps back from returning here.
                Intent intent = new Intent(this, MFAErrorActivity.class);
                intent.putExtra("errorType",
                        MFAErrorCodes.MFAErrors.errorNoContactPoints.getErrorName());
                startActivity(intent);
                finish();
                break;
            case MFA_ERROR:
                mfaFlowFailure();
                break;
            default:
                break;
        }
    }

    private void handleMfaChallengeStatus(UserAuthRepository.MFAChallengeStatus mfaChallengeStatus) {
        if (mfaChallengeStatus == null) {
            return;
        }
        postMFAChallengeData(mfaChallengeStatus);
        loginViewModel.clearMfaChallengeData();
    }

    /**
     * Only the second element of the pair is used, and the cast expects it to be a LoginStatus.
     */
    private void handleLoginPair(Pair loginPair) {
        if (loginPair == null) {
            return;
        }
        processLoginStatus((UserAuthRepository.LoginStatus) loginPair.getSecond());
        loginViewModel.clearLoginData();
    }

    @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    outState.putString(CONTACT_PREF_TYPE_KEY, contactPrefType);
    outState.putString(CONTACT_TYPE_VALUE_KEY, contactTypeValue);
    super.onSaveInstanceState(outState);
  }

  /**
   * Handles the result of the MFA challenge request
   */
  public void postMFAChallengeData(UserAuthRepository.MFAChallengeStatus challengeStatus) {
    // A successful challenge still fails the flow if the oob code is null or empty, because the
    // pin watcher needs that code to build the login request.
    switch (challengeStatus) {
      case MFA_CHALLENGE_SUCCESS:
        if (TextUtils.isEmpty(User.INSTANCE.getData().mfaChallengeData.getOobCode())) {
          mfaFlowFailure();
        }
        break;

      // Only the rate-limit and token-expired error names cause a reaction; an empty or other
      // error type leaves the screen as it is.
      case MFA_CHALLENGE_UNAUTHORIZED:
        String mfaErrorType =
                User.INSTANCE.getData().mfaAuthErrorData.getMFAAuthError();
        if (!TextUtils.isEmpty(mfaErrorType)) {
          if (mfaErrorType.equals(MFAErrorCodes.MFAErrors.rateLimitError.getErrorName())) {
            Intent intent = new Intent(this, MFAErrorActivity.class);
            intent.putExtra("errorType", mfaErrorType);
            startActivity(intent);
            finish();
          } else if (mfaErrorType.equals(MFAErrorCodes.MFAErrors.tokenExpired.getErrorName())) {
            showTokenExpiredDialog();
          }
        }
        break;
      case MFA_FORBIDDEN:
        mfaFlowFailure();
        break;
      default:
        break;
    }
  }

  /**
   * The tag lookup stops a second sheet from stacking if the contact success arrives again;
   * showNow commits at once, so the tag can be found right away.
   */
  public final void showContactPointsSheet() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    Fragment mfaContactPointsFragment = fragmentManager.findFragmentByTag("contactPointsFragment");
    if (mfaContactPointsFragment == null) {
      MFAContactPointsBottomFragment
          mfaContactPointsBottomFragment =
              MFAContactPointsBottomFragment.newInstance();
      mfaContactPointsBottomFragment
              .showNow(getSupportFragmentManager(), "contactPointsFragment");
    }
  }

    /**
     * setting up the pin view listener
     */
    public void setupPinView() {
        pinView = findViewById(R.id.pinViewEditext);
        pinView.setItemCount(PIN_LENGTH);
        pinView.setCursorVisible(false);
        pinView.setAnimationEnable(true);// start animation when adding text
        pinView.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Runs on every edit but acts only when the text is exactly six characters long,
                // for example when the sixth digit is typed; clearing the text re-arms it for the
                // next attempt.
                if (s.length() == PIN_LENGTH) {
                    hideKeyboard();
                    AnalyticsHelper.trackEvent(EventsHelper.EventNames.mfaPinentryCompleted.getEventName(), null);
                    if (com.velvevia.ccm.core.Runtime.INSTANCE.isOnline()) {
                        User user = User.INSTANCE;
                        // If the challenge data, its oob code or the MFA token is missing, nothing
                        // is sent and the entered pin just stays on screen.
                        if (user.getData().mfaChallengeData != null && user.getData().mfaChallengeData.getOobCode() != null && User.INSTANCE.getData().authData.getMFAToken() != null) {
                            // Request fields in order: user name from the intent, null, the
                            // mfa-oob type, the MFA token, the typed pin, the oob code, null.
                            loginViewModel.login(
                                    new UserLoginRequest(getIntent().getStringExtra(USERNAME), null,
                                            MFA_OOB_LOGIN_TYPE,
                                            user.getData().authData.getMFAToken(), s.toString(),
                                            user.getData().mfaChallengeData.getOobCode(),
                                            null));
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.offline_message_for_login_user), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        pinView.setItemBackground(ContextCompat.getDrawable(this, R.drawable.mfa_pin_rounded_tab));
        pinView.setHideLineWhenFilled(false);
    }

    public void setupContactSupportText() {
        ViewExtensionsKt.handleOnClickListener(findViewById(R.id.contactSuppport), this::onContactSupportClicked);
    }

    public void setupResendPinText() {
        ViewExtensionsKt.handleOnClickListener(findViewById(R.id.resendPintext), this::onResendPinClicked);
    }

    /**
     * Handles the result of the MFA login
     */
    public final void processLoginStatus(UserAuthRepository.LoginStatus loginStatus) {
        switch (loginStatus) {
            case LOGIN_SUCCESS:
                finish();
                AnalyticsHelper.trackEvent(EventsHelper.EventNames.mfaAuthSuccess.getEventName(), null);
                break;
            case LOGIN_ERROR:
                AnalyticsHelper.trackEvent(EventsHelper.EventNames.mfaAuthFailed.getEventName(), null);
                User user = User.INSTANCE;
                if (user.getData().mfaAuthErrorData != null) {
                    String errorType = user.getData().mfaAuthErrorData
                            .getMFAAuthError();
                    if(errorType!= null) {
                        if (errorType.equals(MFAErrorCodes.MFAErrors.rateLimitError.getErrorName())) {
                            Intent intent = new Intent(this, MFAErrorActivity.class);
                            intent.putExtra("errorType", errorType);
                            startActivity(intent);
                            finish();
                        } else if (errorType.equals(MFAErrorCodes.MFAErrors.tokenExpired.getErrorName())) {
                            showTokenExpiredDialog();
                        } else {
                            // Clearing the pin resets the watcher's length, so the next six digits
                            // send a fresh attempt; the error header and subheader replace the
                            // contact value text.
                            pinView.getText().clear();
                            needNewCodeText.setText(R.string.mfa_pin_need_new_code);
                            updateContactPointText(R.string.mfa_pin_screen_error_header, getString(R.string.mfa_pin_screen_error_sub_header));
                            AnalyticsHelper.trackEvent(EventsHelper.EventNames.mfaPinscreenIncorrectCodeLoaded.getEventName(), null);
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * After logout the login screen opens and this screen finishes, so the expired session cannot
     * be resumed from here.
     */
    private void onTokenExpiredLogoutClicked(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        User.INSTANCE.logout();
        launchLoginscreen();
        finish();
  }

    /**
     * handleOnClickListener takes a Kotlin function, so this returns null as its Unit result.
     */
    private Unit onContactSupportClicked(View view) {
        com.velvevia.ccm.core.Runtime.INSTANCE.call(this,getString(R.string.settings_phonenumber));
        return null;
    }

    /**
     * Clears any partly typed pin, then asks the view model for contact points again; a
     * MFA_CONTACT_SUCCESS result comes back through handleMfaStatus and opens the contact points
     * sheet.
     */
    private Unit onResendPinClicked(View view) {
        if (pinView.getText() != null) {
            pinView.getText().clear();
        }
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.mfaResendcodeClicked.getEventName(), null);
        // The request is skipped while the activity is finishing or destroyed, since its result
        // would have no screen to update.
        if (!isFinishing() && !isDestroyed()) {
            loginViewModel.getMFAContactPoint();
        }
        return null;
    }

  /**
   * The dialog cannot be dismissed by back or by touching outside it, so the logout text is the
   * only way out.
   */
  public void showTokenExpiredDialog(){
    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
    LayoutInflater inflater = getLayoutInflater();
    View dialogView = inflater.inflate(R.layout.mfa_token_expire_dialog, null);
    alertDialogBuilder.setView(dialogView);
    AlertDialog alertDialog = alertDialogBuilder.create();

    TextView logoutText = dialogView.findViewById(R.id.logoutText);
    logoutText.setOnClickListener(view -> onTokenExpiredLogoutClicked(alertDialog, view));
    alertDialog.setCanceledOnTouchOutside(false);
    alertDialog.setCancelable(false);
    alertDialog.show();
  }

  /**
   * textId is a string resource for the subheader; contactPoint is shown as given, so an error
   * message can take the place of the contact value.
   */
  public void updateContactPointText(@StringRes int textId, String contactPoint) {
    pinViewSubHeader.setText(textId);
    pinContact.setText(contactPoint);
  }

  /**
   * Maps the chosen contact value to its type; a value with no known type is ignored. A new
   * challenge is requested for that type, and the fields are updated so the choice survives
   * recreation through onSaveInstanceState. For example, a value that maps to "EMAIL" shows the
   * email subheader with that value.
   */
  public void contactTypeClicked(String contactValue) {
    User user = User.INSTANCE;
    if (user.getData().mfaContactPointData != null) {
      String contactType =
              user.getData().mfaContactPointData.getContactTypeByValue(contactValue);
      if (contactType == null) {
        return;
      }
      loginViewModel.getMFAChallengeData(contactType);
      contactPrefType = contactType;
      contactTypeValue = contactValue;
      if (contactType.equals("SMS")) {
        updateContactPointText(R.string.mfa_pin_screen_subheader_text, contactValue);
      } else if (contactType.equals("EMAIL")) {
        updateContactPointText(R.string.mfa_pin_screen_subheader_email, contactValue);
      }
    }
  }
}
