/*
 * Base type for deep links: it holds a nullable action string, a preReq string and an argument
 * bundle, all changeable through public fields or setters, plus a ScreenDispatcher built per
 * instance. Subclasses implement performAction, which receives an activity and a view model and
 * reports success as a boolean. They reach the dispatcher and payload through the final getters.
 */
package com.velvevia.ccm.deeplink;

import android.app.Activity;
import android.os.Bundle;

import com.velvevia.ccm.core.ScreenDispatcher;
import com.velvevia.ccm.viewmodel.MainViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class DeepLink {

    @Nullable
    public String action;
    @Nullable
    public Bundle payload;
    @Nullable
    public String preReq;
    @NotNull
    public final ScreenDispatcher screenDispatcher;

    public DeepLink(@Nullable String action, @Nullable String preReq, @Nullable Bundle payload) {
        this.action = action;
        this.preReq = preReq;
        this.payload = payload;
        // Each deep link builds its own dispatcher here, and the field is final, so nothing
        // replaces it afterwards.
        this.screenDispatcher = new ScreenDispatcher();
    }

    public abstract boolean performAction(@Nullable Activity activity, @Nullable MainViewModel viewModel);

    @Nullable
    public final String getAction() {
        return action;
    }

    public final void setAction(@Nullable String action) {
        this.action = action;
    }

    @Nullable
    public final Bundle getPayload() {
        return payload;
    }

    public final void setPayload(@Nullable Bundle payload) {
        this.payload = payload;
    }

    @Nullable
    public final String getPreReq() {
        return preReq;
    }

    public final void setPreReq(@Nullable String preReq) {
        this.preReq = preReq;
    }

    @NotNull
    public final ScreenDispatcher getScreenDispatcher() {
        return screenDispatcher;
    }

}
