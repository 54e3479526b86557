/*
 * Handles the reply form of the message center. It sends its request without the selectedData
 * param, closes the modal after a success that shows no screens, and hides the soft keyboard when
 * paused.
 */
package com.gardafen.members.sdk.controllers;

import com.gardafen.members.sdk.api.URLRequest;
import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.utils.Misc;

public final class MessageCenterReplyViewController extends BaseViewController {
    public static final String NAME = "MessageCenterReplyViewController";

    @Override
    public void actionSuccessCompletion(final URLResponse urlResponse) {

        // Responses that carry screens are shown in place, and the modal stays open.
        if (urlResponse.shouldShowScreens()) {
            this.configureResponseScreen(urlResponse);
        } else {
            super.actionSuccessCompletion(urlResponse);
            mainAct.navigationController.hideModalScreen();
        }

    }

    @Override
    public URLRequest buildURLRequest() {
        final URLRequest urlRequest = super.buildURLRequest();

        // Only the selectedData entry is removed; every other param from the base request is kept.
        if (urlRequest.params.containsKey("selectedData")) {
            urlRequest.params.remove("selectedData");
        }

        return urlRequest;
    }

    /**
     * The keyboard is hidden both when the activity pauses and when this controller pauses.
     */
    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        Misc.hideSoftKeyboard(mainAct);
    }

    @Override
    public void onPause() {
        super.onPause();
        Misc.hideSoftKeyboard(mainAct);
    }
}
