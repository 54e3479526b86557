/*
 * Gives typed access to the views of the fragment_google_fit_connect layout, whose root is a
 * RelativeLayout. inflate builds the tree and bind resolves image, image_sync_check, txt_action,
 * txt_content, txt_note and txt_title in that order before calling the constructor. Unlike the
 * ConstraintLayout-based bindings, no field here aliases the root. If any child is missing,
 * binding stops with an exception naming the first absent id.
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

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

public final class FragmentGoogleFitConnectBinding implements ViewBinding {

  /**
   * Cast from the bound view in bind, so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageSyncCheck;

  /**
   * Declared as MaterialButton despite its text-style name, so the view at txt_action must be that
   * type.
   */
  @NonNull
  public final MaterialButton txtAction;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtTitle;

  public FragmentGoogleFitConnectBinding(@NonNull RelativeLayout root, @NonNull ImageView image,
      @NonNull ImageView imageSyncCheck, @NonNull MaterialButton txtAction,
      @NonNull TextView txtContent, @NonNull TextView txtNote, @NonNull TextView txtTitle) {
    this.root = root;
    this.image = image;
    this.imageSyncCheck = imageSyncCheck;
    this.txtAction = txtAction;
    this.txtContent = txtContent;
    this.txtNote = txtNote;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentGoogleFitConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoogleFitConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout's root, so the cast in bind applies to
    // it and not to the parent.
    View root = inflater.inflate(R.layout.fragment_google_fit_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoogleFitConnectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // After a break, id still holds the lookup that failed; only a full pass returns from inside.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_sync_check;
      ImageView imageSyncCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageSyncCheck == null) {
        break missingId;
      }

      id = R.id.txt_action;
      MaterialButton txtAction = ViewBindings.findChildViewById(rootView, id);
      if (txtAction == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_note;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast runs last, after all six lookups succeed, so a wrong root type shows up as
      // ClassCastException, not as a missing view.
      return new FragmentGoogleFitConnectBinding((RelativeLayout) rootView, image, imageSyncCheck,
          txtAction, txtContent, txtNote, txtTitle);
    }
    // If txt_note is absent, for example, id is R.id.txt_note and txt_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
