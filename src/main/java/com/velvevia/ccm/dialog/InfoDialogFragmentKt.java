/*
 * Holds one shared integer constant, DRAWABLE_LEFT_ICON_SIZE, set to 16.
 */
package com.velvevia.ccm.dialog;

public final class InfoDialogFragmentKt {
   public static final int DRAWABLE_LEFT_ICON_SIZE = 16;
}
