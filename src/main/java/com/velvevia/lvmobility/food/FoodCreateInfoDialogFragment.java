/*
 * Informational dialog that inflates a fixed layout and sizes its content to the activity window's
 * visible area. Its dismiss button closes it.
 */
package com.velvevia.lvmobility.food;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.dialog.BaseDialog;
import com.velvevia.lvmobility.utils.UIHelper;

public final class FoodCreateInfoDialogFragment extends BaseDialog {

  @Override
  protected View createContentView() {
    View view =
        LayoutInflater.from(getActivity()).inflate(R.layout.fragment_food_create_message, null);
    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NORMAL, R.style.FoodDialogPopUpTheme);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    View contentView = this.createContentView();

    // Stays empty when there is no activity, window or decor view, so both minimums below become
    // 0.
    Rect visibleFrame = new Rect();
    Activity activity = this.getActivity();
    Window window;
    if (activity != null) {
      window = activity.getWindow();
    } else {
      window = null;
    }

    if (window != null) {
      View decorView = window.getDecorView();
      if (decorView != null) {
        decorView.getWindowVisibleDisplayFrame(visibleFrame);
      }
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
    if (contentView != null) {
      // Full visible width and 60% of the visible height; for example, a 1080x2200 frame gives
      // minimums of 1080 by 1320.
      contentView.setMinimumWidth((int) (visibleFrame.width() * 1.0F));
      contentView.setMinimumHeight((int) (visibleFrame.height() * 0.6F));
      builder.setView(contentView);
      ((TextView) contentView.findViewById(R.id.food_dialog_dismiss_text))
          .setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
              FoodCreateInfoDialogFragment.this.dismiss();
            }
          });
      UIHelper.setRoleDescriptionForView((TextView) contentView.findViewById(R.id.food_dialog_dismiss_text), 2131820630);
    }

    AlertDialog dialog = builder.create();
    return dialog;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
