/*
 * Binds a trouble-syncing dialog layout, giving typed access to its dismiss text, image, subtitle
 * and title. inflate builds the views and delegates to bind. bind finds the four children by ID in
 * order and throws on the first one missing. The root RelativeLayout is also stored as editName,
 * so those two fields share one object.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

/**
 * A view binding for the {@link com.velvevia.ccm.R.layout#dialog_step_trouble_syncing} layout.
 */
public final class DialogStepTroubleSyncingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView dialogDismissText;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView dialogSubtitle;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Same object as rootView, taken from the root itself rather than found among its children.
   */
  @NonNull
  public final RelativeLayout editName;

  public DialogStepTroubleSyncingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogDismissText, @NonNull ImageView dialogImage,
      @NonNull TextView dialogSubtitle, @NonNull TextView dialogTitle,
      @NonNull RelativeLayout editName) {
    this.rootView = rootView;
    this.dialogDismissText = dialogDismissText;
    this.dialogImage = dialogImage;
    this.dialogSubtitle = dialogSubtitle;
    this.dialogTitle = dialogTitle;
    this.editName = editName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStepTroubleSyncingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStepTroubleSyncingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so only layout params come from parent. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_step_trouble_syncing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStepTroubleSyncingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out reports the exact view
    // missing, e.g. R.id.dialog_subtitle if that lookup returns null.
    missingId: {
      id = R.id.dialog_dismiss_text;
      TextView dialogDismissText = ViewBindings.findChildViewById(rootView, id);
      if (dialogDismissText == null) {
        break missingId;
      }

      id = R.id.dialog_image;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialog_subtitle;
      TextView dialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubtitle == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout editName = (RelativeLayout) rootView;

      return new DialogStepTroubleSyncingBinding((RelativeLayout) rootView, dialogDismissText,
          dialogImage, dialogSubtitle, dialogTitle, editName);
    }
    // Runs only after a break, turning the last ID tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
