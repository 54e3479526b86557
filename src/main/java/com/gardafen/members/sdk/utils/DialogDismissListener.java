/*
 * Closes whichever dialog fired the button click, whatever button was pressed.
 */
package com.gardafen.members.sdk.utils;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
