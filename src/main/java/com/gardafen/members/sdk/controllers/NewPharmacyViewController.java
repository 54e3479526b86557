package com.gardafen.members.sdk.controllers;

import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.utils.ListViewAction;

/**
 * Manual entry of a new pharmacy ("PharmacyNewManual"), opened from a pharmacy search whose
 * screen delegate is a list. When the save returns no further screens, the list is reloaded
 * with the response and the modal closes.
 */
public final class NewPharmacyViewController extends BaseViewController {

    public static final String NAME = "NewPharmacyViewController";

    @Override
    public void actionSuccessCompletion(URLResponse response) {
        if (screenData.delegate instanceof ListViewAction && response.responseScreens.isEmpty()) {
            ((ListViewAction) screenData.delegate).reloadWithData(response.responseJSON);
            mainAct.navigationController.hideModalScreen(true);
        }
        super.actionSuccessCompletion(response);
    }
}
