package com.gardafen.members.sdk.controllers;

import androidx.annotation.Nullable;

import com.gardafen.members.sdk.controllers.shared.BaseViewController;

/**
 * Last screen of a consult request. The request flow behind it is finished, so going back
 * returns to the first screen of the stack instead of into the flow.
 */
public final class ConsultationSuccessViewController extends BaseViewController {

    public static final String NAME = "ConsultationSuccessViewController";

    @Override
    public void onBackButtonPressed(@Nullable Runnable onConfirm) {
        BaseViewController root = navigationController.controllers.firstElement();
        navigationController.popScreen(true, false, root.screenData.name);
    }

    /** The system back key goes to the first screen too; the one-screen pop is refused. */
    @Override
    public boolean backNavigationAllowed() {
        onBackButtonPressed(null);
        return false;
    }
}
