/*
 * Two public string constants, one naming a dialog's request key and one its dismiss key.
 */
package com.velvevia.ccm.model;

import org.jetbrains.annotations.NotNull;

public final class InfoContentKt {
    @NotNull
    public static final String DIALOG_REQUEST_KEY = "dialog_request_key";
    @NotNull
    public static final String DIALOG_DISMISS_KEY = "dialog_dismiss_key";
}
