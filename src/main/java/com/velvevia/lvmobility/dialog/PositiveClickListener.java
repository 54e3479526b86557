/*
 * Forwards a tap on the alert dialog's positive button to performButtonAction. It passes the
 * fragment and the ButtonContent captured when BaseAlertDialogFragment built the dialog.
 */
package com.velvevia.lvmobility.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.velvevia.lvmobility.extensions.FragmentExtensionKt;
import com.velvevia.lvmobility.model.ButtonContent;
import com.velvevia.lvmobility.model.DialogScreenContent;

final class PositiveClickListener implements DialogInterface.OnClickListener {
   /**
    * Content of the first button slot, the one shown as positive.
    */
   final ButtonContent $buttonContent;
   final BaseAlertDialogFragment $fragment;
   final DialogScreenContent $dialogContent;

   PositiveClickListener(ButtonContent buttonContent, AlertDialog.Builder builder, BaseAlertDialogFragment fragment, DialogScreenContent dialogContent) {
      this.$buttonContent = buttonContent;
      this.$fragment = fragment;
      this.$dialogContent = dialogContent;
   }

   /**
    * The dialog and which arguments are not needed, since each listener is bound to exactly one
    * button.
    */
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      FragmentExtensionKt.performButtonAction(this.$fragment, this.$buttonContent);
   }
}
