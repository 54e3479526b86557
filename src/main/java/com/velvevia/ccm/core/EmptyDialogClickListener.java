/*
 * Supplies a dialog click listener whose onClick ignores both the dialog and the button index and
 * does nothing.
 */
package com.velvevia.ccm.core;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}
}
