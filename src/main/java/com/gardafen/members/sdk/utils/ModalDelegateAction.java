package com.gardafen.members.sdk.utils;

import com.gardafen.members.sdk.controllers.shared.BaseViewController;

import java.util.HashMap;

/**
 * Told when a modal screen it opened is dismissed, with what the member entered there (or null).
 */
public interface ModalDelegateAction {
    void onModalDismissed(BaseViewController targetViewController, HashMap userInput);
}
