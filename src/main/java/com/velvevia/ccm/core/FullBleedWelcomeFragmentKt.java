/*
 * Holds bundle argument key names, each equal to its own constant name, for an image resource id,
 * a title and content.
 */
package com.velvevia.ccm.core;

import org.jetbrains.annotations.NotNull;

public final class FullBleedWelcomeFragmentKt {
    @NotNull
    public static final String ARG_IMAGE_RES_ID = "ARG_IMAGE_RES_ID";
    @NotNull
    public static final String ARG_TITLE = "ARG_TITLE";
    @NotNull
    public static final String ARG_CONTENT = "ARG_CONTENT";
}
