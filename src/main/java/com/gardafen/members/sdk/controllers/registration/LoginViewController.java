/*
 * Controls the login screen. setupScreenWithData edits the field definitions before the base class
 * builds views: it prefills a remembered username and hides the biometric action unless biometric
 * login is ready. After that, it collects the built views by field name. A successful login
 * registers for push when enabled, clears Kinsa data, and tells the main activity the user is
 * authorized. If "remember user" is checked, it also stores the username in the screen data and
 * saves it; unchecking the box removes it again. On the default screen, onSizeChanged fixes the
 * key views to 300 dp and centers the content.
 */
package com.gardafen.members.sdk.controllers.registration;

import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import com.activeandroid.query.Select;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.api.GardafenAPI;
import com.gardafen.members.sdk.api.URLRequest;
import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.controllers.KinsaViewController;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.HTTPCredential;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.data.User;
import com.gardafen.members.sdk.nav.ScreenActivityType;
import com.gardafen.members.sdk.nav.ScreenTransitionDataKey;
import com.gardafen.members.sdk.utils.AutoTestUtils;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.views.CallToActionButton;
import com.gardafen.members.sdk.views.FormCheckboxContainer;
import com.gardafen.members.sdk.views.FormTextFieldContainer;
import com.gardafen.members.sdk.views.SettingsButton;
import com.gardafen.members.sdk.views.form.text.label.FormTextLabelTextView;

import java.util.HashMap;
import java.util.List;

public final class LoginViewController extends HaveCodeViewController
{
    public static final String NAME = "LoginViewController";
    /**
     * Key in screenData.data for the remembered username. setupScreenWithData, the checkbox
     * listener and actionSuccessCompletion all share it.
     */
    public final String usernameKey = "login_username";

    /**
     * Set only when biometric login is available; otherwise it stays null and biometricButton ends
     * up null.
     */
    public String biometricFieldName;
    public LoginViewController instance;

    public FormTextFieldContainer usernameField;
    public FormTextFieldContainer passwordField;
    public CallToActionButton nextButton;
    public CallToActionButton velveviaLoginButton;
    public View biometricButton;
    public ImageView logoImage;
    public FormCheckboxContainer rememberUserCheckbox;
    public SettingsButton signUpButton;
    public FormTextLabelTextView velveviaLegalLabel;

    /**
     * Present only in automated testing, taken as the first child of the items container.
     */
    public EditText environmentInfoField;

    public final void setupAutomatedTestViews()
    {
        if( ApiInstance.isAutomatedTesting)
        {
            // The indexes place these views at the top of the container, so child 0 is expected to
            // be the environment info EditText cast just below.
            AutoTestUtils.addEnvironmentInfoView(this, 0);
            AutoTestUtils.addSwitchServerButton(this, 1);
            AutoTestUtils.addAppVersionView(this, 2);

            if (screenItemsContainer.getChildCount() > 0)
            {
                environmentInfoField = (EditText) screenItemsContainer.getChildAt(0);
            }
        }
    }

    @Override
    public void actionFailureCompletion(com.gardafen.members.sdk.api.Error err)
    {
        super.actionFailureCompletion(err);
        // Wrapped in an Exception so that it goes through the same exception logging path as
        // crashes.
        Exception ex = new Exception("Login Error: " + err.toString());
        ApiInstance.activityHelper.logException(ex);
    }

    @Override
    public void actionSuccessCompletion(URLResponse response)
    {
        super.actionSuccessCompletion(response);
        User user = ApiInstance.data.currentUser();
        // The follow-up steps run only when the base handling has produced a logged-in user.
        if ( user != null )
        {
            // push registration only happens once a member is logged in
            if( MainActivity.mainActivity.getResources().getBoolean(R.bool.enablePushNotifications))
                ApiInstance.activityHelper.registerDeviceInfoForPush();

            // clear any kinsa data when logging in
            KinsaViewController.kinsaData = null;

            mainAct.onUserAuthorized();

            if( (rememberUserCheckbox != null && rememberUserCheckbox.getCheckbox().isChecked() ) )
            {
                screenData.data.put(usernameKey, user.getUsername());

                // dbData is re-serialized from data so that the saved screen includes the username
                // just added.
                screenData.dbData = ApiInstance.data.serializeData(screenData.data);
                ApiInstance.data.saveScreen(screenData);
            }
        }
    }

    public final void setupScreenItemsContainerUI(int visibility)
    {
        // Set all children to the given visibility
        for(int i = 0; i < screenItemsContainer.getChildCount(); i++)
            screenItemsContainer.getChildAt(i).setVisibility(visibility);
        for(int i = 0; i < screenItemsContainer.getChildCount(); i++)
            screenItemsContainer.getChildAt(i).setVisibility(visibility);
    }

