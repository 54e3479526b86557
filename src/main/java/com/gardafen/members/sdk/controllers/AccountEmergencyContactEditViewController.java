/*
 * Submits the emergency contact edit form. The outgoing request built by the base class is
 * reshaped by Misc.formatPhoneForURLRequest, and after a successful submit the screen pops once
 * the base class runs its post-refresh task.
 */
package com.gardafen.members.sdk.controllers;

import com.gardafen.members.sdk.api.URLRequest;
import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.utils.Misc;

/**
 * The Class AccountEmergencyContactEditViewController.
 */
public final class AccountEmergencyContactEditViewController extends BaseViewController
{

    /** The Constant NAME. */
    public static final String NAME = "AccountEmergencyContactEditViewController";

    /* (non-Javadoc)
     * @see com.gardafen.members.sdk.controllers.shared.BaseViewController#buildURLRequest()
     */
    @Override
    public URLRequest buildURLRequest()
    {
        URLRequest request = super.buildURLRequest();
        // The request returned by the helper, not the one from super, is what this method returns.
        return Misc.formatPhoneForURLRequest(request, null);
    }

    /* (non-Javadoc)
     * @see com.gardafen.members.sdk.controllers.shared.BaseViewController#actionSuccessCompletion(com.gardafen.members.sdk.api.URLResponse)
     */
    @Override
    public void actionSuccessCompletion(final URLResponse response)
    {
        // Uses the base overload that takes a PostRefreshStackTask, so the pop below runs when the
        // base class executes the task rather than straight after this call.
        super.actionSuccessCompletion(response, new PostRefreshStackTask()
        {
            @Override
            public void execute()
            {
                navigationController.popScreen(true, false, null);
            }
        });
    }
}
