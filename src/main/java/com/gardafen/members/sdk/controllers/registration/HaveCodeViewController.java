/*
 * Base controller for the activation and login screens that handles two selectors. One swaps
 * between the ActivationCallType and AuthorizationLogin screens by pushing the other screen. The
 * other pushes the ActivationScanHealthCard screen. Every other selector falls through to
 * BaseViewController.
 */
package com.gardafen.members.sdk.controllers.registration;

import androidx.annotation.NonNull;

import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Screen;

public class HaveCodeViewController extends BaseViewController {
    public static final String NAME = "HaveCodeViewController";

    public final void openScanHealthCardScreen() {
        BaseViewController scan = Screen.loadScreenByName(activity, "ActivationScanHealthCard");
        if (scan != null) {
            navigationController.pushViewController(scan, true);
        }
    }

    /**
     * Only the two named screens react; on any other screen, this selector does nothing.
     */
    public final void switchLoginAndActivation() {
        if (screenData.name.equals("ActivationCallType")) {
            BaseViewController scan = Screen.loadScreenByName(activity, "AuthorizationLogin");
            navigationController.pushViewController(scan, true);
        } else if (screenData.name.equals("AuthorizationLogin")) {
            BaseViewController scan = Screen.loadScreenByName(activity, "ActivationCallType");
            navigationController.pushViewController(scan, true);
        }
    }

    @Override
    public void invokeSelector(@NonNull String selector) {
        switch (selector) {
            case "toggleLoginActivate": {
                switchLoginAndActivation();
                break;
            }
            case "didPressScanHealthIDCardButton": {
                openScanHealthCardScreen();
                break;
            }
            default: {
                super.invokeSelector(selector);
                break;
            }
        }
    }
}