    /**
     * Outside SDK builds, the two-factor token of the last stored HTTPCredential row, if it is
     * non-empty, is sent as two_factor_token.
     */
    @Override
    public URLRequest buildURLRequest()
    {
        URLRequest request = super.buildURLRequest();

        if ( !Misc.isSdk() ) { // Left over two factor code
            List<HTTPCredential> result = new Select().from(HTTPCredential.class).execute();

            if (result != null && result.size() > 0 && result.get(result.size() - 1) != null) {
                HTTPCredential credential = result.get(result.size() - 1);
                if (credential != null && credential.twoFactorToken != null &&
                        !credential.twoFactorToken.isEmpty()) {
                    request.params.put("two_factor_token", credential.twoFactorToken);
                }
            }
        }

        return request;
    }

    /**
     * Shows the current TAS base URL in the test-only environment field.
     */
    public final void showTasBaseUrl()
    {
        if (ApiInstance.isAutomatedTesting && environmentInfoField != null)
            environmentInfoField.setText(GardafenAPI.tasBaseUrl);
    }

    public final void setSoftwareLayerForButtons()
    {
        if (nextButton != null)
            nextButton.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (velveviaLoginButton != null)
            velveviaLoginButton.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Attaches a one-shot watcher only when the username field already holds text, which is the
     * case when a remembered username was prefilled.
     */
    public final void addUsernameTextWatcher()
    {
        if (usernameField != null)
        {
            if (!usernameField.getFieldValue().isEmpty())
            {
                // add a text watcher to the fields
                // get the edit text from the field
                final FormTextFieldContainer field = usernameField;
                final EditText editText = field.getEditText();
                if (editText != null)
                {
                    if (editText.getText().length() > 0)
                    {
                        editText.addTextChangedListener(new TextWatcher()
                        {
                            private String previousText = "";

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                previousText = s.toString();
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count)
                            {
                                // if the length is greater than 1 the prefilled text gets replaced by the last typed char
                                if (s.length() > 1)
                                {
                                    // The watcher removes itself on the first change, so these
                                    // rules apply once. Example with prefill "alice": typing a
                                    // character to give "alicex" (6 > 5) keeps only the final
                                    // character, "x". A backspace to "alic" (4 vs 5) clears the
                                    // field. A same-length replacement keeps the text.
                                    editText.removeTextChangedListener(this);
                                    // we need to reset the text
                                    // if the text was changed by replacing the first char
                                    if (s.length() > previousText.length())
                                        editText.setText(s.toString().substring(s.length() - 1));
                                    else if (s.length() != previousText.length())
                                        // the text is not only changed by removing one char,
                                        // we need to clear it or something went wrong
                                        editText.setText("");

                                    // Switching to TYPE_CLASS_TEXT drops the earlier input type;
                                    // the remembered username field was given
                                    // TDFieldOptionPassword in setupScreenWithData.
                                    editText.setInputType(InputType.TYPE_CLASS_TEXT);

                                    // the above setInputType will clear out the auto correct setting so its reset after this
                                    if (field.getField().params.contains("TDFieldOptionAutoCorrectNone"))
                                        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                                    else
                                        editText.setInputType(InputType.TYPE_CLASS_TEXT);

                                    try
                                    {
                                        // Puts the cursor after the rewritten text.
                                        Selection.setSelection(editText.getText(), editText.length());
                                    } catch (IndexOutOfBoundsException ex)
                                    {
                                        // we need to prevent the crashing case when remove the char when its can’t be deleted
                                    }
                                } else
                                {
                                    // make sure that the text watcher is still not triggering for multiple texts
                                    editText.removeTextChangedListener(this);
                                    // restore the input type based on the auto correct option
                                    if (field.getField().params.contains("TDFieldOptionAutoCorrectNone"))
                                        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                                    else
                                        editText.setInputType(InputType.TYPE_CLASS_TEXT);
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Ignores w and h. The width is 300 dp converted with the screen density; for example, a
     * density of 2.0 gives 600 px.
     */
    @Override
    public void onSizeChanged(int w, int h)
    {
        if ( !screenData.name.equals(mainAct.getDefaultScreenName()))
            return;

        int width = Math.round(300 * ApiInstance.density);

        setViewWidth(logoImage, width);
        setViewWidth(usernameField, width);
        setViewWidth(passwordField, width);
        setViewWidth(rememberUserCheckbox, width);
        setViewWidth(nextButton, width);
        if(velveviaLoginButton != null)
            setViewWidth(velveviaLoginButton, width);
        setViewWidth(biometricButton, width);

        if(velveviaLegalLabel != null)
            setViewWidth(velveviaLegalLabel, width);

        if(ApiInstance.useDesignPulseRev1())
            setViewWidth(signUpButton, width);

        centerContentVertically();
    }

    @Override
    public void onStart(@NonNull ScreenActivityType transitionType, @Nullable HashMap<ScreenTransitionDataKey, Object> data)
    {
        // Reapplied on each start because the layer type is also set during setup and on resume.
        setSoftwareLayerForButtons();

        showFAB();

        showTasBaseUrl();
    }

    @Override
    public void onBiometricResult(boolean success, int error)
    {
        // On the auth overlay, a successful biometric check authorizes the user directly, without
        // submitting the form.
        if ( success && isAuthOverlay() ) {
            mainAct.authOverlay.hide();
            mainAct.onUserAuthorized();
        } else {
            super.onBiometricResult(success, error);
        }
    }

    public final boolean isBiometricLoginAvailable()
    {
        return isAuthOverlay() && mainAct.biometrics.isEverythingReady();
    }


    @Override public void setupScreenWithData(Screen screenData)
    {
        // Assigned before the field edits below so that the base setup builds views from the
        // modified field list.
        this.screenData = screenData;
        instance = this;

        // Populate username before we process screenData.fields
        if ( screenData.data.containsKey(usernameKey) ) {
            for (Field field : this.screenData.fields) {
                if ( field.name.equals("username") || field.name.equals("email") ) {
                    // modify username field before we process fields
                    field.text = (String) this.screenData.data.get(usernameKey);
                    // Remembered usernames get TDFieldOptionPassword, which the username text
                    // watcher later replaces with a plain text input type.
                    field.params.add("TDFieldOptionPassword");
                }
            }
        }

        // Each showBiometricPrompt field is shown or ignored depending on biometric readiness, and
        // the last visible one becomes biometricFieldName.
        for (Field field : this.screenData.fields) {
            if ( field.action != null && field.action.type.equals("showBiometricPrompt") ) {
                if ( isBiometricLoginAvailable() ) {
                    biometricFieldName = field.name;
                    field.params.remove("TDFieldOptionIgnore");
                } else {
                    field.params.add("TDFieldOptionIgnore");
                }
            }
        }

        super.setupScreenWithData(screenData);

        biometricButton = fields.get(biometricFieldName);

        View usernameView = fields.get("username");
        View emailView = fields.get("email");
        // A username field takes priority; the email field is used only when no username text
        // field exists.
        if (usernameView instanceof FormTextFieldContainer)
        {
            usernameField = ((FormTextFieldContainer) usernameView);
        }
        else if (emailView instanceof FormTextFieldContainer)
        {
            usernameField = ((FormTextFieldContainer) emailView);
        }

        View passwordView = fields.get("password");
        if (passwordView != null && passwordView instanceof FormTextFieldContainer)
        {
            passwordField = ((FormTextFieldContainer) passwordView);
        }

        View nextBtn = fields.get("nextButton");
        if (nextBtn instanceof CallToActionButton)
        {
            nextButton = ((CallToActionButton) nextBtn);
            setSoftwareLayerForButtons();
        }

        View velveviaButton = fields.get("loginWithVelvevia");
        if (velveviaButton instanceof CallToActionButton)
        {
            velveviaLoginButton = ((CallToActionButton) velveviaButton);
            setSoftwareLayerForButtons();
        }

        View velveviaLegalMessage = fields.get("velveviaLegalMessage");
        if( velveviaLegalMessage instanceof FormTextLabelTextView)
        {
            velveviaLegalLabel = (FormTextLabelTextView) velveviaLegalMessage;
        }


        if(ApiInstance.useDesignPulseRev1()){
            View signUpButtonView = fields.get("signUpButton");
            if (signUpButtonView instanceof SettingsButton)
            {
                signUpButton = ((SettingsButton) signUpButtonView);
            }
        }

        View gardafenLogoView = fields.get("gardafenLogo");
        if(gardafenLogoView != null && gardafenLogoView instanceof ImageView)
        {
            logoImage = (ImageView) gardafenLogoView;

            String suffix = ".inhouse.wcag";
            boolean isWcag = activity.getPackageName().endsWith(suffix);

            // The server switcher on the logo only works in non-production builds whose package
            // name does not end in ".inhouse.wcag".
            if (!activity.getResources().getBoolean(R.bool.isProduction) && !isWcag)
            {
                logoImage.setOnTouchListener(new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        serverSwitcherControlTouchEvent(event);
                        // Returning true consumes every touch on the logo.
                        return true;
                    }
                });
            }
        }

        View rememberUserView = fields.get("remember_user");
        if(rememberUserView != null && rememberUserView instanceof FormCheckboxContainer)
        {
            rememberUserCheckbox = (FormCheckboxContainer) rememberUserView;
            rememberUserCheckbox.getCheckbox().addCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked)
                {
                    // Unchecking forgets the username and clears dbData before saving, so the
                    // stored screen no longer holds it.
                    if ( checked == false && LoginViewController.this.screenData.data.containsKey(usernameKey) ) {
                        LoginViewController.this.screenData.data.remove(usernameKey);
                        LoginViewController.this.screenData.dbData = null;
                        ApiInstance.data.saveScreen(LoginViewController.this.screenData);
                    }
                }
            });
        }

        addUsernameTextWatcher();
        // Whenever a username is remembered, a remember_user checkbox must exist, because it is
        // checked here without a null test. Checking it fires the listener with true, which
        // changes nothing.
        if( this.screenData.data.containsKey(usernameKey) ) {
            rememberUserCheckbox.getCheckbox().setChecked(true);
        }

        setupAutomatedTestViews();
    }

    @Override
    public void onActivityResumed()
    {
        setSoftwareLayerForButtons();
    }

    /**
     * Null views are skipped. The view's layout params must be LinearLayout.LayoutParams, or the
     * cast fails.
     */
    public final void setViewWidth(View view, int width)
    {
        if ( view == null ) {
            return;
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.width = width;
        view.setLayoutParams(params);
    }


}
