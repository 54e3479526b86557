/*
 * Handles the account security form, which supports two submit paths. The "passwordButton" path
 * leaves the verification answer unchecked. The "questionButton" path leaves the three password
 * fields unchecked, and its request swaps the password params for the current username. The choice
 * is recorded with setBypassIsValid flags on the four text fields. validateFieldCompletion sets
 * them, buildURLRequest reads the password field's flag, and a failed action clears all four.
 */
package com.gardafen.members.sdk.controllers;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.api.URLRequest;
import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.data.User;
import com.gardafen.members.sdk.views.FormTextFieldContainer;

/**
 * The Class AccountSecurityEditViewController.
 */
public final class AccountSecurityEditViewController extends BaseViewController
{

    /** The Constant NAME. */
    public static final String NAME = "AccountSecurityEditViewController";

    /** The old password field. */
    public FormTextFieldContainer oldPasswordField;

    /** The password field. */
    public FormTextFieldContainer passwordField;

    /** The password confirmation field. */
    public FormTextFieldContainer passwordConfirmationField;

    /** The verification response field. */
    public FormTextFieldContainer verificationResponseField;

    /* (non-Javadoc)
     * @see com.gardafen.members.sdk.controllers.shared.BaseViewController#actionFailureCompletion(com.gardafen.members.sdk.api.Error)
     */
    @Override
    public void actionFailureCompletion(final com.gardafen.members.sdk.api.Error error)
    {
        // The other methods dereference these four fields without null checks, so the screen is
        // assumed to define all four keys.
        super.actionFailureCompletion(error);

        // All flags are cleared after a failure, so the next tap starts over with both paths
        // unflagged.
        oldPasswordField.setBypassIsValid(false);
        passwordField.setBypassIsValid(false);
        passwordConfirmationField.setBypassIsValid(false);
        verificationResponseField.setBypassIsValid(false);
    }

    /* (non-Javadoc)
     * @see com.gardafen.members.sdk.controllers.shared.BaseViewController#actionSuccessCompletion(com.gardafen.members.sdk.api.URLResponse)
     */
    @Override
    public void actionSuccessCompletion(final URLResponse response)
    {
        super.actionSuccessCompletion(response);
        // Runs after the base success handling, so the pop comes last.
        mainAct.navigationController.popScreen(true, false, null);
    }

    /* (non-Javadoc)
     * @see com.gardafen.members.sdk.controllers.shared.BaseViewController#buildURLRequest()
     */
    @Override
    public URLRequest buildURLRequest()
    {
        URLRequest req = super.buildURLRequest();
        // The password field's flag is set only by the "questionButton" branch, so it stands for
        // the question path.
        if (passwordField.getBypassIsValid())
        {
            User currentUser = ApiInstance.currentUser;
            if (currentUser != null)
            {
                // If there is no current user, user_nm is left out, but the password params are
                // still removed.
                req.params.put("user_nm", currentUser.getUsername());
            }

            // These removals run on the request that super built, so the question path never sends
            // password values.
            req.params.remove("old_password");
            req.params.remove("password");
            req.params.remove("password_confirmation");
        }

        return req;
    }

    /* (non-Javadoc)
     * @see com.gardafen.members.sdk.controllers.shared.BaseViewController#setupScreenWithData(com.gardafen.members.sdk.data.Screen)
     */
    @Override
    public void setupScreenWithData(final Screen screen)
    {
        // The top padding of the first field is raised only when it is exactly zero. For example,
        // 0.0 becomes DEFAULT_TOP_PADDING, while 4.0 stays 4.0. An empty or null field list is
        // skipped.
        if (screen.fields != null && !screen.fields.isEmpty() && screen.fields.get(0).padding.top == 0.0f)
        {
            screen.fields.get(0).padding.top += BaseViewController.DEFAULT_TOP_PADDING;
        }
        // The padding must change before super builds the views from the screen, or it would not
        // take effect.
        super.setupScreenWithData(screen);

        // These lookups come after super, because the base setup is what fills the fields lookup.
        oldPasswordField = (FormTextFieldContainer) fields.get("old_password");
        passwordField = (FormTextFieldContainer) fields.get("password");
        passwordConfirmationField = (FormTextFieldContainer) fields.get("password_confirmation");
        verificationResponseField = (FormTextFieldContainer) fields.get("verification_response");
    }

    /* (non-Javadoc)
     * @see com.gardafen.members.sdk.controllers.shared.BaseViewController#validateFieldCompletion(com.gardafen.members.sdk.data.Field)
     */
    @Override
    public boolean validateFieldCompletion(final Field field)
    {
        if (field != null && field.name != null)
        {
            // The flags are set before the base validation runs, so that validation already sees
            // the chosen path.
            if (field.name.equals("passwordButton"))
            {
                verificationResponseField.setBypassIsValid(true);
            }
            else if (field.name.equals("questionButton"))
            {
                oldPasswordField.setBypassIsValid(true);
                passwordField.setBypassIsValid(true);
                passwordConfirmationField.setBypassIsValid(true);
            }
        }
        // Any other field, or a null field or name, goes straight to the base validation with the
        // flags unchanged.
        return super.validateFieldCompletion(field);
    }
}
