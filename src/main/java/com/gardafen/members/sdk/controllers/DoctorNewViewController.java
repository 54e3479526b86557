package com.gardafen.members.sdk.controllers;

import com.gardafen.members.sdk.api.URLRequest;
import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.utils.Misc;

/**
 * Form for adding a doctor ("DoctorNew"). A DoctorsListViewController opens it as a modal with
 * itself as the screen delegate (DoctorsListEHRViewController pushes it instead). Once saved,
 * the list is reloaded from the response and the form closes.
 */
public final class DoctorNewViewController extends BaseViewController {

    public static final String NAME = "DoctorNewViewController";

    @Override
    public URLRequest buildURLRequest() {
        return Misc.formatPhoneForURLRequest(super.buildURLRequest(), null);
    }

    @Override
    public void actionSuccessCompletion(URLResponse response) {
        super.actionSuccessCompletion(response);
        DoctorsListViewController list = null;
        if (screenData.delegate instanceof DoctorsListViewController) {
            list = (DoctorsListViewController) screenData.delegate;
        } else {
            for (BaseViewController controller : navigationController.controllers) {
                if (controller instanceof DoctorsListViewController) {
                    list = (DoctorsListViewController) controller;
                    break;
                }
            }
        }
        if (list != null) {
            list.reloadWithData(response.responseJSON);
        }
        if (navigationController.getParentNavController() != null) {
            navigationController.getParentNavController().hideModalScreen(true);
        } else {
            navigationController.popScreen(true, false, null);
        }
    }
}
