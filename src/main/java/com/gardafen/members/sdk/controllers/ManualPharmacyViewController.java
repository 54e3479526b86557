package com.gardafen.members.sdk.controllers;

import com.gardafen.members.sdk.api.URLRequest;
import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.utils.Misc;

/**
 * Form for adding a pharmacy by hand ("PharmacyAddManually"), pushed from a pharmacy search
 * without a list delegate. The phone number is sent formatted; once saved the form is popped.
 */
public final class ManualPharmacyViewController extends BaseViewController {

    public static final String NAME = "ManualPharmacyViewController";

    @Override
    public URLRequest buildURLRequest() {
        return Misc.formatPhoneForURLRequest(super.buildURLRequest(), null);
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
