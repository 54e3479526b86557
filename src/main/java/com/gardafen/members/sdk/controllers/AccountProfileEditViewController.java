package com.gardafen.members.sdk.controllers;

import com.gardafen.members.sdk.api.URLRequest;
import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.utils.Misc;

/**
 * Edit form for the member's profile (name, address, phone). Like the other account edit
 * screens, it sends formatted phone values and returns to the previous screen once saved.
 */
public final class AccountProfileEditViewController extends BaseViewController {

    public static final String NAME = "AccountProfileEditViewController";

    @Override
    public URLRequest buildURLRequest() {
        URLRequest request = super.buildURLRequest();
        return Misc.formatPhoneForURLRequest(request, null);
    }

    @Override
    public void actionSuccessCompletion(final URLResponse response) {
        super.actionSuccessCompletion(response, new PostRefreshStackTask() {
            @Override
            public void execute() {
                navigationController.popScreen(true, false, null);
            }
        });
    }
}
