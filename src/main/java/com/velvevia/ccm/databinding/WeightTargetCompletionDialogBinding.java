/*
 * Binds the weight target completion dialog layout to typed fields: a LinearLayout root holding an
 * image, a material button and two text views. Both inflate overloads delegate to bind. bind looks
 * up the four views by id beneath the root and passes them to the constructor, or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

public final class WeightTargetCompletionDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView dialogImage;

  /**
   * Despite the txt prefix, this field is typed as MaterialButton. The view at txt_dialog_action
   * must be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton txtDialogAction;

  @NonNull
  public final TextView txtDialogSubtitle;

  @NonNull
  public final TextView txtDialogTitle;

  public WeightTargetCompletionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogImage, @NonNull MaterialButton txtDialogAction,
      @NonNull TextView txtDialogSubtitle, @NonNull TextView txtDialogTitle) {
    this.rootView = rootView;
    this.dialogImage = dialogImage;
    this.txtDialogAction = txtDialogAction;
    this.txtDialogSubtitle = txtDialogSubtitle;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightTargetCompletionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightTargetCompletionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment, when requested, happens through addView, so
    // the returned binding's root is this layout and not parent; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.weight_target_completion_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightTargetCompletionDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order, so a missing dialog_image stops the pass before the other
      // three ids are tried, and the message names dialog_image.
      id = R.id.dialog_image;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.txt_dialog_action;
      MaterialButton txtDialogAction = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogAction == null) {
        break missingId;
      }

      id = R.id.txt_dialog_subtitle;
      TextView txtDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      // The cast requires the inflated layout's top element to be a LinearLayout; another type
      // fails with ClassCastException.
      return new WeightTargetCompletionDialogBinding((LinearLayout) rootView, dialogImage,
          txtDialogAction, txtDialogSubtitle, txtDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
