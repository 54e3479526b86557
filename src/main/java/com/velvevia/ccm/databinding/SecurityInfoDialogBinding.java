/*
 * Builds a view binding for the security info dialog layout. inflate creates the view tree and
 * hands it to bind, which looks up five required child views by id. bind stops at the first absent
 * view, and otherwise wraps the views with the root in a holder of final fields. editName is not a
 * child: it is the root RelativeLayout itself, so that view is stored twice.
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

public final class SecurityInfoDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout editName;

  @NonNull
  public final TextView secDialogDismissText;

  @NonNull
  public final ImageView secDialogImage;

  @NonNull
  public final TextView secDialogSubtitle;

  @NonNull
  public final TextView secDialogTitle;

  @NonNull
  public final TextView secLogOutText;

  public SecurityInfoDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout editName, @NonNull TextView secDialogDismissText,
      @NonNull ImageView secDialogImage, @NonNull TextView secDialogSubtitle,
      @NonNull TextView secDialogTitle, @NonNull TextView secLogOutText) {
    this.root = rootView;
    this.editName = editName;
    this.secDialogDismissText = secDialogDismissText;
    this.secDialogImage = secDialogImage;
    this.secDialogSubtitle = secDialogSubtitle;
    this.secDialogTitle = secDialogTitle;
    this.secLogOutText = secLogOutText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SecurityInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so its layout params apply, but never attaches there. Attaching is
    // done by addView only when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.security_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view,
    // which the code after the block reports.
    missingId: {
      RelativeLayout editName = (RelativeLayout) rootView;

      id = R.id.sec_dialog_dismiss_text;
      // findChildViewById searches the root's descendants. Lookups run in this order, so if
      // several views are missing only the first is reported.
      TextView secDialogDismissText = ViewBindings.findChildViewById(rootView, id);
      if (secDialogDismissText == null) {
        break missingId;
      }

      id = R.id.sec_dialog_image;
      ImageView secDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (secDialogImage == null) {
        break missingId;
      }

      id = R.id.sec_dialog_subtitle;
      TextView secDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (secDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.sec_dialog_title;
      TextView secDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (secDialogTitle == null) {
        break missingId;
      }

      id = R.id.sec_log_out_text;
      TextView secLogOutText = ViewBindings.findChildViewById(rootView, id);
      if (secLogOutText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new SecurityInfoDialogBinding((RelativeLayout) rootView, editName,
          secDialogDismissText, secDialogImage, secDialogSubtitle, secDialogTitle, secLogOutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the resource name. For example, a layout lacking
    // sec_dialog_image fails with a message ending in that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
