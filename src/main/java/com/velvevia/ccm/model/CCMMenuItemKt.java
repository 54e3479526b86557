/*
 * Holds a single public string constant that other code reads through static access.
 */
package com.velvevia.ccm.model;

import org.jetbrains.annotations.NotNull;

public final class CCMMenuItemKt {
    @NotNull
    public static final String CCM_MENU_ORIGIN = "origin";
}
