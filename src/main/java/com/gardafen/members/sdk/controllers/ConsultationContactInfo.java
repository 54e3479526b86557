package com.gardafen.members.sdk.controllers;

import com.gardafen.members.sdk.api.URLRequest;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.utils.Misc;

/**
 * Contact details step of a consult request (how the provider reaches the member). Phone
 * values are sent in the server's format.
 */
public final class ConsultationContactInfo extends BaseViewController {

    public static final String NAME = "ConsultationContactInfo";

    @Override
    public URLRequest buildURLRequest() {
        return Misc.formatPhoneForURLRequest(super.buildURLRequest(), null);
    }
}
