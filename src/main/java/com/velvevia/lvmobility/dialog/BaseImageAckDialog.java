/*
 * Shows an acknowledgement dialog from a custom layout holding an image, a title, a subtitle and
 * an action text. newInstance passes all four in through the fragment arguments. onCreateDialog
 * reads them back into the inflated views, and a tap on the action text dismisses the dialog
 * through close.
 */
package com.velvevia.lvmobility.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.velvevia.lvmobility.R;

public class BaseImageAckDialog extends DialogFragment {
  private static final String PARAM_ACTION_TEXT = "PARAM_ACTION_TEXT";
  private static final String PARAM_IMAGE_RESOURCE_ID = "PARAM_IMAGE_RESOURCE_ID";
  private static final String PARAM_SUBTITLE = "PARAM_SUBTITLE";
  private static final String PARAM_TITLE = "PARAM_TITLE";

  /**
   * The literal keys here are the same strings as the PARAM_ constants that onCreateDialog reads,
   * so the two must change together.
   */
  public static BaseImageAckDialog newInstance(int imageResId, String title, String subtitle, String actionText) {
    BaseImageAckDialog dialog = new BaseImageAckDialog();
    Bundle photoArgs = new Bundle();
    photoArgs.putInt("PARAM_IMAGE_RESOURCE_ID", imageResId);
    photoArgs.putString("PARAM_TITLE", title);
    photoArgs.putString("PARAM_SUBTITLE", subtitle);
    photoArgs.putString("PARAM_ACTION_TEXT", actionText);
    dialog.setArguments(photoArgs);
    return dialog;
  }

  public void close() {
    dismiss();
  }

  @Override
  public Dialog onCreateDialog(final Bundle savedInstanceState) {
    // Inflated with a null parent because the AlertDialog, not a view group, hosts this view.
    final View view = LayoutInflater.from(getActivity()).inflate(R.layout.lvmob_dialog_image_ack, null);
    AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
    if (view != null) {
      builder.setView(view);
      ImageView imageView = (ImageView)view.findViewById(R.id.lvmob_dialog_image_ack_iv);
      TextView titleTextView = (TextView)view.findViewById(R.id.lvmob_dialog_image_ack_tv_title);
      TextView subtitleTextView = (TextView)view.findViewById(R.id.lvmob_dialog_image_ack_tv_subtitle);
      TextView actionTextView = (TextView)view.findViewById(R.id.lvmob_dialog_image_ack_tv_action_text);
      if (this.getArguments() != null) {
        int encodeImageResId = getArguments().getInt(PARAM_IMAGE_RESOURCE_ID);
        // getInt returns 0 when the key is absent, so a missing or non-positive id leaves the
        // ImageView untouched.
        if (encodeImageResId > 0) {
          imageView.setImageResource(encodeImageResId);
        }

        // Missing strings fall back to empty text rather than null.
        titleTextView.setText(getArguments().getString(PARAM_TITLE, ""));
        subtitleTextView.setText(getArguments().getString(PARAM_SUBTITLE, ""));
        actionTextView.setText(getArguments().getString(PARAM_ACTION_TEXT, ""));
      }

      // The listener is set even without arguments, so the action text can always close the
      // dialog.
      actionTextView.setOnClickListener(it -> close());
    }
    Dialog dialog = builder.create();
    return dialog;
  }
}
