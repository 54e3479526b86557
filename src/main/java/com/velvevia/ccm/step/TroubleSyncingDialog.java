/*
 * Shows a static trouble-syncing help dialog from an inflated layout, themed with the app's
 * current theme id. onCreateDialog sizes the content from the host window's visible frame and
 * wraps it in an AlertDialog. A dismiss text closes the dialog.
 */
package com.velvevia.ccm.step;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.velvevia.ccm.R;
import com.velvevia.ccm.core.Runtime;
import com.velvevia.ccm.dialog.BaseDialog;

public class TroubleSyncingDialog extends BaseDialog {

  //1.0 for full width
  public float widthWeight = 1.0f;
  //0.6 for 60% height
  public float heightWeight = 0.6f;

  @Override
  public View createDialogLayout() {
    super.createDialogLayout();

    //create view for dialog
    LayoutInflater inflater = LayoutInflater.from(requireContext());
    // The layout is inflated with no parent because AlertDialog.Builder attaches it later through
    // setView.
    final View dialogLayout = inflater.inflate(R.layout.dialog_step_trouble_syncing, null);
    return dialogLayout;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Style 0 is the normal dialog style; only the theme is taken from Runtime.
    setStyle(0, Runtime.INSTANCE.getThemeId());
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    final View dialogView = createDialogLayout();

    //calculating the minimum size of the dialog content according to the weights
    Rect display = new Rect();
    // This needs an attached activity, since the visible display frame is read from its decor
    // view.
    Window window = getActivity().getWindow();
    window.getDecorView().getWindowVisibleDisplayFrame(display);

    if (dialogView != null) {
      // With a 1080 by 1920 visible frame, this gives a minimum of 1080 wide and 1152 (60%) tall.
      int width = (int) (display.width() * widthWeight);
      int height = (int) (display.height() * heightWeight);
      dialogView.setMinimumWidth(width);
      dialogView.setMinimumHeight(height);
    }

    //create the alert dialog
    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

    if (dialogView != null) {
      builder.setView(dialogView);

      TextView dismissTextView = dialogView.findViewById(R.id.dialog_dismiss_text);
      // The layout must contain dialog_dismiss_text; it is looked up here without a null check
      // before the listener is set.
      dismissTextView.setOnClickListener(this::onDismissClicked);
    }

    return builder.create();
  }

  private void onDismissClicked(View view) {
    dismiss();
  }
}
