/*
 * Wraps the Google Fit manage-data dialog layout in typed view references. Inflation always builds
 * the tree unattached, adds it to the parent by hand when asked, and then passes the root to bind.
 * bind looks up the dismiss text, image, subtitle and title children one at a time. The first
 * lookup that finds nothing stops the search and raises a NullPointerException naming that id, so
 * a returned binding never holds a null field.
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

public final class GoogleFitManageDataDialogBinding implements ViewBinding {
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
   * Holds the same object as rootView, because bind casts the root itself instead of searching for
   * a child.
   */
  @NonNull
  public final RelativeLayout editName;

  public GoogleFitManageDataDialogBinding(@NonNull RelativeLayout rootView,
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
  public static GoogleFitManageDataDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleFitManageDataDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so root is the inflated layout and not
    // the parent, while a non-null parent still supplies layout params. When attachToParent is
    // true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.google_fit_manage_data_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleFitManageDataDialogBinding bind(@NonNull View rootView) {
    // Keeps the id last looked up so the code after the labeled block can name the view that was
    // missing.
    int id;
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

      // The root layout itself is the edit_name view.
      RelativeLayout editName = (RelativeLayout) rootView;

      // Casts the root to RelativeLayout, so binding a view of any other type throws
      // ClassCastException.
      return new GoogleFitManageDataDialogBinding((RelativeLayout) rootView, dialogDismissText,
          dialogImage, dialogSubtitle, dialogTitle, editName);
    }
    // Turns the numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
