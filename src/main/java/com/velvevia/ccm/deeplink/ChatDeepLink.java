/*
 * Deep link that opens the chat screen by passing its activity and stored payload to the inherited
 * screen dispatcher; the view model goes unused.
 */
package com.velvevia.ccm.deeplink;

import android.app.Activity;
import android.os.Bundle;

import com.velvevia.ccm.viewmodel.MainViewModel;

import org.jetbrains.annotations.Nullable;

public final class ChatDeepLink extends DeepLink {

    public ChatDeepLink(@Nullable String action, @Nullable String preReq, @Nullable Bundle payload) {
        super(action, preReq, payload);
    }

    @Override
    public boolean performAction(@Nullable Activity activity, @Nullable MainViewModel viewModel) {
        getScreenDispatcher().startChatActivity(activity, getPayload());
        // Success is reported unconditionally.
        return true;
    }

}
