/*
 * Holds two bundle key constants named for title and subtitle resource ids.
 */
package com.velvevia.ccm.dialog;

import org.jetbrains.annotations.NotNull;

public final class BaseAckDialogKt {
    @NotNull
    public static final String titleResIdKey = "PARAM_TITLE_RES_ID";
    @NotNull
    public static final String subtitleResIdKey = "PARAM_SUBTITLE_RES_ID";

}
