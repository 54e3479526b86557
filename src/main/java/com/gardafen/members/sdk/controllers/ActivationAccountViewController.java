package com.gardafen.members.sdk.controllers;

import android.view.View;

import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.utils.AsyncValidationListener;
import com.gardafen.members.sdk.utils.FieldUtils;
import com.gardafen.members.sdk.views.CallToActionButton;
import com.gardafen.members.sdk.views.FormTextFieldContainer;

/**
 * The Class ActivationAccountViewController.
 */
public final class ActivationAccountViewController extends BaseViewController
{

    /** The Constant NAME. */
    public static final String NAME = "ActivationAccountViewController";

    /** The username field. */
    public FormTextFieldContainer usernameField;

    /** The sign up button. */
    public CallToActionButton signUpButton;

    /**
     * Sets up the username validation listener and logic.
     */
    public final void setupUsernameValidation()
    {
        // The button starts disabled and is enabled only when an async validation finishes with no
        // error field.
        signUpButton.setEnabled(false);

        usernameField.setOnAsyncValidationListener(new AsyncValidationListener()
        {
            @Override
            public void onValidationStarted(final long validationId, final String fieldName)
            {
                // Starting a new validation disables the button and clears any earlier error
                // message.
                signUpButton.setEnabled(false);
                mainAct.hideError();
            }

            @Override
            public void onValidationCompleted(final long validationId, final String errorField)
            {
                if (errorField == null)
                {
                    signUpButton.setEnabled(true);
                }
                else
                {
                    // On an error, the button stays disabled and the message is shown.
                    mainAct.showError(errorField);
                }
            }

            @Override
            public void onInputChanged()
            {
                // Any edit disables the button until a new validation succeeds.
                signUpButton.setEnabled(false);
            }
        });
    }

    /* (non-Javadoc)
     * @see com.gardafen.members.sdk.controllers.shared.BaseViewController#setupScreenWithData(com.gardafen.members.sdk.data.Screen)
     */
    @Override
    public void setupScreenWithData(final Screen screen)
    {
        super.setupScreenWithData(screen);

        // A missing view or one of the wrong type leaves the member null, and the validation setup
        // below is then skipped.
        View view = fields.get("username");
        if (view != null && view instanceof FormTextFieldContainer)
        {
            usernameField = (FormTextFieldContainer) view;
        }

        view = fields.get("signUpButton");
        if (view != null && view instanceof CallToActionButton)
        {
            signUpButton = (CallToActionButton) view;
        }

        // if we have both the username and sign up button fields, setup the
        // username async validation listener, so the sign up button isn't
        // enabled if the entered username isn't valid
        if (usernameField != null && FieldUtils.hasAsyncValidation(usernameField.getField()) && signUpButton != null)
        {
            setupUsernameValidation();
        }
    }
}
