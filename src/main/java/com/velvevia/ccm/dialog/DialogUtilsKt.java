/*
 * Holds one string constant named for the member support dialog.
 */
package com.velvevia.ccm.dialog;

import org.jetbrains.annotations.NotNull;

public final class DialogUtilsKt {
    @NotNull
    public static final String MEMBER_SUPPORT_DIALOG = "MEMBER_SUPPORT_DIALOG";
}
