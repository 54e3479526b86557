/*
 * Binds the views of the fragment_full_bleed_welcome layout: an image and two text views under a
 * ConstraintLayout root. inflate creates the tree and bind takes the root as frameLayout, then
 * resolves image, txt_content and txt_title in that order. The first id not found ends binding
 * with an exception naming it.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FragmentFullBleedWelcomeBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  /**
   * The same instance as root, assigned from the root view in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  public FragmentFullBleedWelcomeBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout frameLayout, @NonNull ImageView image,
      @NonNull TextView txtContent, @NonNull TextView txtTitle) {
    this.root = root;
    this.frameLayout = frameLayout;
    this.image = image;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFullBleedWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullBleedWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; attachToParent then adds it, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_full_bleed_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullBleedWelcomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The unchecked cast here means a root of another type throws ClassCastException instead of
      // the missing-view exception.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentFullBleedWelcomeBinding((ConstraintLayout) rootView, frameLayout, image,
          txtContent, txtTitle);
    }
    // If image is present but txt_content is not, id equals R.id.txt_content here and the message
    // gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
