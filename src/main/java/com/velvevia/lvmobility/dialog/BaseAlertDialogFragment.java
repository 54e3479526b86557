/*
 * Builds a framework AlertDialog from a DialogScreenContent that it reads from the fragment
 * arguments under the key "dialog_content". The dialog gets a title, a message, an optional icon
 * and up to three buttons. Each button has its own listener, which passes this fragment and that
 * button's ButtonContent to performButtonAction. When the fragment has no activity, or the
 * activity is finishing, the default DialogFragment dialog is returned instead.
 */
package com.velvevia.lvmobility.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.velvevia.lvmobility.model.ButtonContent;
import com.velvevia.lvmobility.model.DialogScreenContent;

public final class BaseAlertDialogFragment extends DialogFragment {
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog;
    // getActivity is checked first because requireActivity throws when the fragment is not
    // attached.
    if (this.getActivity() != null) {
      Activity activity = this.requireActivity();
      if (!activity.isFinishing()) {
        Bundle arguments = this.getArguments();
        DialogScreenContent content;
        if (arguments != null) {
          content = (DialogScreenContent)arguments.getParcelable("dialog_content");
        } else {
          content = null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireActivity());
        // With no arguments or no parcelable, the dialog is still created, just without a title,
        // message, icon or buttons.
        if (content != null) {
          builder.setTitle(content.getTitle());
          builder.setMessage(content.getMessage());
          Number imageRes = content.getImageRes();
          if (imageRes != null) {
            int iconRes = imageRes.intValue();
            builder.setIcon(iconRes);
          }

          // Each of the three button slots is optional; a null slot adds no button of that kind.
          ButtonContent buttonContent = content.getButton1Content();
          if (buttonContent != null) {
            builder.setPositiveButton(buttonContent.getBtnString(), new PositiveClickListener(buttonContent, builder, this, content));
          }

          buttonContent = content.getButton2Content();
          if (buttonContent != null) {
            builder.setNegativeButton(buttonContent.getBtnString(), new NegativeClickListener(buttonContent, builder, this, content));
          }

          buttonContent = content.getButton3Content();
          if (buttonContent != null) {
            builder.setNeutralButton(buttonContent.getBtnString(), new NeutralClickListener(buttonContent, builder, this, content));
          }

          Boolean allowCancel = content.getAllowCancel();
          // A null allowCancel leaves the dialog cancelable, so only an explicit false turns
          // cancelling off.
          this.setCancelable(allowCancel != null ? allowCancel.booleanValue() : true);
        }

        AlertDialog alertDialog = builder.create();
        dialog = alertDialog;
        return dialog;
      }
    }

    dialog = super.onCreateDialog(savedInstanceState);
    return dialog;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
